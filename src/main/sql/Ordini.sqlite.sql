-- Seed of "Ordini.sqlite" (assets/Ordini.sqlite): the agent's carts, orders and return forms, written by the app.
-- It starts with the current schema, Ordini_new.sqlite.sql: when that one's user_version is higher than an installed
-- Ordini.sqlite's, DataBaseHelper.upgradeDB copies the rows of these tables into it and puts it in place of this one.
.read src/main/sql/Ordini_new.sqlite.sql
