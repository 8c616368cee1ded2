/*
 * Checks the catalog index list. It covers which rows a market and a login show, and folders that
 * expand and collapse in place. It covers the download, share and delete actions of a row's menu,
 * with the status dot following the local file. It also covers the market selector, which saves
 * country and language in the default shared preferences and filters the index by them.
 */
package it.weblink.indice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import it.weblink.utils.SharedData;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class CatalogIndexTest extends AppTest {

	@Test
	public void indexShowsTheTreeForTheLoginWithFoldersOpeningInPlace() {
		CenterView center = Catalogs.launch("Italia", "it");
		assertEquals(List.of("Cataloghi", "Schede tecniche", "Galleria prodotti", "Video"), Catalogs.rows(center)); // no English folder
		// Tapping a folder row inserts its children right after it; tapping it again removes them,
		// as the logged-in case below shows.
		Catalogs.tap(center, "Cataloghi");
		assertEquals(List.of("Cataloghi", "Catalogo generale", "Schede tecniche", "Galleria prodotti", "Video"), Catalogs.rows(center));
		// dotempty marks a catalog with no local copy; it becomes dotfull once the PDF is
		// downloaded.
		assertEquals(R.drawable.dotempty, Catalogs.status(center, "Catalogo generale"));

		App.login(center, "mario.rossi@example.com", "Agente1");
		Catalogs.tap(center, "Cataloghi");
		// After the login the same folder also lists the two price lists.
		assertEquals(List.of("Cataloghi", "Catalogo generale", "Listino prezzi", "Listino progettisti", "Schede tecniche", "Galleria prodotti",
				"Video"), Catalogs.rows(center));
		Catalogs.tap(center, "Cataloghi");
		assertEquals(List.of("Cataloghi", "Schede tecniche", "Galleria prodotti", "Video"), Catalogs.rows(center));

		Catalogs.tap(center, "Cataloghi");
		center.createCenterViewLogo(); // the agent logs out away from the index, which then drops the logged-in catalogs
		App.clickMenu(center, R.id.agentListView, center.getString(R.string.logout));
		// Rebuilding the index after the logout must leave the logged-in price lists out.
		center.createListaCataloghi();
		App.idle();
		assertFalse(Catalogs.rows(center).contains("Listino prezzi"));
	}

	@Test
	public void catalogMenuDownloadsSharesAndDeletesTheCatalog() {
		CenterView center = Catalogs.launch("Italia", "it");
		Catalogs.tap(center, "Cataloghi");
		File pdf = SharedData.listaCataloghi.findICatalogNode("/giacomini/cataloghi/generale").getLocalFile();

		Catalogs.rowMenu(center, "Catalogo generale", R.id.menu_download);
		// The download runs in the background, so the test waits for both the file and the row's
		// dot.
		App.idleUntil("the download", () -> pdf.exists() && Catalogs.status(center, "Catalogo generale") == R.drawable.dotfull);

		Catalogs.rowMenu(center, "Catalogo generale", R.id.menu_share);
		assertTrue(Catalogs.sharedText().contains(center.getString(R.string.httpHome) + "/pdfcatalog/download?path=/giacomini/cataloghi/generale"));

		Catalogs.rowMenu(center, "Catalogo generale", R.id.menu_delete);
		// The delete asks for confirmation, and the confirming button carries the id
		// btnDownloadCatalog.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDownloadCatalog).performClick();
		assertFalse(pdf.exists());
		assertEquals(R.drawable.dotempty, Catalogs.status(center, "Catalogo generale"));
	}

	@Test
	public void marketSelectorSavesCountryAndLanguageAndFiltersTheIndex() {
		CenterView center = Catalogs.launch();
		Catalogs.chooseMarket(center, "United Kingdom", "en");

		// The market list comes from the company table of the markets database, which has 5 rows
		// in this data.
		assertEquals(5, App.count("markets", "SELECT * FROM company"));
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(center);
		assertEquals("United Kingdom", preferences.getString("market_country", ""));
		assertEquals("en", preferences.getString("market_language", ""));
		// The market label joins country and language with " - ".
		assertEquals("United Kingdom - en", ((TextView) center.findViewById(R.id.market_value)).getText().toString());
		assertTrue(Catalogs.rows(center).contains("General catalogue")); // in English, for the UK market

		center.findViewById(R.id.market_button).performClick();
		Catalogs.chooseMarket(center, "Deutschland", "en");
		// Same language with another country: in this data the English general catalogue belongs
		// to the UK market only.
		assertFalse(Catalogs.rows(center).contains("General catalogue"));

		center.findViewById(R.id.market_button).performClick();
		App.idle();
		center.recreate(); // a rotation while the selector is shown: it closes, as its listener is gone
		App.idle();
		// The tag is looked up on the current CenterView instance, since recreate replaces the
		// activity.
		assertNull(CenterView.getInstance().getSupportFragmentManager().findFragmentByTag(PDFListFragment.MARKET_FRAGMENT_ID));
	}
}
