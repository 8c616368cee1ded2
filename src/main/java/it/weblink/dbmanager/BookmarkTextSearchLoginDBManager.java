/*
 * Holds one writable SQLite connection obtained from SettingsDBManager and serves four kinds of
 * data through it. These are page text per catalogue in testiPDF, a single login row with id 1,
 * key and value rows in settings holding dates and colour components, and rows in bookmarks. One
 * search instead opens dami.sqlite through DataBaseHelper. The search methods bind their LIKE
 * patterns as arguments, while the other statements are built by concatenation. close must be
 * called last, because it sets db to null and any later call then throws NullPointerException.
 */
package it.weblink.dbmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import it.weblink.utils.Procedure;

import java.util.ArrayList;
import java.util.List;

public class BookmarkTextSearchLoginDBManager {

	
	/**
	 * Passed on to DataBaseHelper and to Procedure.updateApplicationColors.
	 */
	Context ctx;
	SQLiteDatabase db = null;
	
	public BookmarkTextSearchLoginDBManager(Context ctx) {
		// Opened writable once here and shared by every method until close.
		this.db =  new SettingsDBManager(ctx).getWritableDatabase();
		this.ctx = ctx;
	}
	
	/************** CHIUDO IL DB *******************/
	public void close()
	{
		this.db.close();
		this.db = null;
	}
	
	/********************** INSERISCO O AGGIORNO IL TESTO DI UNA PAGINA *************/
	public void inserisciTesto(int numero_pagina, String catalogo, String testo)
	{
		// Looks up an existing row for this page number and catalogue to choose between UPDATE and
		// INSERT.
		Cursor cur = db.query(false, "testiPDF", new String[]{"num_pagina"}, "num_pagina = " + numero_pagina + " AND catalogo = '" + catalogo +"'", null,null, null, null, null);
		
		String query = "";
		// Doubling quotes lets text such as it's sit inside the quoted literal as it''s.
		testo = testo.replaceAll("'", "''");
		
		// Only exactly one existing row leads to an UPDATE. With no row, or with two or more
		// duplicates, another row is inserted.
		if (cur.getCount() == 1)
			query = "UPDATE testiPDF SET testo = '" + testo + "' WHERE num_pagina = " + numero_pagina + " AND catalogo = '" + catalogo +"'";
		else
			query = "INSERT INTO testiPDF (num_pagina, catalogo, testo) VALUES ("
					+ numero_pagina + ", '"
					+ catalogo + "', '"
					+ testo + "')";
		
	    	db.execSQL(query);
	    	
		cur.close();
		
		return;
	}
	
	/*************************** RICERCO NELLE PAGINE DB **************************************/
	public List<String> ricercaNellePagine (String ricerca, String nome_file)
	{
		Cursor cur = null;
		// Splitting on a single space means two spaces in a row yield an empty word, whose pattern
		// %% matches any non-null text.
		String[] e = ricerca.split(" ");		//CERCO TUTTE LE PAROLE DIVISE DA UNO SPAZIO
		String query = "";
		List<String> args = new ArrayList<String>();
		int i;
		// Example: "red lamp" builds "(testo LIKE ? OR testo LIKE ?" with arguments %red% and
		// %lamp%, so a page matches if it contains any one word.
		for (i=0; i<e.length; i++)				//GENERO LA QUERY COI VARI LIKE PER OGNI DATO DA RICERCARE
		{
			if (i==0)
				query += "(testo LIKE ?";
			else
				query += " OR testo LIKE ?";
			args.add("%" + e[i] + "%");
		}
		
		// Example: "catalog-3" becomes "catalog.pdf3". A name without a hyphen gives index -1, and
		// substring then throws StringIndexOutOfBoundsException.
		i=nome_file.lastIndexOf("-");	//NEL NOME DEL FILE HO NOME-Numero: SOSTITUISCO L'ULTIMO TRATTINO CON .pdf
		nome_file = nome_file.substring(0,i) + ".pdf" + nome_file.substring(i+1);
		query += ") AND catalogo = ?";	//NEL CATALOGO DATO
		args.add(nome_file);
		
		// Returns page numbers as strings, sorted by num_pagina. The query is not distinct, so
		// duplicate rows for a page give duplicate entries.
		cur = db.query(false, "testiPDF", new String[]{"num_pagina"}, query, args.toArray(new String[0]), null, null, "num_pagina", null);
		List<String> a = new ArrayList<String>();
		
	
		if  (cur.moveToFirst()) 
		{
			do
			{
				a.add( cur.getString(0));
			} while (cur.moveToNext()); 
		}
		
		cur.close();
		while (cur.isClosed() != true);
		
		return a;
	}

	
	/*************************** RICERCO NELLE PAGINE DB DAMI **************************************/
	public Cursor ricercaNellePagineDami (String ricerca, String nome_file)
	{
		Cursor cur = null;
		String[] e = ricerca.split(" ");		//CERCO TUTTE LE PAROLE DIVISE DA UNO SPAZIO
		String query = "";
		int i;
		for (i=0; i<e.length; i++)				//GENERO LA QUERY COI VARI LIKE PER OGNI DATO DA RICERCARE
		{
			// Words are embedded as literals in this query, so single quotes are doubled here
			// instead of being bound.
			e[i] = e[i].replace("'", "''");
			// Each word is tested against both CODICE and DESCRIZIONE, and a match on any one
			// selects the row.
			if (i==0)
				query += "(CODICE LIKE '%"+e[i]+"%' OR DESCRIZIONE LIKE '%"+e[i]+"%'";
			else
				query += " OR CODICE LIKE '%"+e[i]+"%' OR DESCRIZIONE LIKE '%"+e[i]+"%'";
		}
		query += ")";

		DataBaseHelper DB = new DataBaseHelper(ctx, "dami.sqlite");
		DB.open();

		// The third column uses the SQLite full-text snippet function, marking matched terms with
		// [ and ] and cut text with .... The last argument casts PAGINA to an integer so pages
		// compare as numbers, with 10 after 9.
		cur = DB.select("DAMIINDEX", new String[]
				{
						"CODICE",
						"CLASSE",
						"snippet(DAMIINDEX, '[', ']', '...' )",
						"DESCRIZIONE",
						"PAGINA",
						"SOTTOCLASSE"

				}, query, null, null,
				"CAST (PAGINA AS int)"
		);

		DB.close();
		
		return cur;
	}
	
	
	
	/************************** PRENDO LE SNIPPET DI TESTO NELLE PAGINE CORRETTE **************************/
	public List<String> snippetNellePagine(String ricerca, String nome_file) 
	{
		Cursor cur = null;
		String[] e = ricerca.split(" ");		//CERCO TUTTE LE PAROLE DIVISE DA UNO SPAZIO
		String query = "";
		List<String> args = new ArrayList<String>();
		// The whole phrase comes first, then one pattern per word, so "red lamp" binds %red lamp%,
		// %red% and %lamp% before the catalogue. nome_file is used as given, without the hyphen
		// change made in ricercaNellePagine.
		query = "( testo LIKE ?";
		args.add("%" + ricerca + "%");
		
		for (String key : e)				//GENERO LA QUERY COI VARI LIKE PER OGNI DATO DA RICERCARE
		{
			query += " OR testo LIKE ?";
			args.add("%" + key + "%");
		}
		query += ") AND catalogo = ?";
		args.add(nome_file);
		
		
		
		cur = db.query(false, "testiPDF", new String[]{"testo"}, query, args.toArray(new String[0]), null, null, "num_pagina", null);
		
		List<String> a = new ArrayList<String>();
		
		int indice = 0;
		int pos;
		

	
		if  (cur.moveToFirst()) 
		{
			do
			{
				a.add(cur.getString(0));
				// pos is where the whole phrase first occurs, matched case-sensitively. A row
				// selected only through a single word gives -1.
				pos = a.get(indice).indexOf(ricerca);
				
				// The excerpt runs from 20 characters before the phrase to 20 after its end,
				// clipped to the text. Example: lamp (4 characters) at position 50 in 100
				// characters gives substring(30, 74). With pos -1 it runs from 0 to 23 or to the
				// text end.
				int pos1 = Math.max(pos-20, 0);
				int pos2 = pos + 20;
				pos2 = Math.min(pos2+ricerca.length(), a.get(indice).length());
				a.set(indice, a.get(indice).substring(pos1, pos2));
				// Every occurrence of the phrase in the excerpt is bracketed, and \r\n pairs
				// become spaces.
				a.set(indice, a.get(indice).replace(ricerca, "["+ricerca+"]"));
				a.set(indice, a.get(indice).replaceAll("\r\n", " "));
				
				// A leading ... appears when the excerpt starts after 0. A trailing ... appears
				// when pos2 was not clipped by the text end. In the example, 30 > 0 and 74 =
				// 50+20+4, so both are added.
				if (pos1 > 0)
					a.set(indice, "... " + a.get(indice));
				if (pos2 == pos+20+ricerca.length())
					a.set(indice, a.get(indice) + " ...");
				// Keeps indice equal to the position of the next entry to be added.
				indice++;
			} while (cur.moveToNext()); 
		}
		
		cur.close();
		while (cur.isClosed() != true);
		
		return a;
	}

	
	/******************** FUNZIONI PER SALVATAGGIO LOGIN **********************/
	public void salvaLogin(String username, String password, int livello)
	{
		// Username and password are bound as arguments, and the int level is concatenated. Only
		// row id 1 changes; if that row is missing, nothing is stored.
		String query = "UPDATE login SET username = ?, password = ?, livello = " + livello + " WHERE id = 1";
		db.execSQL(query, new Object[]{username, password});
		return;
	}
	
	public void cancellaLogin()
	{
		// Blanks the credentials and sets the level to 0 instead of deleting the row, so the
		// getters below still find row 1.
		String query = "UPDATE login SET username = '', password = '', livello = 0 WHERE id = 1" ;
		db.execSQL(query);
		return;
	}
	
	public String getUsername()
	{
		String username;
		// Row id 1 must exist. The moveToFirst result is not checked, and reading from an empty
		// cursor throws.
		Cursor cur = db.query(false, "login", new String[]{"username"}, "id=1", null, null, null, null, null);
		cur.moveToFirst();
		username = cur.getString(0);
		cur.close();
		return username;
	}
	
	
	
	public String getPassword()
	{
		String password;
		// Same single-row read as getUsername, for the password column.
		Cursor cur = db.query(false, "login", new String[]{"password"}, "id=1", null, null, null, null, null);
		cur.moveToFirst();
		password = cur.getString(0);
		
		cur.close();
		return password;
	}
	
	public int getLivelloLogin()
	{
		String livello;
		Cursor cur = db.query(false, "login", new String[]{"livello"}, "id=1", null, null, null, null, null);
		cur.moveToFirst();
		// The int goes through a string and is parsed back, so the result equals what getInt
		// returned.
		livello = cur.getInt(0) + "";
		
		cur.close();
		return Integer.parseInt(livello);
	}
	
	/********************************* GET DATA DBPRODUCTS *************************************/
	
	public String getDateDBProducts()
	{
		String date;
		// Reads the settings value under db_product_date, and that row must exist. The other date
		// getters below repeat this read with their own keys.
		Cursor cur = db.query(false, "settings", new String[]{"valore"}, "chiave='db_product_date'", null, null, null, null, null);
		cur.moveToFirst();
		date = cur.getString(0);
		
		cur.close();
		return date;
	}
	
	/********************************* GET DATA DBCUSTOMERS *************************************/
	
	public String getDateDBCustomers()
	{
		String date;
		Cursor cur = db.query(false, "settings", new String[]{"valore"}, "chiave='db_customer_date'", null, null, null, null, null);
		cur.moveToFirst();
		date = cur.getString(0);

		cur.close();
		return date;
	}
	
	/********************************* GET DATA DBSTATISTICS *************************************/
	
	public String getDateDBStatistics()
	{
		String date;
		Cursor cur = db.query(false, "settings", new String[]{"valore"}, "chiave='db_statistics_date'", null, null, null, null, null);
		cur.moveToFirst();
		date = cur.getString(0);

		cur.close();
		return date;
	}
	
	/********************************* GET DATA DBMARKET *************************************/
	
		public String getDateDBMarket()
		{
			String date;
			Cursor cur = db.query(false, "settings", new String[]{"valore"}, "chiave='db_market_date'", null, null, null, null, null);
			cur.moveToFirst();
			date = cur.getString(0);

			cur.close();
			return date;
		}
		
		/********************************* GET DATA JSON *************************************/
		
		public String getDateJSON()
		{
			String date;
			Cursor cur = db.query(false, "settings", new String[]{"valore"}, "chiave='json_date'", null, null, null, null, null);
			cur.moveToFirst();
			date = cur.getString(0);

			cur.close();
			return date;
		}
	
	/***************************** GET COLOR ******************************/
	public int getColor(String colore)
	{
		String rValue;
		// colore is the settings key itself, such as red, green or blue as written by setColors.
		// The stored text must parse as an int, or Integer.parseInt throws NumberFormatException.
		Cursor cur = db.query(false, "settings", new String[]{"valore"}, "chiave='" + colore + "'", null, null, null, null, null);
		cur.moveToFirst();
		rValue = cur.getString(0);
		
		cur.close();
		return Integer.parseInt(rValue);
	}
	
	

	/***************************** SET COLOR ******************************/
	public void setColors(int r, int g, int b)
	{
		// Components are stored as text, which getColor parses back to int.
		String query = "UPDATE settings SET valore = '" + r + "' WHERE chiave = 'red'" ;
		db.execSQL(query);
		query = "UPDATE settings SET valore = '" + g + "' WHERE chiave = 'green'" ;
		db.execSQL(query);
		query = "UPDATE settings SET valore = '" + b + "' WHERE chiave = 'blue'" ;
		db.execSQL(query);
		
		// Runs after all three rows are updated, once the new components are stored.
		Procedure.updateApplicationColors(ctx);
		
		return;
	}
	
	/***************************** SET DATE DB PRODUCTS ******************************/
	public void setDateDBProducts(String data)
	{
		// UPDATE changes only an existing key, so if db_product_date is missing the date is not
		// stored. The setters below behave the same for their keys.
		String query = "UPDATE settings SET valore = '" + data + "' WHERE chiave = 'db_product_date'" ;
		db.execSQL(query);

		return;
	}
	
	/***************************** SET DATE DB CUSTOMERS ******************************/
	public void setDateDBCustomers(String data)
	{
		String query = "UPDATE settings SET valore = '" + data + "' WHERE chiave = 'db_customer_date'" ;
		db.execSQL(query);

		return;
	}
	
	/***************************** SET DATE DB STATISTICS ******************************/
	public void setDateDBStatistics(String data)
	{
		String query = "UPDATE settings SET valore = '" + data + "' WHERE chiave = 'db_statistics_date'" ;
		db.execSQL(query);

		return;
	}
	
	/***************************** SET DATE DB MARKET ******************************/
	public void setDateDBMarket(String data)
	{
		String query = "UPDATE settings SET valore = '" + data + "' WHERE chiave = 'db_market_date'" ;
		db.execSQL(query);

		return;
	}
	
	/***************************** SET DATE JSON ******************************/
	public void setDateJSON(String data)
	{
		String query = "UPDATE settings SET valore = '" + data + "' WHERE chiave = 'json_date'" ;
		db.execSQL(query);

		return;
	}
	

	/********************** AGGIUNGO UN BOOKMARK **********************************/
	public void addBookmark(String title, String note, String padre, int firstpage, int lastpage, int pagenr, long pagetot, String path)
	{
		// Quotes are doubled in the four text values, and the numbers are concatenated directly.
		// id is not in the column list and is left to the table definition.
		title = title.replaceAll("'", "''");
		note = note.replaceAll("'", "''");
		padre = padre.replaceAll("'", "''");
		path = path.replaceAll("'", "''");
		
		String query = "INSERT INTO bookmarks (title, note, pagenr, path, firstpage, lastpage, pagetot, padre) VALUES("
										+ "'" + title + "', "
										+ "'" + note + "', "
										+ "" + pagenr + ", "
										+ "'" + path + "', "
										+ "" + firstpage + ", "
										+ "" + lastpage + ", "
										+ "" + pagetot + ", "
										+ "'" + padre + "');";
		db.execSQL(query);
		return;
	}
	
	/********************** MODIFICO UN BOOKMARK **********************************/
	public void modificaBookmark(int id, String title, String note)
	{
		title = title.replaceAll("'", "''");
		note = note.replaceAll("'", "''");

		// Only title and note change; an id with no row updates nothing.
		String query = "UPDATE bookmarks SET title = '" + title + "', note = '" + note + "' WHERE id = " + id;
		db.execSQL(query);
		
		return;
	}
	
	/*************************** CANCELLO UN BOOKMARK *******************************/
	public void deleteBookmark(int id)
	{
		// An id with no row deletes nothing and raises no error.
		String query = "DELETE FROM bookmarks WHERE id = " + id;
		db.execSQL(query);
		return;
	}
	
	/********************** PRENDO TUTTI GLI ID DEI BOOKMARKS ***********************/
	public ArrayList<Integer> getIDsBookmarks()
	{
		ArrayList<Integer> risultato= new ArrayList<Integer>();
		Cursor cur = db.query(false, "bookmarks", new String[]{"id"}, null, null, null, null, null, null);
		// An empty table returns null rather than an empty list, so callers must check for null.
		// With no ORDER BY, the ids come back in whatever order SQLite returns them.
		if (cur.getCount() == 0)
			return null;
		cur.moveToFirst();
		
		do
		{
			risultato.add(cur.getInt(0));
		} while (cur.moveToNext());
		
		cur.close();
		
		return risultato;
	}
	
	/*********************** PRENDO UN PARAMTERO STRINGA DI BOOKMARK **********************/
	public String getParametroBookmarkString(int id, String campo)
	{
		String rValue;
		// campo is used as the column name; null is returned when no bookmark has this id.
		Cursor cur = db.query(false, "bookmarks", new String[]{campo}, "id =" + id , null, null, null, null, null);
		if (cur.getCount() == 0)
			return null;
		cur.moveToFirst();
		rValue = cur.getString(0);

	
		return rValue;
	}
	
	/*********************** PRENDO UN PARAMTERO INTERO DI BOOKMARK **********************/
	public int getParametroBookmarkInteger(int id, String campo)
	{
		int rValue;
		// -1 means no bookmark has this id, so a stored value of -1 cannot be told apart from a
		// missing row.
		Cursor cur = db.query(false, "bookmarks", new String[]{campo}, "id =" + id , null, null, null, null, null);
		if (cur.getCount() == 0)
			return -1;
		cur.moveToFirst();
		rValue = cur.getInt(0);

	
		return rValue;
	}
	
	
}
