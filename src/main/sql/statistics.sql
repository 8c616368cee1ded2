-- Seed of the "statistics" database (assets/statistics): the agent's sales figures.
-- The server's copy (downloaded by DBDownloader) replaces it.
CREATE TABLE SalesBudget (
  AgentId TEXT, AnnualBudget REAL DEFAULT 0,
  Budget1 REAL DEFAULT 0, Budget2 REAL DEFAULT 0, Budget3 REAL DEFAULT 0, Budget4 REAL DEFAULT 0,
  Budget5 REAL DEFAULT 0, Budget6 REAL DEFAULT 0, Budget7 REAL DEFAULT 0, Budget8 REAL DEFAULT 0,
  Budget9 REAL DEFAULT 0, Budget10 REAL DEFAULT 0, Budget11 REAL DEFAULT 0, Budget12 REAL DEFAULT 0
);
CREATE TABLE PeriodicSales (Date TEXT, AgentId TEXT, CustomerId TEXT, Sales REAL DEFAULT 0);  -- Date 'yyyy-MM-dd'
-- monthly coupons ("cedole")
CREATE TABLE MonthlySaleCoupon (
  AgentId TEXT, AgentName TEXT DEFAULT '', CedolaId TEXT, CedolaDesc TEXT DEFAULT '',
  DataCedola TEXT,                            -- 'yyyy-MM-dd HH:mm:ss'
  ProductId TEXT, Description TEXT DEFAULT '', Sales REAL DEFAULT 0, Target REAL DEFAULT 0, Reached REAL DEFAULT 0
);
