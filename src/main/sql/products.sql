-- Seed of the "products" database (assets/products): the agent's catalogue of articles.
-- The server's copy (downloaded by DBDownloader) replaces it; PopulateProductsView rebuilds ProductsView.
CREATE TABLE Products (
  Code TEXT PRIMARY KEY, Description TEXT DEFAULT '', UM TEXT DEFAULT '',
  ColorsLine TEXT DEFAULT '', SizesLine TEXT DEFAULT '', MinQty REAL DEFAULT 1, BoxQty REAL DEFAULT 1,
  CategoryId TEXT DEFAULT '', SubCategoryId TEXT DEFAULT '', SeasonId TEXT DEFAULT '', VendorId TEXT DEFAULT '',
  Price REAL DEFAULT 0, Discountable INTEGER DEFAULT 1,
  Tipo TEXT DEFAULT '',                       -- 'O' marks a gift article
  Stato_Articolo TEXT DEFAULT '',             -- Ordinabile / Prenotabile / Bloccato
  Semaforo TEXT DEFAULT '',                   -- stock light V / G / R
  CurrentAvailab REAL DEFAULT 0, TotalAvailab REAL DEFAULT 0, AvailableDate TEXT DEFAULT '',
  Disponibile REAL DEFAULT 0, DataDisp TEXT DEFAULT '', InPromotion INTEGER DEFAULT 0, NonVendibile INTEGER DEFAULT 0,
  CSG_IVA TEXT DEFAULT '', NGB_IVA TEXT DEFAULT '', Nr_Abbinati INTEGER DEFAULT 0, Nr_Ricambi INTEGER DEFAULT 0
);
CREATE TABLE PriceLists (
  ProductId TEXT, PriceListId TEXT, Price REAL DEFAULT 0, CurrencyId TEXT DEFAULT 'EUR',
  Discountable INTEGER DEFAULT 1, IsDefault INTEGER DEFAULT 0, Themes TEXT DEFAULT ''
);
-- customer-specific prices
CREATE TABLE Particolarita (
  CodeCliente TEXT, CodeArticolo TEXT, Prezzo REAL, Discountable INTEGER DEFAULT 1,
  DataInizio TEXT DEFAULT '', DataFine TEXT DEFAULT ''
);
CREATE TABLE Canale (catstat TEXT, codgm TEXT, Sconto REAL DEFAULT 0);
CREATE TABLE Canvass (
  catstat TEXT, codart TEXT, codprov TEXT,
  Dadata1 TEXT DEFAULT '', Adata1 TEXT DEFAULT '', Daqta1 REAL DEFAULT 0, Aqta1 REAL DEFAULT 0, Sconto1 REAL DEFAULT 0,
  Dadata2 TEXT DEFAULT '', Adata2 TEXT DEFAULT '', Daqta2 REAL DEFAULT 0, Aqta2 REAL DEFAULT 0, Sconto2 REAL DEFAULT 0,
  Dadata3 TEXT DEFAULT '', Adata3 TEXT DEFAULT '', Daqta3 REAL DEFAULT 0, Aqta3 REAL DEFAULT 0, Sconto3 REAL DEFAULT 0
);
CREATE TABLE Pallet (
  codart TEXT, Daqta1 REAL DEFAULT 0, Aqta1 REAL DEFAULT 0, Sconto1 REAL DEFAULT 0,
  Daqta2 REAL DEFAULT 0, Aqta2 REAL DEFAULT 0, Sconto2 REAL DEFAULT 0
);
CREATE TABLE DiscountCategory (
  CustomerId TEXT, DiscountCategoryId TEXT, Discount1 REAL DEFAULT 0, Discount2 REAL DEFAULT 0, Discount3 REAL DEFAULT 0
);
CREATE TABLE Previousorder (
  ProductId TEXT, CustomerId TEXT, Date TEXT DEFAULT '', Qty REAL DEFAULT 0, Price REAL DEFAULT 0,
  Discount TEXT DEFAULT '', Total REAL DEFAULT 0
);
-- one row; ShipDays_<language> and GG_previsti_prenot_<language> are read for Locale.getDefault().getLanguage()
CREATE TABLE Parameters (
  MinOrderValue REAL DEFAULT 0, MinOrderValueForGift REAL DEFAULT 0,
  ShipDays_IT INTEGER DEFAULT 0, ShipDays_EN INTEGER DEFAULT 0, ShipDays_DE INTEGER DEFAULT 0,
  ShipDays_FR INTEGER DEFAULT 0, ShipDays_ES INTEGER DEFAULT 0,
  GG_previsti_prenot_IT INTEGER DEFAULT 0, GG_previsti_prenot_EN INTEGER DEFAULT 0, GG_previsti_prenot_DE INTEGER DEFAULT 0,
  GG_previsti_prenot_FR INTEGER DEFAULT 0, GG_previsti_prenot_ES INTEGER DEFAULT 0
);
CREATE TABLE FilterCategory (id TEXT PRIMARY KEY, name TEXT DEFAULT '', multipleSelection INTEGER DEFAULT 0, inOr INTEGER DEFAULT 0);
CREATE TABLE FilterValue (id TEXT PRIMARY KEY, value TEXT DEFAULT '');
CREATE TABLE Filter (productID TEXT, idFilterCategory TEXT, idFilterValue TEXT);
-- order templates
CREATE TABLE OrderModelHead (
  OrderId TEXT PRIMARY KEY, Riferimento TEXT DEFAULT '', Data TEXT DEFAULT '', CartType TEXT DEFAULT '',
  CustomerId TEXT DEFAULT '', Deleted INTEGER DEFAULT 0
);
CREATE TABLE OrderModelDetail (
  OrderId TEXT, ProductId TEXT, Qty REAL DEFAULT 0, Price REAL DEFAULT 0,
  Discount1 TEXT DEFAULT '0', Discount2 TEXT DEFAULT '0', Discount3 TEXT DEFAULT '0', Discount4 TEXT DEFAULT '0',
  NetPrice REAL DEFAULT 0, Discountable INTEGER DEFAULT 1, TotalPrice REAL DEFAULT 0
);
CREATE TABLE OrderModelAttribute (OrderId TEXT, Key TEXT, Value TEXT DEFAULT '');
-- articles with the selected customer's prices; dropped and rebuilt by PopulateProductsView
CREATE TABLE ProductsView (
  Code TEXT, Description TEXT, UM TEXT, ColorsLine TEXT, SizesLine TEXT, MinQty REAL, BoxQty REAL,
  CategoryId TEXT, SubCategoryId TEXT, DataDisp TEXT, Disponibile REAL, Semaforo TEXT, CurrencyId TEXT,
  VendorId TEXT, PriceListId TEXT, Price REAL, NetPrice REAL, Discountable INTEGER, StatoArticolo TEXT, Tipo TEXT
);
