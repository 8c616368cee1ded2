/*
 * Defines a settings database managed through SQLiteOpenHelper at version 2. onCreate builds the
 * testiPDF, login, settings and bookmarks tables and seeds one blank login row plus colour and
 * date entries. onUpgrade adds the db_statistics_date row when coming from version 1 or lower, and
 * onDowngrade is empty.
 */
package it.weblink.dbmanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SettingsDBManager extends SQLiteOpenHelper {
    private final static String DATABASE_NAME = "upp_ordini_db";
    private final static int DATABASE_VER = 2;

    public SettingsDBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VER);
    }

    public void onCreate(SQLiteDatabase db) {
        //Creo tabella per testi PDF
        db.execSQL("CREATE TABLE testiPDF (num_pagina integer, testo text, catalogo text);");


        //Creo tabella per il login
        db.execSQL("CREATE TABLE login (id integer, username text, password text, livello integer);");
        db.execSQL("INSERT INTO login (id, username, password, livello) values(1, '', '', 0);");

        //Creo tabella per le preferenze
        db.execSQL("CREATE TABLE settings (chiave text, valore text);");
        // Colour values are stored as text, so readers must parse them.
        db.execSQL("INSERT INTO settings (chiave, valore) values('red', '84');");
        db.execSQL("INSERT INTO settings (chiave, valore) values('green', '84');");
        db.execSQL("INSERT INTO settings (chiave, valore) values('blue', '84');");

        //Settaggio date per i db e il json generale
        db.execSQL("INSERT INTO settings (chiave, valore) values('json_date', '');");
        db.execSQL("INSERT INTO settings (chiave, valore) values('db_product_date', '');");
        db.execSQL("INSERT INTO settings (chiave, valore) values('db_customer_date', '');");
        db.execSQL("INSERT INTO settings (chiave, valore) values('db_statistics_date', '');");
        db.execSQL("INSERT INTO settings (chiave, valore) values('db_market_date', '');");

        //Creo tabella per i segnalibri
        db.execSQL("CREATE TABLE bookmarks (id integer PRIMARY KEY, title text, note text, pagenr integer, path text, firstpage integer, lastpage integer, pagetot integer, padre text);");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database at version 1 or lower gets db_statistics_date here. One created at version 2
        // already has it from onCreate, which runs instead of onUpgrade on a fresh install.
        if (oldVersion < newVersion && oldVersion <= 1) {
            db.execSQL("INSERT INTO settings (chiave, valore) values('db_statistics_date', '');");
        }
    }

    /**
     * SQLiteOpenHelper's default throws on a downgrade. This empty override keeps the database
     * usable with its data unchanged.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
