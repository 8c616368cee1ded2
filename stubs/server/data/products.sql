-- Sample rows of the "products" database (schema: src/main/sql/products.sql); dates are relative to the build day.
-- Semaforo: V in stock, G low, R out of stock. Tipo 'O' is a gift article.
INSERT INTO Products (Code, Description, UM, MinQty, BoxQty, CategoryId, SubCategoryId, VendorId, Price, Discountable, Tipo,
                      Stato_Articolo, Semaforo, CurrentAvailab, TotalAvailab, AvailableDate) VALUES
  ('VS-012', 'Valvola a sfera 1/2"', 'PZ', 1, 10, 'VAL', 'SFERA', 'V01', 12.50, 1, '', 'Ordinabile', 'V', 340, 400, ''),
  ('VS-034', 'Valvola a sfera 3/4"', 'PZ', 1, 10, 'VAL', 'SFERA', 'V01', 16.80, 1, '', 'Ordinabile', 'G', 12, 30, ''),
  ('TT-100', 'Testa termostatica', 'PZ', 1, 6, 'VAL', 'TERMO', 'V02', 29.90, 1, '', 'Ordinabile', 'V', 85, 85, ''),
  ('CM-003', 'Collettore modulare 3 vie', 'PZ', 1, 1, 'CLI', 'COLL', 'V02', 64.00, 1, '', 'Prenotabile', 'R', 0, 0,
   datetime('now', '+21 days', 'start of day')),
  ('TM-016', 'Tubo multistrato 16x2', 'M', 50, 100, 'CLI', 'TUBO', 'V03', 1.95, 1, '', 'Ordinabile', 'V', 5000, 5000, ''),
  ('RC-001', 'Raccordo a pressare 16 (fuori produzione)', 'PZ', 1, 25, 'CLI', 'RACC', 'V03', 3.40, 0, '', 'Bloccato', 'R', 0, 0, ''),
  ('OM-001', 'Metro avvolgibile omaggio', 'PZ', 1, 1, 'OMA', 'OMA', 'V04', 0, 0, 'O', 'Ordinabile', 'V', 200, 200, '');

INSERT INTO PriceLists (ProductId, PriceListId, Price, CurrencyId, Discountable, IsDefault) VALUES
  ('VS-012', 'L1', 12.50, 'EUR', 1, 1), ('VS-034', 'L1', 16.80, 'EUR', 1, 1), ('TT-100', 'L1', 29.90, 'EUR', 1, 1),
  ('CM-003', 'L1', 64.00, 'EUR', 1, 1), ('TM-016', 'L1', 1.95, 'EUR', 1, 1), ('RC-001', 'L1', 3.40, 'EUR', 0, 1),
  ('OM-001', 'L1', 0, 'EUR', 0, 1),
  ('VS-012', 'L2', 11.90, 'EUR', 1, 0), ('VS-034', 'L2', 15.90, 'EUR', 1, 0), ('TT-100', 'L2', 27.50, 'EUR', 1, 0),
  ('CM-003', 'L2', 59.00, 'EUR', 1, 0), ('TM-016', 'L2', 1.80, 'EUR', 0, 0), ('OM-001', 'L2', 0, 'EUR', 0, 0);

INSERT INTO Particolarita (CodeCliente, CodeArticolo, Prezzo, Discountable, DataInizio, DataFine) VALUES
  ('C001', 'VS-012', 11.00, 1, datetime('now', 'start of year'), datetime('now', 'start of year', '+1 year', '-1 second'));

-- discounts: by channel, canvass periods, pallet quantities, customer discount categories
INSERT INTO Canale (catstat, codgm, Sconto) VALUES ('CS1', 'GM1', 5), ('CS2', 'GM1', 3), ('CS1', 'GM2', 2);
INSERT INTO Canvass (catstat, codart, codprov, Dadata1, Adata1, Daqta1, Aqta1, Sconto1, Dadata2, Adata2, Daqta2, Aqta2, Sconto2,
                     Dadata3, Adata3, Daqta3, Aqta3, Sconto3) VALUES
  ('CS1', 'TT-100', 'MI', datetime('now', 'start of month'), datetime('now', 'start of month', '+1 month', '-1 second'), 1, 11, 3,
   datetime('now', 'start of month'), datetime('now', 'start of month', '+1 month', '-1 second'), 12, 47, 6,
   datetime('now', 'start of month'), datetime('now', 'start of month', '+1 month', '-1 second'), 48, 9999, 10);
INSERT INTO Pallet (codart, Daqta1, Aqta1, Sconto1, Daqta2, Aqta2, Sconto2) VALUES ('TM-016', 500, 999, 3, 1000, 99999, 6);
INSERT INTO DiscountCategory (CustomerId, DiscountCategoryId, Discount1, Discount2, Discount3) VALUES
  ('C001', 'VAL', 10, 5, 0), ('C001', 'CLI', 8, 0, 0), ('C004', 'VAL', 5, 0, 0);

INSERT INTO Previousorder (ProductId, CustomerId, Date, Qty, Price, Discount, Total) VALUES
  ('VS-012', 'C001', strftime('%Y-%m-%d %H:%M', 'now', '-30 days'), 20, 12.50, '10+5', 213.75),
  ('VS-012', 'C001', strftime('%Y-%m-%d %H:%M', 'now', '-90 days'), 10, 12.50, '10', 112.50),
  ('TT-100', 'C002', strftime('%Y-%m-%d %H:%M', 'now', '-15 days'), 6, 29.90, '5', 170.43);

INSERT INTO Parameters (MinOrderValue, MinOrderValueForGift, ShipDays_IT, ShipDays_EN, ShipDays_DE, ShipDays_FR, ShipDays_ES,
                        GG_previsti_prenot_IT, GG_previsti_prenot_EN, GG_previsti_prenot_DE, GG_previsti_prenot_FR, GG_previsti_prenot_ES)
  VALUES (150, 300, 3, 3, 4, 4, 5, 15, 15, 18, 18, 20);

-- article filters
INSERT INTO FilterCategory (id, name, multipleSelection, inOr) VALUES ('1', 'Diametro', 1, 1), ('2', 'Materiale', 0, 0);
INSERT INTO FilterValue (id, value) VALUES ('1', '1/2"'), ('2', '3/4"'), ('3', '16 mm'), ('4', 'Ottone'), ('5', 'Multistrato');
INSERT INTO Filter (productID, idFilterCategory, idFilterValue) VALUES
  ('VS-012', '1', '1'), ('VS-034', '1', '2'), ('TM-016', '1', '3'), ('RC-001', '1', '3'),
  ('VS-012', '2', '4'), ('VS-034', '2', '4'), ('CM-003', '2', '4'), ('TM-016', '2', '5');

-- order templates (CartType 'T')
INSERT INTO OrderModelHead (OrderId, Riferimento, Data, CartType, CustomerId, Deleted) VALUES
  ('T001', 'Impianto bagno standard', date('now', 'start of year'), 'T', '', 0),
  ('T002', 'Centrale termica', date('now', 'start of year', '+1 month'), 'T', '', 0),
  ('T003', 'Modello dismesso', date('now', 'start of year'), 'T', '', 1);
INSERT INTO OrderModelDetail (OrderId, ProductId, Qty, Price, Discount1, Discount2, Discount3, Discount4, NetPrice, Discountable, TotalPrice) VALUES
  ('T001', 'VS-012', 4, 12.50, '10', '0', '0', '0', 0, 1, 45.00),
  ('T001', 'TM-016', 50, 1.95, '0', '0', '0', '0', 0, 1, 97.50),
  ('T002', 'CM-003', 1, 64.00, '0', '0', '0', '0', 60.00, 1, 60.00),
  ('T002', 'TT-100', 6, 29.90, '5', '0', '0', '0', 0, 1, 170.43);
INSERT INTO OrderModelAttribute (OrderId, Key, Value) VALUES
  ('T001', 'Nome progetto', 'Bagno tipo A'), ('T001', 'Note di consegna', 'Consegna in cantiere'),
  ('T002', 'Nome progetto', 'Centrale termica condominio'), ('T002', 'Pagamento', 'BB30');
