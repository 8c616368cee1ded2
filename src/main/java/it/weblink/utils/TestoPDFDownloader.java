/*
 * Fetches the per-page text of a remote PDF as JSON and stores each page's text, keyed by page
 * number and remote path, through the database manager. doInBackground just runs download, which
 * can also be called directly; failures are only logged.
 */
package it.weblink.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import it.weblink.catalogs.pdfdownloader.PdfDownloadInfo;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Async task che scarica i testi delle pagine di un PDF
 */
public class TestoPDFDownloader extends AsyncTask<Void, Void, Void> {
	private static final String TAG = "TestoPDFDownloader";

	private final Context ctx;
	private final PdfDownloadInfo pdfInfo;

	public TestoPDFDownloader(Context iCtx, PdfDownloadInfo iPdfInfo) {
		ctx = iCtx;
		pdfInfo = iPdfInfo;
	}

	@Override
	protected Void doInBackground(Void... params) {
		download();
		return null;
	}

	public void download() {
		// isPrefix=true is added after the remote path in the query string.
		String url = SharedData.httpHome+ SharedData.urlGetTestoPDF + pdfInfo.getRemotePath() + "&isPrefix=true";

		Log.d("DownloadTestoPDF", "Scarico i testi per il pdf " + pdfInfo.getTitle());

		try {
			JSONObject json = JSON.getJSONobject(url);
			Log.d("DownloadTestoPDF", "Scaricato " + url);
			// The "d" object maps page numbers, as string keys, to page text, next to a STATUS
			// entry.
			JSONObject jsonArray = json.getJSONObject("d");

			Iterator<String> keys = jsonArray.keys();
			while(keys.hasNext()) {
				String keyTemp = keys.next();
				if(keyTemp.equals("STATUS")) continue; //le pagine sono numeri quindi ignora il valore STATUS

				try {
					// Other non-numeric keys are logged and skipped without ending the loop.
					int pageNumber = Integer.parseInt(keyTemp);

					// Each page opens and closes its own database manager.
					BookmarkTextSearchLoginDBManager db = new BookmarkTextSearchLoginDBManager(ctx);
					db.inserisciTesto(pageNumber, pdfInfo.getRemotePath(), jsonArray.getString(keyTemp));
					db.close();

				} catch (NumberFormatException ex) {
					Log.e(TAG, "download pdf texts error: " + keyTemp + " is not a valid PAGE number.");
				}
			}
		} catch (Exception e) {
			// A network or JSON failure ends the whole download, but pages already inserted stay
			// stored.
			Log.d("DownloadTestoPDF", "Errore nello scaricare " + url);
			e.printStackTrace();
		}
	}
}
