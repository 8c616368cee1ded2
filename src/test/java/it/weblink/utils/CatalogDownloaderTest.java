/*
 * Exercises the download-all flow: it opens the Italian catalog set, picks the download-all menu
 * entry, confirms in the dialog, and waits until every catalog and sample media file exists under
 * the app's files directory, then recreates the activity to check the downloader fragment is
 * dropped.
 */
package it.weblink.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class CatalogDownloaderTest extends AppTest {

	@Test
	public void downloadAllFetchesEveryCatalogAndGallery() {
		CenterView center = Catalogs.launch("Italia", "it");
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.scarica_tutti));
		// The latest dialog is the one the menu click just opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDownloadAll).performClick();

		String app = SharedData.filesDir + SharedData.appName;
		// Downloads finish asynchronously, so the test idles until this holds instead of asserting
		// at once.
		App.idleUntil("the catalogs and the galleries", () -> SharedData.listaCataloghi.getAllCatalogs().stream().allMatch(c -> c.getLocalFile().exists())
				&& new File(app + "/upload/gallery/installazioni/2.jpg").exists() && new File(app + "/upload/gallery/prodotti/1.jpg").exists()
				&& new File(app + "/upload/video/presentazione.mp4").exists() && new File(app + "/upload/video/montaggio.mp4").exists());
		// Checked after idling, so the catalog list is fully loaded.
		assertTrue(SharedData.listaCataloghi.getAllCatalogs().size() >= 5);

		center.recreate(); // a rotation while the downloader shows its result: it closes, as its catalogs are gone
		App.idle();
		assertNull(CenterView.getInstance().getSupportFragmentManager().findFragmentByTag("pdf_downloader"));
	}
}
