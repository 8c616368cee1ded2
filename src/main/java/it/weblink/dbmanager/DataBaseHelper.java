/*
 * Opens SQLite files kept under SharedData.appDir/databases and wraps common queries on them.
 * Building a helper copies each named database from the asset of the same name when the file is
 * missing. For Ordini.sqlite it also runs upgradeDB, which moves the data into Ordini_new.sqlite
 * and swaps the files when that copy has a higher user_version. Callers call open before any query
 * method and close afterwards, since myDataBase stays null until open succeeds. With the two-name
 * constructor, open attaches the second file as secondDB.
 */
package it.weblink.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import it.weblink.utils.SharedData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
	private final String DB_PATH;
	@SuppressWarnings("CanBeFinal")
	private final String DB_NAME;
	@SuppressWarnings("CanBeFinal")
	private String DB_PATH_TWO = null;
    private String DB_NAME_TWO = null;
    private SQLiteDatabase myDataBase;
	private final Context myContext;

	public DataBaseHelper(Context context, String database_name) {
		super(context, database_name, null, 1);
		myContext = context;

		File file = new File(SharedData.appDir + File.separator + "databases");
		file.mkdir();

		DB_PATH = file.getPath();
		DB_NAME = database_name;

		try {
			checkDataBase(DB_PATH, DB_NAME);
			if (DB_NAME.equals("Ordini.sqlite")) {
				upgradeDB(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DataBaseHelper(Context context, String database_name, String database_name_two) {
		super(context, database_name, null, 1);
		myContext = context;

		File file = new File(SharedData.appDir + File.separator + "databases");
		File fileTwo = new File(SharedData.appDir + File.separator + "databases");
		file.mkdir();
		fileTwo.mkdir();

		DB_PATH = file.getPath();
		DB_NAME = database_name;

		DB_PATH_TWO = fileTwo.getPath();
		DB_NAME_TWO = database_name_two;

		try {
			checkDataBase(DB_PATH, DB_NAME);
			checkDataBase(DB_PATH_TWO, DB_NAME_TWO);

			// Both names in the nested helper built by upgradeDB contain Ordini, so this branch is
			// skipped there and upgradeDB does not recurse.
			if (DB_NAME.equals("Ordini.sqlite") || DB_NAME_TWO.equals("Ordini.sqlite")) {
				if (!DB_NAME.contains("Ordini") || !DB_NAME_TWO.contains("Ordini")) {
					upgradeDB(myContext);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void open() throws SQLException {
		String dbPath = DB_PATH + File.separator + DB_NAME;

		try {
			myDataBase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
			myDataBase.toString();
			if (DB_PATH_TWO != null && DB_NAME_TWO != null) {
				String dbPathTwo = DB_PATH_TWO + File.separator + DB_NAME_TWO;
				// Tables of the second file are then reachable as secondDB.table within the same
				// connection.
				myDataBase.execSQL("ATTACH DATABASE '" + dbPathTwo + "' AS 'secondDB'");
			}

			myDataBase.rawQuery("PRAGMA synchronous = OFF ", null); // OFF=0 FULL=2
			myDataBase.rawQuery("PRAGMA default_temp_store = MEMORY", null); // MEMORY=2, FILE=1
			myDataBase.rawQuery("PRAGMA auto_vacuum = 0", null);
			myDataBase.rawQuery("PRAGMA journal_mode = OFF", null);
			myDataBase.rawQuery("PRAGMA secure_delete = OFF", null); // ON=1, OFF=0
		} catch (SQLiteCantOpenDatabaseException e) {
			// A file that cannot be opened is only logged, and myDataBase keeps its earlier value,
			// which is null on a first call.
			e.printStackTrace();
		}
	}

	public void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	public void onCreate(SQLiteDatabase db) {
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int insert(String table, String nullColumnHack, ContentValues values) {
		return (int) myDataBase.insert(table, nullColumnHack, values);
	}

	public void update(ContentValues values, String table, String where) {
		myDataBase.update(table, values, where, null);
	}

	public int deleteRecords(String table, String where) {
		return myDataBase.delete(table, where, null);
	}

	public Cursor select(String table,
	                     String[] columns,
	                     String where, String groupBy, String having, String orderBy) {
		// The cursor is returned already on its first row, or past the end when nothing matched.
		Cursor cur = myDataBase.query(table, columns, where, null, groupBy, having, orderBy);
		cur.moveToFirst();
		return cur;
	}

	public Cursor select(boolean distinct, String table,
	                     String[] columns, String where, String groupBy, String having, String orderBy) {
		Cursor cur = myDataBase.query(distinct, table, columns, where, null, groupBy, having, orderBy, null);
		cur.moveToFirst();
		return cur;
	}

	public Cursor getFieldsUsingJoin(String tables,
	                                 String fields,
	                                 String joinType,
	                                 String customWhere,
	                                 String where,
	                                 String orderBy) {

		// ON is prefixed only when customWhere is non-empty and contains no uppercase ON anywhere,
		// so "a.Id = b.Id" becomes "ON a.Id = b.Id".
		if (customWhere != null && !customWhere.equals("") && !customWhere.contains("ON")) {
			customWhere = "ON " + customWhere;
		}

		String sql = "SELECT " + fields + " FROM " + tables + " " + joinType + " " + customWhere;

		if (where != null && !where.equals("")) {
			sql += " WHERE " + where;
		}

		if (orderBy != null && !orderBy.equals("")) {
			sql += " ORDER BY " + orderBy;
		}

		Cursor cur = myDataBase.rawQuery(sql, null);
		cur.moveToFirst();
		return cur;
	}

	public void executeQuery(String query) {
		myDataBase.execSQL(query);
	}

	public Cursor executeSelect(String query) {
		return myDataBase.rawQuery(query, null);
	}

	public void executeCreateTable(String tableName,
	                               String fields,
	                               String from,
	                               String where) {
		String query = "CREATE TABLE " + tableName + " AS SELECT" +
				" " + fields + " FROM " + from;

		// A null where builds the table from every row of from.
		if (where != null) {
			query += " WHERE " + where;
		}

		myDataBase.execSQL(query);
	}

	public void beginTransaction() {
		myDataBase.beginTransaction();
	}

	public void endTransaction() {
		// Success is marked unconditionally, so everything since beginTransaction is committed and
		// this wrapper offers no rollback.
		myDataBase.setTransactionSuccessful();
		myDataBase.endTransaction();
	}

	public boolean databaseExists(String database_name) {
        return myContext.getDatabasePath(database_name).exists();
	}

	/**
	 * Returns false when the databases directory is absent. Otherwise checkDataBase runs, which
	 * also copies the asset if the file is missing.
	 */
	public boolean databaseExists() {
		boolean ret = false;
		File file = new File(SharedData.appDir + File.separator + "databases");
		if (file.exists()) {
			ret = checkDataBase(DB_PATH, DB_NAME);
		}
		return ret;
	}

	public boolean fieldExists(String table, String fieldName) {
		Cursor res = myDataBase.rawQuery("PRAGMA table_info(" + table + ")", null);

		if (res.moveToFirst()) {
			do{
				if (res.getString(res.getColumnIndex("name")).equals(fieldName)) {
					return true;
				}
			}while (res.moveToNext());
		}

		return false;
	}

	public void compact() {
	    myDataBase.execSQL("VACUUM");
    }

	/**
	 * Returns true only when the file opens read-write, after a possible copy from assets. Any
	 * exception during the copy or the open yields false. The test handle is closed at once.
	 */
	private boolean checkDataBase(String dbpath, String dbname) {
		boolean ret = false;
		SQLiteDatabase checkDB = null;
		String myPath = dbpath + File.separator + dbname;

		try {
			if (!databaseExists(myPath)) {
				createDataBase(dbpath, dbname);
			}

			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (checkDB != null) {
			checkDB.close();
		}

		if (checkDB != null) {
			ret = true;
		}

		return ret;
	}

	private void createDataBase(String dbpath, String dbname) throws Exception {
		// getReadableDatabase lets SQLiteOpenHelper create or open its own database under the
		// given name. Because onCreate and onUpgrade are empty, no schema is built there.
		this.getReadableDatabase();
		copyDataBase(dbpath, dbname);
	}

	private void copyDataBase(String dbpath, String dbname) throws Exception {
		// The asset must be named exactly dbname. Any file already at the target path is
		// overwritten in 1 KB chunks.
		InputStream fileInput = myContext.getAssets().open(dbname);
		String outFileName = dbpath + File.separator + dbname;
		OutputStream fileOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];

		int bytesRead;
		while ((bytesRead = fileInput.read(buffer)) > 0) {
			fileOutput.write(buffer, 0, bytesRead);
		}

		fileOutput.flush();
		fileOutput.close();
		fileInput.close();
	}

	/**
	 * The nested helper copies Ordini_new.sqlite from assets if missing and attaches it as
	 * secondDB. With an old user_version of 3 and a new one of 4, every table listed in the old
	 * file is copied column by column into the same-named table of secondDB. The old file is then
	 * deleted and the new one renamed to Ordini.sqlite. With 4 and 4, the new file is deleted
	 * instead. The copy requires each old table and its columns to exist in the new file.
	 */
	private void upgradeDB(Context context) {
		DataBaseHelper db = new DataBaseHelper(context, "Ordini.sqlite", "Ordini_new.sqlite");
		db.open();

		Cursor aCVersion = db.executeSelect("PRAGMA user_version");
		aCVersion.moveToFirst();
		int versionOld = aCVersion.getInt(0);
		aCVersion = db.executeSelect("PRAGMA secondDB.user_version");
		aCVersion.moveToFirst();
		int versionNew = aCVersion.getInt(0);

		if (versionNew > versionOld) {
			String tableName, fields;

			Cursor cur = db.executeSelect("SELECT name FROM sqlite_master WHERE type='table'");
			if (cur.moveToFirst()) {
				do {
					tableName = cur.getString(0);

					// Elenco dei campi della tabella separati da virgola
					Cursor curTbl = db.executeSelect("PRAGMA table_info(" + tableName + ")");
					// table_info returns one row per column, and their names joined by commas form
					// both column lists of the INSERT.
					if (curTbl.moveToFirst()) {
						fields = curTbl.getString(curTbl.getColumnIndex("name"));
						while (curTbl.moveToNext()) {
							fields += ", " + curTbl.getString(curTbl.getColumnIndex("name"));
						}
					} else {
						fields = "";
					}

					if (!fields.equals("")) {
						db.executeQuery("INSERT INTO secondDB." + tableName + " (" + fields + ") " +
								"SELECT " + fields + " FROM " + tableName);
					}
				} while (cur.moveToNext());
			}

			db.close();

			File fileOld = new File(SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite");
			fileOld.delete();

			File fileNew = new File(SharedData.appDir + File.separator + "databases" + File.separator + "Ordini_new.sqlite");
			fileNew.renameTo(new File(SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite"));
		} else {
			db.close();

			File fileNew = new File(SharedData.appDir + File.separator + "databases" + File.separator + "Ordini_new.sqlite");
			fileNew.delete();
		}
	}
}
