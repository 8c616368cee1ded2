package it.weblink.deserializer;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import it.weblink.alert.ErrorAlert;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.indice.PDFListFragment;
import it.weblink.utils.AsyncTaskCompleteListener;
import it.weblink.utils.JSON;
import it.weblink.utils.SharedData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads JSON from Website or Local<br>
 * While the App is fetching data from Internet shows ProgresssDialog,
 * and list data on {@link PDFListFragment}
 * <h2>
 * JSON IS ALWAYS REDOWNLOAD FROM INTERNET (if available connection and update is available)
 * </h2>
 */
public class JsonLoader extends AsyncTask<Void, Void, String> {
	
	/**
	 * This also stops the progress dialog, and on failure it stops the clearing of LastUpdate.
	 */
	private final boolean skipUpdate;
	
	/**
	 * Crea un nuovo {@link JsonLoader}
	 * @param callback	-> 	La classe che implementa l'interfaccia da completare
	 * @param ctx		->  Il contesto in cui viene eseguita l'operazione
	 * @param useDialog	->  usi il dialog?
	 * @param skipUpdate ->	salta il controllo dell'aggiornamento del json
	 */
	public JsonLoader(AsyncTaskCompleteListener<Object> callback, Context ctx, boolean useDialog, boolean skipUpdate) {
		this.callback = callback;
		this.ctx = ctx;
		this.useDialog = useDialog;
		this.skipUpdate = skipUpdate;

		// Both URIs are read once here, so later changes to SharedData do not affect this loader.
		jsonDateUri = SharedData.jsonDate;
		jsonUri = SharedData.jsonUri;

		//	ottieni nome del JSON file dall'indirizzo
		jsonFileName = jsonUri.replace("?$format=json", "");
		// These are literal replacements, not regex. For example,
		// "/getjson?catalogroot=ABC?$format=json" becomes "ABC.json".
		jsonFileName = jsonFileName.replace("/getjson?catalogroot=", "");
		jsonFileName += ".json";
	}

	/**
	 * {@link Context}
	 */
	private final Context ctx;

	/**
	 * {@link ProgressDialog}
	 */
	private ProgressDialog mProgressDialog;

	
	/**
	 * Crea un nuovo {@link AsyncTaskCompleteListener}
	 */
	private final AsyncTaskCompleteListener<Object> callback;	
	
	/**
	 * Determina se utilizzare il dialog di progresso durante il download
	 */
	private final boolean useDialog;

	/**
	 * Stringa di URI utilizzata per ottenere la data dell'ultimo JSON
	 */
	private final String jsonDateUri;
	
	/**
	 * Stringa di URI utilizzata per ottenere l'ultimo JSON
	 */
	private final String jsonUri;
	
	/**
	 * Nome del file di JSON salvato nell'app
	 */
	private String jsonFileName;
	
	/**
	 * Set by serveAggiornamento and written to the database only after a successful download. It
	 * stays null if the date request failed.
	 */
	private String dataDaSalvare = null;

	/**
	 * Stays null when nothing could be loaded. onPostExecute treats null as failure.
	 */
	private IcatalogJsonModel catalogJsonData;

	@Override
	protected void onPreExecute() {
		// check if the dialog is used and if update json is needed
		if (useDialog && (!skipUpdate)) {
			mProgressDialog = new ProgressDialog(ctx);
			mProgressDialog.setMessage(ctx.getString(R.string.aggiornamento_dati));
			mProgressDialog.setCancelable(false);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			// The dialog is shown only on an AppCompatActivity that is not finishing. Otherwise it
			// exists but is never shown.
			if (ctx instanceof AppCompatActivity) {
				AppCompatActivity appCompatActivity = (AppCompatActivity) ctx;
				if (! appCompatActivity.isFinishing())
					mProgressDialog.show();
			}
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// Check if the user ha connection and NOT specifie to skip update
		    if (isNetworkAvaliable(ctx) && (! skipUpdate)) {

		       // With network and a needed update, download first and fall back to the saved file.
		       if(serveAggiornamento()){
		           // update from web : json root data
				   catalogJsonData = scaricaJsonRootDalWeb();

				   // if failed to get from web, fallback to get from local
                   if (catalogJsonData == null) {
					   catalogJsonData = prendiJsonRootDaLocale();
				   }
		    	   // Set even when the download failed and the local file was used.
		    	   PDFListFragment.refreshAdapter = true;
		       } else {
		        	// update not needed : return map from Shared or Local
					 if (SharedData.catalogRoot == null) {
						 catalogJsonData = prendiJsonRootDaLocale();
					 } else {
						 // A catalog already in memory is reused without reading the file again.
						 catalogJsonData = buildActualCatalogJsonData();
					 }
		        }
		    } else {
		    	// no internet : return map from Shared or Local
				if (SharedData.catalogRoot == null) {
					catalogJsonData = prendiJsonRootDaLocale();
				} else {
					catalogJsonData = buildActualCatalogJsonData();
				}

				// if no json data still : The local Json still doesn't exist!
				if (catalogJsonData == null) {
					// This is the only non-empty result. onPostExecute compares against this exact
					// literal.
					return "probabile_primo_avvio";
				}
		    }

		} 
		catch (Exception e) {
		    FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}

		// Returned both on success and after an exception, so only catalogJsonData tells them
		// apart.
		return "";
	}

	@Override
	protected void onPostExecute(String data) {
		try {
			// Same condition as in onPreExecute. Errors from dismiss are caught so the callback
			// below still runs.
			if (useDialog && (! skipUpdate)) {
				mProgressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(data.equals("probabile_primo_avvio")){
			new ErrorAlert(ctx.getString(R.string.errore_primo_avvio), ctx);
		}

		if (catalogJsonData != null) {
			// SharedData is replaced only when something was loaded. The settings may be null.
			SharedData.catalogRoot = this.catalogJsonData.catalogRoot;
			SharedData.catalogSettings = this.catalogJsonData.settings;
		} else if (!skipUpdate) {
			// nothing came: the update time stored when this loader started is dropped, so the next start tries again
			ctx.getSharedPreferences("TimeElapsedForAutoUpdate", Context.MODE_PRIVATE).edit().remove("LastUpdate").apply();
		}
		// The callback always runs, with null when no catalog was loaded.
		callback.onTaskComplete(catalogJsonData != null ? catalogJsonData.catalogRoot : null);
	  
	}

	/**
	 * Metodo che verifica se c'è connessione di rete:<br>
	 * utilizza {@link ConnectivityManager}
	 * @param ctx -> it is the context
	 * @return -> boolean:
	 *	  	  true (connessione attiva)<br>
	 *		  false (NON connesso a internet)
	 */
	public boolean isNetworkAvaliable(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// && binds tighter than ||. The result is true only if the mobile or the wifi network
		// reports CONNECTED.
		return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;

	}

	/**
	 * Metodo che verifica se c'è un aggiornamento nel JSON utilizzato<br>
	 * @return	->	vero se il JSON locale non esiste, se la data salvata è differente o in caso di errore.
	 */
	private boolean serveAggiornamento() {
		//legge la data dal server collegato (della versione del json)
		try {
			URL url = new URL(SharedData.httpHome + jsonDateUri);
			URLConnection connection = url.openConnection();
			// Only the connect timeout is set, at 5000 ms. Reading uses the connection default.
			connection.setConnectTimeout(5000);
			
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader( connection.getInputStream() ));
			// The first response line is the version date. It is kept before comparing so that a
			// download can store it.
			String dataServer = br.readLine();

			dataDaSalvare = dataServer;
			
			File pathJson = new File(SharedData.appDir + jsonFileName);
			
			//se il json non esiste lo scarica per poi rinfrescarsi quando avviene l'update
			if (!pathJson.exists())
				return true;
			//apri database per controllare la differenza di data
			BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);
			String dataDaConfrontare = dbManager.getDateJSON();
			dbManager.close();
			// Any difference counts, not only a newer date. A null stored date throws here, and
			// the catch turns that into "update needed".
			if (!dataDaConfrontare.equals(dataServer)) {
				return true;
			}
			else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any error, such as an unreachable server, is treated as "update needed".
		return true;
	}
	
	/**
	 * Legge il JSON salvato localmente<br>
	 * @return il modello con root e impostazioni del catalogo, null se il file non c'è o in caso di errore.<br>
	 */
	private IcatalogJsonModel prendiJsonRootDaLocale() {
		try {
			String directory = SharedData.appDir + jsonFileName;
			File catalog = new File(directory);
			//se il file non c'è ritorna null
			if (!catalog.exists()) {
				return null;
			}

			BufferedReader reader = new BufferedReader(new FileReader(directory));
			StringBuilder sb = new StringBuilder();
			String line;

			// Lines are joined without separators. JSON strings cannot hold raw newlines, so
			// parsing is unchanged.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();

			String jsonString = sb.toString();
			// Expects an object holding the array "d". A missing "d" or an empty array throws, and
			// the method returns null.
			JsonArray jsonArray = new JsonParser().parse(jsonString).getAsJsonObject().getAsJsonArray("d");
			
			Gson gson = new Gson();
			IcatalogJsonModel catalogJsonData = new IcatalogJsonModel();
			catalogJsonData.catalogRoot = gson.fromJson(jsonArray.get(0).toString(), CatalogRoot.class);
			// Settings are read only if a second element exists.
			if (jsonArray.size() > 1) {
				catalogJsonData.settings = gson.fromJson(jsonArray.get(1).toString(), IcatalogSettingsModel.class);
			}

			return catalogJsonData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Scarica il nuovo Json Root dal web e lo salva in maniera persistente<br>
	 * @return	->	il risultato sulla operazione
	 */
	private IcatalogJsonModel scaricaJsonRootDalWeb() {
		try {
			//legge i dati da web service
			String jsonString = JSON.getJSONobject(SharedData.httpHome + jsonUri).toString();
			
			//array "d": oggetto root ed eventuali impostazioni
			JsonArray jsonArray = new JsonParser().parse(jsonString).getAsJsonObject().getAsJsonArray("d");
			
			Gson gson = new Gson();
			IcatalogJsonModel catalogJsonData = new IcatalogJsonModel();
			catalogJsonData.catalogRoot = gson.fromJson(jsonArray.get(0).toString(), CatalogRoot.class);
			if (jsonArray.size() > 1) {
				catalogJsonData.settings = gson.fromJson(jsonArray.get(1).toString(), IcatalogSettingsModel.class);
			}

			// The file and the date are saved only after parsing succeeded, so a bad response
			// keeps the previous copy. The date goes last, so a failed write leaves the old date
			// and the next check downloads again.
			salvaJSON(jsonString);

			BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);
			// serveAggiornamento must have run first in this task to fill dataDaSalvare.
			dbManager.setDateJSON(dataDaSalvare);
			dbManager.close();
			
			return catalogJsonData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Write the json string to the file<br>
	 * @param jsonString	->	the json string returned from webservice
	 */
	private void salvaJSON(String jsonString) throws IOException {
		File json = new File(SharedData.appDir + jsonFileName);
		// The directory is created before the write. FileWriter replaces any existing file.
		File dir = new File(SharedData.appDir);
		if (! dir.exists()) {
			dir.mkdirs();
		}

		BufferedWriter writerBuf = new BufferedWriter(new FileWriter(json));
		writerBuf.write(jsonString);
		writerBuf.close();
	}

	/**
	 * Helper method that gets the current SharedData and returns them in an IcatalogJsonModel object<br>
	 * Used in getting data without fetch Json again from the web
	 * @return	->	the model built from SharedData
	 */
	private IcatalogJsonModel buildActualCatalogJsonData() {
		// Working on actual object
		IcatalogJsonModel catalogJsonData = new IcatalogJsonModel();
		// Returns the same objects held in SharedData, not copies.
		catalogJsonData.catalogRoot = SharedData.catalogRoot;
		catalogJsonData.settings = SharedData.catalogSettings;
		return catalogJsonData;
	}

}
