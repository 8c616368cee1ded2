-- Seed of the "customers" database (assets/customers): the agent's customers, their receivables and statistics.
-- The server's copy (downloaded by DBDownloader) replaces it.
CREATE TABLE Customers (
  Code TEXT PRIMARY KEY, CreationCode TEXT DEFAULT '', FirmName TEXT DEFAULT '',
  Address TEXT DEFAULT '', ZipCode TEXT DEFAULT '', City TEXT DEFAULT '', Province TEXT DEFAULT '', Country TEXT DEFAULT '',
  VatNumber TEXT DEFAULT '', FiscalCode TEXT DEFAULT '', Telephone TEXT DEFAULT '', Fax TEXT DEFAULT '', Email TEXT DEFAULT '',
  PEC TEXT DEFAULT '', EInvoiceCode TEXT DEFAULT '', Iban TEXT DEFAULT '', Notes TEXT DEFAULT '',
  PriceList TEXT DEFAULT '', PaymentConditions TEXT DEFAULT '', PaymentMethods TEXT DEFAULT '',
  Discount1 REAL DEFAULT 0, Discount2 REAL DEFAULT 0, Discount3 REAL DEFAULT 0,
  Blocked INTEGER DEFAULT 0,                  -- 0 no, 1 unpaid, 2 blocked
  Agent TEXT DEFAULT '', New INTEGER DEFAULT 0,
  CatStat TEXT DEFAULT '', codprov TEXT DEFAULT '', CODGM TEXT DEFAULT '',
  Latitude REAL, Longitude REAL,              -- customers map
  PinColor TEXT DEFAULT ''                    -- map pin: V green, G yellow, O orange, R red, B blue
);
CREATE TABLE CustomerDetails (
  CustomerId TEXT PRIMARY KEY, FIDO REAL DEFAULT 0, VAL_ORDINI REAL DEFAULT 0, VAL_ORDINI_E_BOLLE REAL DEFAULT 0,
  SCOPERTO REAL DEFAULT 0, ULTIMA_CONSEGNA TEXT DEFAULT '', NrDocUltimaConsegna TEXT DEFAULT '',
  FatturareA TEXT DEFAULT '', IBAN TEXT DEFAULT '', RAG_SOC_AGENTE TEXT DEFAULT '', CatStat TEXT DEFAULT '', codreg TEXT DEFAULT '',
  SPESE_TRASP REAL DEFAULT 0, PORTO TEXT DEFAULT '', LETT_IVA TEXT DEFAULT '', COD_IVA TEXT DEFAULT '',
  ESP_ABIT TEXT DEFAULT '', ORARI_APERTURA TEXT DEFAULT ''
);
CREATE TABLE Destinations (
  CustomerId TEXT, DestinationId TEXT, Name TEXT DEFAULT '', Address TEXT DEFAULT '', City TEXT DEFAULT '',
  ZipCode TEXT DEFAULT '', Province TEXT DEFAULT '', Country TEXT DEFAULT '', Telephone TEXT DEFAULT '',
  Email TEXT DEFAULT '', VatNumber TEXT DEFAULT '', FiscalCode TEXT DEFAULT '',
  Selected INTEGER DEFAULT 0, New INTEGER DEFAULT 0
);
CREATE TABLE PaymentConditions (Code TEXT PRIMARY KEY, Description TEXT DEFAULT '', IsDefault INTEGER DEFAULT 0);
CREATE TABLE CustomersAgents (CustomerId TEXT, CategoryId TEXT DEFAULT '');
-- receivables: summary per customer and documents
CREATE TABLE Scadenziario (
  CustomerId TEXT PRIMARY KEY,
  ExpiredUP30 REAL DEFAULT 0, ExpiredUP60 REAL DEFAULT 0, ExpiredUP90 REAL DEFAULT 0, ExpiredOver90 REAL DEFAULT 0,
  ExpiringUP30 REAL DEFAULT 0, ExpiringUP60 REAL DEFAULT 0, ExpiringUP90 REAL DEFAULT 0, ExpiringOver90 REAL DEFAULT 0,
  Fido REAL DEFAULT 0, Affidamento_Massimo REAL DEFAULT 0, Affidamento_Minimo REAL DEFAULT 0
);
CREATE TABLE ScadenziarioDetails (
  CustomerId TEXT, DocNumber TEXT DEFAULT '', Type TEXT DEFAULT '', DTT_DOC TEXT DEFAULT '',
  DeadLine TEXT,                              -- 'yyyy-MM-dd HH:mm:ss'
  Total REAL DEFAULT 0, IST_STATO_PAG TEXT DEFAULT '', InsolutoLegale INTEGER DEFAULT 0
);
CREATE TABLE StatisticsCustomerInvoiced (
  Customer TEXT, Year INTEGER, Month INTEGER, Invoiced REAL DEFAULT 0,
  Returned REAL DEFAULT 0, InvoicedYTD REAL DEFAULT 0, ReturnedYTD REAL DEFAULT 0
);
CREATE TABLE StatisticsBestSeller (Customer TEXT, Product TEXT, Invoiced REAL DEFAULT 0, Qty REAL DEFAULT 0);
