-- Applied to the statistics database downloaded by one agent (not the super agent); $agent is the agent code.
DELETE FROM SalesBudget WHERE AgentId <> '$agent';
DELETE FROM PeriodicSales WHERE AgentId <> '$agent';
DELETE FROM MonthlySaleCoupon WHERE AgentId <> '$agent';
