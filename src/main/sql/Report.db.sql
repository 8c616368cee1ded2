-- Seed of "Report.db" (assets/Report.db): visit reports written by the report module, one row per product slot.
CREATE TABLE Report (
  ID TEXT, Customer TEXT DEFAULT '', Country TEXT DEFAULT '', City TEXT DEFAULT '', Product TEXT DEFAULT '',
  FrictionType TEXT DEFAULT '',               -- 'F' or 'NF'
  Seller TEXT DEFAULT '', ProductsOnSupply INTEGER DEFAULT 0, KgForYear TEXT DEFAULT '', ProductsOnTesting INTEGER DEFAULT 0,
  MeetingScheduled TEXT DEFAULT '', Note TEXT DEFAULT '', UserId TEXT DEFAULT '',
  Date TEXT DEFAULT '',                       -- 'MM/dd/yyyy'
  Sent INTEGER DEFAULT 0, Dealer TEXT DEFAULT ''
);
