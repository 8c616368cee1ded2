-- Seed of "Ordini_new.sqlite" (assets/Ordini_new.sqlite): the current schema of Ordini.sqlite.
-- When an installed Ordini.sqlite has a lower user_version, DataBaseHelper.upgradeDB copies its rows into
-- this database and puts it in its place; raise user_version here together with any schema change.
PRAGMA user_version = 1;
CREATE TABLE TestataCarrello (
  OrderId TEXT, CustomerId TEXT DEFAULT '', DestinationId TEXT DEFAULT '', CartType TEXT DEFAULT '',
  PriceListId TEXT DEFAULT '', CurrencyId TEXT DEFAULT '', CategoryId TEXT DEFAULT '', SeasonId TEXT DEFAULT '',
  Year TEXT DEFAULT '', Note TEXT DEFAULT '', StockNote TEXT DEFAULT '', AccountNote TEXT DEFAULT '',
  PaymentCondition TEXT DEFAULT '', DeliveryDate TEXT DEFAULT '', DataReso TEXT DEFAULT '', DataResoPrenotazione TEXT DEFAULT '',
  NrRifOrder TEXT DEFAULT '', GlobalDiscount REAL DEFAULT 0, GlobalDiscount2 REAL DEFAULT 0, GlobalDiscount3 REAL DEFAULT 0,
  CustomerName TEXT DEFAULT '', Email TEXT DEFAULT '', VAT TEXT DEFAULT '', ReceiverEmail TEXT DEFAULT '', Material TEXT DEFAULT '',
  DestinationName TEXT DEFAULT '', DestinationAddress TEXT DEFAULT '', DestinationTelephone TEXT DEFAULT '', DestinationFCIVA TEXT DEFAULT '',
  BuildingSiteName TEXT DEFAULT '', BuildingSiteAddress TEXT DEFAULT '', BuildingSiteTelephone TEXT DEFAULT ''
);
CREATE TABLE DettaglioCarrello (
  id INTEGER PRIMARY KEY, OrderId TEXT, ProductId TEXT, ProductDescr TEXT DEFAULT '', UM TEXT DEFAULT '', VAT TEXT DEFAULT '',
  Qty REAL DEFAULT 0, MinQty REAL DEFAULT 1, MInSellQty REAL DEFAULT 0, BoxQty REAL DEFAULT 0,
  Price REAL DEFAULT 0, NetPrice REAL DEFAULT 0, TotalPrice REAL DEFAULT 0, TotalPriceDisc REAL DEFAULT 0,
  Discount1 REAL DEFAULT 0, Discount2 REAL DEFAULT 0, Discount3 REAL DEFAULT 0, Discount4 REAL DEFAULT 0,
  DiscountPromo REAL DEFAULT 0, CanaleDiscount REAL DEFAULT 0, CanvassDiscount REAL DEFAULT 0, PalletDiscount REAL DEFAULT 0,
  DiscountCode TEXT DEFAULT '', DiscountType TEXT DEFAULT '', Discountable INTEGER DEFAULT 1,
  ColorId TEXT DEFAULT '', ColorDescr TEXT DEFAULT '', SizeId TEXT DEFAULT '', SizeDescr TEXT DEFAULT '',
  Note TEXT DEFAULT '', NoteType TEXT DEFAULT '', CategoryId TEXT DEFAULT '', SubCategoryId TEXT DEFAULT '',
  GiftId TEXT DEFAULT '', QtyGift REAL DEFAULT 0, QtyContoDeposito REAL DEFAULT 0,
  Reservation INTEGER DEFAULT 0, Reso TEXT DEFAULT '', AvailableDate TEXT DEFAULT '', CessionDate TEXT DEFAULT '',
  VendorId TEXT DEFAULT '', ProductType TEXT DEFAULT '', PriceListId TEXT DEFAULT '',
  MinThreshold TEXT DEFAULT '', MidThreshold TEXT DEFAULT '', LineId TEXT DEFAULT '', Season TEXT DEFAULT '', Year TEXT DEFAULT ''
);
-- an order header holds the cart header's columns plus these (OrderReopen copies them back, minus the extra ones)
CREATE TABLE TestataOrdini (
  OrderId TEXT, CustomerId TEXT DEFAULT '', DestinationId TEXT DEFAULT '', CartType TEXT DEFAULT '',
  PriceListId TEXT DEFAULT '', CurrencyId TEXT DEFAULT '', CategoryId TEXT DEFAULT '', SeasonId TEXT DEFAULT '',
  Year TEXT DEFAULT '', Note TEXT DEFAULT '', StockNote TEXT DEFAULT '', AccountNote TEXT DEFAULT '',
  PaymentCondition TEXT DEFAULT '', DeliveryDate TEXT DEFAULT '', DataReso TEXT DEFAULT '', DataResoPrenotazione TEXT DEFAULT '',
  NrRifOrder TEXT DEFAULT '', GlobalDiscount REAL DEFAULT 0, GlobalDiscount2 REAL DEFAULT 0, GlobalDiscount3 REAL DEFAULT 0,
  CustomerName TEXT DEFAULT '', Email TEXT DEFAULT '', VAT TEXT DEFAULT '', ReceiverEmail TEXT DEFAULT '', Material TEXT DEFAULT '',
  DestinationName TEXT DEFAULT '', DestinationAddress TEXT DEFAULT '', DestinationTelephone TEXT DEFAULT '', DestinationFCIVA TEXT DEFAULT '',
  BuildingSiteName TEXT DEFAULT '', BuildingSiteAddress TEXT DEFAULT '', BuildingSiteTelephone TEXT DEFAULT '',
  AgentId TEXT DEFAULT '', Total REAL DEFAULT 0, Sent INTEGER DEFAULT 0,
  Date TEXT DEFAULT (datetime('now', 'localtime')),    -- 'yyyy-MM-dd HH:mm:ss'
  NewCustomer INTEGER DEFAULT 0, NewDestination INTEGER DEFAULT 0, IsFreeOrder INTEGER DEFAULT 0, CustomerSignName TEXT DEFAULT ''
);
-- order rows: the cart row's columns, with SeasonId in place of Season
CREATE TABLE DettaglioOrdini (
  id INTEGER PRIMARY KEY, OrderId TEXT, ProductId TEXT, ProductDescr TEXT DEFAULT '', UM TEXT DEFAULT '', VAT TEXT DEFAULT '',
  Qty REAL DEFAULT 0, MinQty REAL DEFAULT 1, MInSellQty REAL DEFAULT 0, BoxQty REAL DEFAULT 0,
  Price REAL DEFAULT 0, NetPrice REAL DEFAULT 0, TotalPrice REAL DEFAULT 0, TotalPriceDisc REAL DEFAULT 0,
  Discount1 REAL DEFAULT 0, Discount2 REAL DEFAULT 0, Discount3 REAL DEFAULT 0, Discount4 REAL DEFAULT 0,
  DiscountPromo REAL DEFAULT 0, CanaleDiscount REAL DEFAULT 0, CanvassDiscount REAL DEFAULT 0, PalletDiscount REAL DEFAULT 0,
  DiscountCode TEXT DEFAULT '', DiscountType TEXT DEFAULT '', Discountable INTEGER DEFAULT 1,
  ColorId TEXT DEFAULT '', ColorDescr TEXT DEFAULT '', SizeId TEXT DEFAULT '', SizeDescr TEXT DEFAULT '',
  Note TEXT DEFAULT '', NoteType TEXT DEFAULT '', CategoryId TEXT DEFAULT '', SubCategoryId TEXT DEFAULT '',
  GiftId TEXT DEFAULT '', QtyGift REAL DEFAULT 0, QtyContoDeposito REAL DEFAULT 0,
  Reservation INTEGER DEFAULT 0, Reso TEXT DEFAULT '', AvailableDate TEXT DEFAULT '', CessionDate TEXT DEFAULT '',
  VendorId TEXT DEFAULT '', ProductType TEXT DEFAULT '', PriceListId TEXT DEFAULT '',
  MinThreshold TEXT DEFAULT '', MidThreshold TEXT DEFAULT '', LineId TEXT DEFAULT '', SeasonId TEXT DEFAULT '', Year TEXT DEFAULT ''
);
-- SanPaolo return-acceptance forms; CustomerId holds the destination id
CREATE TABLE ModuliReso (
  ModuleId TEXT, CustomerId TEXT DEFAULT '', PackagesN INTEGER DEFAULT 0, CopiesN INTEGER DEFAULT 0,
  Value REAL DEFAULT 0, AuthorizationDate TEXT DEFAULT '', MailRecipient TEXT DEFAULT '', Sent INTEGER DEFAULT 0
);
