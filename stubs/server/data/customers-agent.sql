-- Applied to the customers database downloaded by one agent (not the super agent): the server puts the
-- agent code in place of $agent, so only that agent's customers and their data remain.
DELETE FROM Customers WHERE Agent <> '$agent';
DELETE FROM CustomerDetails WHERE CustomerId NOT IN (SELECT Code FROM Customers);
DELETE FROM Destinations WHERE CustomerId NOT IN (SELECT Code FROM Customers);
DELETE FROM CustomersAgents WHERE CustomerId NOT IN (SELECT Code FROM Customers);
DELETE FROM Scadenziario WHERE CustomerId NOT IN (SELECT Code FROM Customers);
DELETE FROM ScadenziarioDetails WHERE CustomerId NOT IN (SELECT Code FROM Customers);
DELETE FROM StatisticsCustomerInvoiced WHERE Customer NOT IN (SELECT Code FROM Customers);
DELETE FROM StatisticsBestSeller WHERE Customer NOT IN (SELECT Code FROM Customers);
