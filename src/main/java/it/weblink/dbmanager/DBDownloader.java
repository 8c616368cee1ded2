/*
 * Decides in the background whether one server-side database file, chosen by Tipologia, must be
 * downloaded, fetches it through FileDownloader, runs follow-up work for that type and then
 * notifies the DBDownloaderListener. doInBackground compares the server date with the stored one.
 * onPostExecute either starts the download with this object as callback or notifies the listener
 * at once. onTaskComplete handles the download result. The server date is stored before the
 * download starts, and a null result clears it so the next run downloads again.
 */
package it.weblink.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.FileDownloader;
import it.weblink.utils.FileDownloaderCallback;
import it.weblink.utils.NetworkStatus;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.exceptions.NoDestinationsException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import menu.CenterView;

public class DBDownloader extends AsyncTask<Void, Void, Boolean> implements FileDownloaderCallback<String> {
	private Context ctx;
	private DBDownloaderListener dbl;
	private DBDownloader.Tipologia tipo;
	private String urlFile;
	private String urlDate;
	private String localFile;

	public DBDownloader(Context ctx, String urlFile, String urlDate, DBDownloader.Tipologia tipo, DBDownloaderListener dbl) {
		this.ctx = ctx;
		this.dbl = dbl;
		this.tipo = tipo;

		// Customer, product and statistics append the agent code, test-mode and super-agent
		// parameters, while market appends only companies.sqlite. With downloadDbForAgent off and
		// no super agent, a base "x?c=" becomes "x?c=&istestmode=" plus the is_test_mode string
		// plus "&superagent=0".
		switch (tipo) {
		case product:
			localFile = File.separator + "databases" + File.separator + "products";
			this.urlFile = urlFile + getAgentCodeParameter() + getTestModeParameter() + getSuperAgentParameter();
			this.urlDate = urlDate + getAgentCodeParameter() + getTestModeParameter() + getSuperAgentParameter();
			break;
		case customer:
			localFile = File.separator + "databases" + File.separator + "customers";
			this.urlFile = urlFile + getAgentCodeParameter() + getTestModeParameter() + getSuperAgentParameter();
			this.urlDate = urlDate + getAgentCodeParameter() + getTestModeParameter() + getSuperAgentParameter();
			break;
		case statistics:
			localFile = File.separator + "databases" + File.separator + "statistics";
			this.urlFile = urlFile + getAgentCodeParameter() + getTestModeParameter() + getSuperAgentParameter();
			this.urlDate = urlDate + getAgentCodeParameter() + getTestModeParameter() + getSuperAgentParameter();
			break;
		case market:
			localFile = File.separator + "databases" + File.separator + "markets";
			this.urlFile = urlFile + "companies.sqlite";
			this.urlDate = urlDate + "companies.sqlite";
			break;
		}
	}

	private String getTestModeParameter() {
		return "&istestmode=" + ctx.getString(R.string.is_test_mode);
	}

	/**
	 * The code is appended with no parameter name or separator, so the caller's base URL supplies
	 * whatever precedes it. A super agent sends the super_agent resource instead of its own code.
	 */
	private String getAgentCodeParameter() {
		if (!ctx.getResources().getBoolean(R.bool.downloadDbForAgent))
			return "";

		return AgentInfo.SUPERAGENT ? ctx.getString(R.string.super_agent) : AgentInfo.CODE;
	}

	private String getSuperAgentParameter() {
		return "&superagent=" + (AgentInfo.SUPERAGENT ? "1" : "0");
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		boolean result = false;
		try {
			// Because of &&, the server is only asked on a fast connection. If the network check
			// throws, the update check runs anyway, and serveAggiornamento turns its own failures
			// into false.
			result = NetworkStatus.isFastNetworkConnected(ctx) && serveAggiornamento();
			return result;
		} catch (Exception e) {
			result = serveAggiornamento();
			return result;
		} 
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			String str = "";

			switch (tipo) {
			case product:
				str = ctx.getString(R.string.download_prodotti);
				break;
			case customer:
				str = ctx.getString(R.string.download_clienti);
				break;
			case statistics:
				str = ctx.getString(R.string.download_statistiche);
				break;
			case market:
				str = ctx.getString(R.string.download_market);
				break;
			}

			FileDownloader fd = new FileDownloader(ctx, this, SharedData.httpHome + urlFile, SharedData.appDir + localFile, true, false, str);
			fd.execute();
		} else if (dbl != null) {
			dbl.DBDownloaderFinished();
		}
	}

	/**
	 * True means a download is needed: the local file is missing, no date is stored for this type,
	 * or the stored date differs from the server's. In each of these cases the server date is
	 * saved first. Any exception yields false.
	 */
	private boolean serveAggiornamento() {
		try {
			URL url = new URL(SharedData.httpHome + urlDate);
			URLConnection connection = url.openConnection();
			BufferedReader buffered = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String remoteDate = buffered.readLine();

			String localDate;
			if (!new File(SharedData.appDir + localFile).exists()) {
				salvaData(remoteDate);
				return true;
			} else {
				BookmarkTextSearchLoginDBManager db = new BookmarkTextSearchLoginDBManager(ctx);
				switch (tipo) {
				case product:
					localDate = db.getDateDBProducts();
					break;
				case customer:
					localDate = db.getDateDBCustomers();
					break;
				case statistics:
					localDate = db.getDateDBStatistics();
					break;
				case market:
					localDate = db.getDateDBMarket();
					break;
				default:
					localDate = "";
				}
				db.close();

				// An empty stored date, which onTaskComplete writes after a null result, forces a
				// download.
				if (localDate.equals("")) {
					salvaData(remoteDate);
					return true;
				} else {
					// Dates are compared as parsed instants, so two texts that parse to the same
					// time count as equal. A server date either older or newer than the stored one
					// triggers a download.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ITALY);
					Date date1 = sdf.parse(remoteDate);
					Date date2 = sdf.parse(localDate);

					if (date1.getTime() != date2.getTime()) {
						salvaData(remoteDate);
						return true;
					} else
						return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void salvaData(String aggiornamento) {
		BookmarkTextSearchLoginDBManager db = new BookmarkTextSearchLoginDBManager(ctx);

		if (tipo == Tipologia.product) {
			db.setDateDBProducts(aggiornamento);
		} else if (tipo == Tipologia.customer) {
			db.setDateDBCustomers(aggiornamento);
		} else if (tipo == Tipologia.statistics) {
			db.setDateDBStatistics(aggiornamento);
		} else if (tipo == Tipologia.market) {
			db.setDateDBMarket(aggiornamento);
		}

		db.close();
	}

	@Override
	public void onTaskComplete(String result) {
		// Clearing the date makes the next check request the file again. The steps below run even
		// when result is null.
		if (result == null) {
			salvaData("");
		}

		if (tipo == Tipologia.product && ctx.getResources().getBoolean(R.bool.appOrdini)) {
			downloadProductsInfo(ctx);
		}

		if (tipo == Tipologia.customer) {
			updateTBLCustomers();
			LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("mSetDatabaseVersions"));

			try {
				Procedure.selectDefaultCustomer(ctx);
			} catch (NoDestinationsException e) {
				// The exception is only logged, and the listener is still notified below.
				e.printStackTrace();
			}

			if (ctx instanceof CenterView) {
				((CenterView) ctx).createRightMenu();
			}
		}

		if (dbl != null) {
			dbl.DBDownloaderFinished();
		}
	}

	/**
	 * Rewrites CustomerId in TestataCarrello and TestataOrdini, changing each customer's non-empty
	 * CreationCode to its Code. For example, a customer with Code C1 and CreationCode N5 turns
	 * every header with CustomerId N5 into C1. An exception ends the work without notice, and the
	 * customers database is still closed.
	 */
	private void updateTBLCustomers() {
		DataBaseHelper db = new DataBaseHelper(ctx, "customers");
		db.open();

		try {
			// Seleziono i clienti con CreationCode non vuoto
			Cursor listCur = db.select(true, "Customers",
			                           new String[]{ "Code", "CreationCode" },
			                           "CreationCode <> ''",
			                           null, null, null);

			if (listCur.moveToFirst()) {
				DataBaseHelper dbOrdini = new DataBaseHelper(ctx, "Ordini.sqlite");
				dbOrdini.open();

				// Aggiorno il CustomerId di carrelli e ordini di questi clienti
				do {
					ContentValues values = new ContentValues();
					values.put("CustomerId", listCur.getString(0));

					// The escaped CreationCode is matched as a quoted literal.
					String where = "CustomerId = " + DatabaseUtils.sqlEscapeString(listCur.getString(1));
					dbOrdini.update(values, "TestataCarrello", where);
					dbOrdini.update(values, "TestataOrdini", where);
				} while (listCur.moveToNext());

				dbOrdini.close();
			}
		} catch (Exception e) {

		}

		db.close();
	}

	/**
	 * Maps each product Code to a map holding its Semaforo value. Rows come ordered by Code, and a
	 * repeated Code keeps the value from its last row.
	 */
	public static void downloadProductsInfo(Context ctx) {
		try {
			HashMap<String, HashMap> prodData = new HashMap<>();
			DataBaseHelper dbProds = new DataBaseHelper(ctx, "products");
			dbProds.open();
			String[] fields = { "Code", "Semaforo"};
			Cursor curProd = dbProds.select("Products", fields, null, null, null, "Code");
			if (curProd.moveToFirst()) {
				do {
					HashMap<String, String> details = new HashMap<>();
					details.put("Semaforo", curProd.getString(curProd.getColumnIndexOrThrow("semaforo")));
					prodData.put(curProd.getString(curProd.getColumnIndexOrThrow("Code")), details);
				} while (curProd.moveToNext());
			}

			// The map is assigned only after every row is read, so an earlier exception keeps the
			// previous map.
			SharedData.productsData = prodData;
			dbProds.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static enum Tipologia {
		customer, product, statistics, market
	}
}
