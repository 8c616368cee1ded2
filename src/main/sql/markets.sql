-- Seed of the "markets" database (assets/markets): the company's branches, one per country and language.
-- The server's copy (companies.sqlite, downloaded by DBDownloader) replaces it.
CREATE TABLE company (
  country TEXT, market TEXT, language TEXT, address TEXT DEFAULT '', city TEXT DEFAULT '', zipCode TEXT DEFAULT '',
  phone TEXT DEFAULT '', fax TEXT DEFAULT '', email TEXT DEFAULT '', latitude REAL DEFAULT 0, longitude REAL DEFAULT 0
);
