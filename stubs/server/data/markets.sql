-- Sample rows of the "markets" database (schema: src/main/sql/markets.sql), served as companies.sqlite.
INSERT INTO company (country, market, language, address, city, zipCode, phone, fax, email, latitude, longitude) VALUES
  ('Italia', 'IT', 'it', 'Via Roma 1', 'San Maurizio d''Opaglio', '28017', '+39 0322 000000', '+39 0322 000001', 'italia@example.com', 45.7741, 8.3965),
  ('Italia', 'IT', 'en', 'Via Roma 1', 'San Maurizio d''Opaglio', '28017', '+39 0322 000000', '+39 0322 000001', 'italia@example.com', 45.7741, 8.3965),
  ('United Kingdom', 'UK', 'en', '1 High Street', 'London', 'EC1A 1AA', '+44 20 0000 0000', '', 'uk@example.com', 51.5074, -0.1278),
  ('Deutschland', 'DE', 'de', 'Hauptstraße 1', 'München', '80331', '+49 89 000000', '', 'de@example.com', 48.1351, 11.5820),
  ('Deutschland', 'DE', 'en', 'Hauptstraße 1', 'München', '80331', '+49 89 000000', '', 'de@example.com', 48.1351, 11.5820);
