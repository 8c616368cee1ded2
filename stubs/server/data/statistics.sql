-- Sample rows of the "statistics" database (schema: src/main/sql/statistics.sql); dates are relative to the build day.
INSERT INTO SalesBudget VALUES
  ('A01', 120000, 9000, 9000, 10000, 10000, 11000, 11000, 8000, 6000, 11000, 12000, 12000, 11000),
  ('A02', 90000, 7000, 7000, 7500, 7500, 8000, 8000, 6000, 4500, 8000, 9000, 9000, 8500);
INSERT INTO PeriodicSales (Date, AgentId, CustomerId, Sales) VALUES
  (date('now', 'start of month'), 'A01', 'C001', 1250.50),
  (date('now', 'start of month', '+1 day'), 'A01', 'C002', 600),
  (date('now'), 'A01', 'C001', 430),
  (date('now', 'start of month', '-10 days'), 'A01', 'C003', 980),
  (date('now', 'start of year', '+20 days'), 'A01', 'C001', 4200),
  (date('now', 'start of month'), 'A02', 'C004', 300),
  (date('now'), 'A02', 'C005', 2100);
INSERT INTO MonthlySaleCoupon (AgentId, AgentName, CedolaId, CedolaDesc, DataCedola, ProductId, Description, Sales, Target, Reached) VALUES
  ('A01', 'Mario Rossi', 'CED01', 'Promo valvole', datetime('now', 'start of month'), 'VS-012', 'Valvola a sfera 1/2"', 1500, 200, 120),
  ('A01', 'Mario Rossi', 'CED01', 'Promo valvole', datetime('now', 'start of month'), 'VS-034', 'Valvola a sfera 3/4"', 700, 80, 50),
  ('A01', 'Mario Rossi', 'CED02', 'Promo termostatiche', datetime('now', 'start of month', '-1 month'), 'TT-100', 'Testa termostatica', 2100, 60, 70),
  ('A02', 'Laura Bianchi', 'CED01', 'Promo valvole', datetime('now', 'start of month'), 'VS-012', 'Valvola a sfera 1/2"', 900, 150, 75);
