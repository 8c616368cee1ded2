-- Sample rows of the "customers" database (schema: src/main/sql/customers.sql).
-- Agent A01 has C001-C003, agent A02 has C004-C005; dates are relative to the day the server builds the file.
INSERT INTO PaymentConditions (Code, Description, IsDefault) VALUES
  ('RD', 'Rimessa diretta', 1), ('BB30', 'Bonifico 30 gg d.f.', 0), ('RB60', 'Ri.Ba. 60 gg d.f.', 0);

INSERT INTO Customers (Code, FirmName, Address, ZipCode, City, Province, Country, VatNumber, FiscalCode, Telephone, Fax, Email,
                       PEC, EInvoiceCode, Iban, PriceList, PaymentConditions, PaymentMethods, Discount1, Discount2, Discount3,
                       Blocked, Agent, CatStat, codprov, CODGM, Latitude, Longitude, PinColor) VALUES
  ('C001', 'Idraulica Rossi Srl', 'Via Milano 12', '20121', 'Milano', 'MI', 'Italia', '01234567890', '01234567890', '02 1234567', '02 1234568',
   'acquisti@idraulicarossi.example', 'idraulicarossi@pec.example', 'M5UXCR1', 'IT60X0542811101000000123456', 'L1', 'BB30', 'Bonifico',
   10, 5, 0, 0, 'A01', 'CS1', 'MI', 'GM1', 45.4642, 9.1900, 'V'),
  ('C002', 'Termoidraulica Alpina Sas', 'Corso Francia 80', '10138', 'Torino', 'TO', 'Italia', '02345678901', '02345678901', '011 7654321', '',
   'info@alpina.example', '', 'SUBM70N', '', 'L1', 'RB60', 'Ri.Ba.', 5, 0, 0, 0, 'A01', 'CS2', 'TO', 'GM1', 45.0703, 7.6869, 'G'),
  ('C003', 'Clima Service Spa', 'Via Novara 5', '28100', 'Novara', 'NO', 'Italia', '03456789012', '03456789012', '0321 112233', '',
   'amministrazione@climaservice.example', '', '', '', 'L2', 'RD', 'Contanti', 0, 0, 0, 1, 'A01', 'CS1', 'NO', 'GM2', 45.4469, 8.6222, 'R'),
  ('C004', 'Bianchi Impianti', 'Via Bergamo 3', '24121', 'Bergamo', 'BG', 'Italia', '04567890123', 'BNCLRA70A41A794K', '035 998877', '',
   'bianchi.impianti@example.com', '', '', '', 'L1', 'RD', 'Contanti', 0, 0, 0, 0, 'A02', 'CS2', 'BG', 'GM1', 45.6983, 9.6773, 'O'),
  ('C005', 'Edil Lago Srl', 'Lungolago 21', '22100', 'Como', 'CO', 'Italia', '05678901234', '05678901234', '031 445566', '',
   'ordini@edillago.example', '', '', '', 'L2', 'BB30', 'Bonifico', 3, 0, 0, 0, 'A02', 'CS1', 'CO', 'GM2', 45.8081, 9.0852, 'B');

INSERT INTO CustomerDetails (CustomerId, FIDO, VAL_ORDINI, VAL_ORDINI_E_BOLLE, SCOPERTO, ULTIMA_CONSEGNA, NrDocUltimaConsegna, FatturareA,
                             IBAN, RAG_SOC_AGENTE, CatStat, codreg, SPESE_TRASP, PORTO, LETT_IVA, COD_IVA, ESP_ABIT, ORARI_APERTURA) VALUES
  ('C001', 20000, 1250.50, 3400, 800, datetime('now', '-12 days', 'start of day'), 'DDT 1021', 'Idraulica Rossi Srl',
   'IT60X0542811101000000123456', 'Mario Rossi', 'CS1', 'LOM', 2.5, 'Franco', 'A', '22', 'Si', '8:00-12:00 14:00-18:00'),
  ('C002', 10000, 0, 600, 0, datetime('now', '-40 days', 'start of day'), 'DDT 0977', 'Termoidraulica Alpina Sas',
   '', 'Mario Rossi', 'CS2', 'PIE', 15, 'Assegnato', 'A', '22', 'No', '8:30-12:30'),
  ('C003', 5000, 0, 0, 4200, datetime('now', '-200 days', 'start of day'), 'DDT 0412', 'Clima Service Spa',
   '', 'Mario Rossi', 'CS1', 'PIE', 0, 'Franco', 'A', '22', 'No', ''),
  ('C004', 8000, 300, 300, 0, datetime('now', '-5 days', 'start of day'), 'DDT 1100', 'Bianchi Impianti',
   '', 'Laura Bianchi', 'CS2', 'LOM', 10, 'Franco', 'A', '22', 'Si', '7:30-16:30'),
  ('C005', 15000, 0, 2100, 1500, datetime('now', '-30 days', 'start of day'), 'DDT 1005', 'Edil Lago Srl',
   '', 'Laura Bianchi', 'CS1', 'LOM', 0, 'Assegnato', 'A', '22', 'No', '');

INSERT INTO Destinations (CustomerId, DestinationId, Name, Address, City, ZipCode, Province, Country, Telephone, Email, VatNumber, FiscalCode) VALUES
  ('C001', 'C001', 'Idraulica Rossi Srl - Sede', 'Via Milano 12', 'Milano', '20121', 'MI', 'Italia', '02 1234567', 'acquisti@idraulicarossi.example', '01234567890', '01234567890'),
  ('C001', 'C001-2', 'Idraulica Rossi Srl - Magazzino', 'Via Rho 40', 'Pero', '20016', 'MI', 'Italia', '02 1234500', 'magazzino@idraulicarossi.example', '01234567890', '01234567890'),
  ('C002', 'C002', 'Termoidraulica Alpina Sas', 'Corso Francia 80', 'Torino', '10138', 'TO', 'Italia', '011 7654321', 'info@alpina.example', '02345678901', '02345678901'),
  ('C003', 'C003', 'Clima Service Spa', 'Via Novara 5', 'Novara', '28100', 'NO', 'Italia', '0321 112233', 'amministrazione@climaservice.example', '03456789012', '03456789012'),
  ('C004', 'C004', 'Bianchi Impianti', 'Via Bergamo 3', 'Bergamo', '24121', 'BG', 'Italia', '035 998877', 'bianchi.impianti@example.com', '04567890123', 'BNCLRA70A41A794K'),
  ('C005', 'C005', 'Edil Lago Srl', 'Lungolago 21', 'Como', '22100', 'CO', 'Italia', '031 445566', 'ordini@edillago.example', '05678901234', '05678901234');

INSERT INTO CustomersAgents (CustomerId, CategoryId) VALUES
  ('C001', 'VAL'), ('C002', 'VAL'), ('C003', 'CLI'), ('C004', 'VAL'), ('C005', 'CLI');

-- receivables: aging summary and the open documents (DeadLine in the past = unpaid)
INSERT INTO Scadenziario VALUES
  ('C001', 800, 0, 0, 0, 1250.50, 600, 0, 0, 20000, 25000, 5000),
  ('C002', 0, 0, 0, 0, 600, 0, 0, 0, 10000, 12000, 2000),
  ('C003', 0, 1200, 0, 3000, 0, 0, 0, 0, 5000, 5000, 0),
  ('C004', 0, 0, 0, 0, 300, 0, 0, 0, 8000, 8000, 1000),
  ('C005', 1500, 0, 0, 0, 0, 2100, 0, 0, 15000, 18000, 3000);
INSERT INTO ScadenziarioDetails (CustomerId, DocNumber, Type, DTT_DOC, DeadLine, Total, IST_STATO_PAG, InsolutoLegale) VALUES
  ('C001', 'FT 2101', 'Fattura', datetime('now', '-50 days', 'start of day'), datetime('now', '-20 days', 'start of day'), 800, 'Scaduto', 0),
  ('C001', 'FT 2188', 'Fattura', datetime('now', '-10 days', 'start of day'), datetime('now', '+20 days', 'start of day'), 1250.50, 'Aperto', 0),
  ('C001', 'FT 2190', 'Fattura', datetime('now', '-8 days', 'start of day'), datetime('now', '+52 days', 'start of day'), 600, 'Aperto', 0),
  ('C002', 'FT 2175', 'Fattura', datetime('now', '-15 days', 'start of day'), datetime('now', '+15 days', 'start of day'), 600, 'Aperto', 0),
  ('C003', 'FT 1802', 'Fattura', datetime('now', '-100 days', 'start of day'), datetime('now', '-45 days', 'start of day'), 1200, 'Scaduto', 0),
  ('C003', 'FT 1450', 'Fattura', datetime('now', '-200 days', 'start of day'), datetime('now', '-140 days', 'start of day'), 3000, 'Legale', 1),
  ('C004', 'FT 2199', 'Fattura', datetime('now', '-5 days', 'start of day'), datetime('now', '+25 days', 'start of day'), 300, 'Aperto', 0),
  ('C005', 'FT 2050', 'Fattura', datetime('now', '-60 days', 'start of day'), datetime('now', '-30 days', 'start of day'), 1500, 'Scaduto', 0),
  ('C005', 'FT 2160', 'Fattura', datetime('now', '-20 days', 'start of day'), datetime('now', '+40 days', 'start of day'), 2100, 'Aperto', 0);

-- invoiced per month, this year and last year
INSERT INTO StatisticsCustomerInvoiced (Customer, Year, Month, Invoiced, Returned, InvoicedYTD, ReturnedYTD) VALUES
  ('C001', strftime('%Y', 'now'), 1, 4200, 0, 4200, 0), ('C001', strftime('%Y', 'now'), 2, 3800, 120, 8000, 120),
  ('C001', strftime('%Y', 'now') - 1, 1, 3900, 0, 3900, 0), ('C001', strftime('%Y', 'now') - 1, 2, 3500, 0, 7400, 0),
  ('C001', strftime('%Y', 'now') - 1, 3, 4100, 200, 11500, 200),
  ('C002', strftime('%Y', 'now'), 1, 1500, 0, 1500, 0), ('C002', strftime('%Y', 'now') - 1, 1, 1700, 0, 1700, 0),
  ('C003', strftime('%Y', 'now') - 1, 6, 2600, 0, 2600, 0),
  ('C004', strftime('%Y', 'now'), 2, 900, 0, 900, 0), ('C004', strftime('%Y', 'now') - 1, 2, 750, 0, 750, 0),
  ('C005', strftime('%Y', 'now'), 1, 2100, 0, 2100, 0), ('C005', strftime('%Y', 'now') - 1, 4, 1800, 50, 1800, 50);
INSERT INTO StatisticsBestSeller (Customer, Product, Invoiced, Qty) VALUES
  ('C001', 'VS-012', 3500, 280), ('C001', 'TT-100', 2100, 70), ('C001', 'CM-003', 900, 15),
  ('C002', 'VS-034', 1200, 80), ('C004', 'TM-016', 850, 10), ('C005', 'VS-012', 1400, 112);
