/*
 * Drives the catalog PDF viewer through the whole app under Robolectric. setUp opens the Italian
 * market, logs the agent in and selects customer C001, so prices from that customer's list are
 * drawn on the pages. The first test reads the page count, a drawn price and the thumbnail labels,
 * then taps a product link and a thumbnail. The second test walks the options menu: it shares a
 * page and the catalog, prints, hides prices and switches on performance mode, checking each
 * choice in the default shared preferences. Printing goes to the Printer shadow, and the test then
 * writes out the adapter it kept.
 */
package it.weblink.catalogs.pdfviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import it.weblink.catalogs.pdfviewer.drawings.PdfPriceSettingsFragment;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.ContentPanelActivity;
import it.weblink.utils.SharedData;
import menu.CenterView;
import model.customers.ModelCustomerSelection;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

/**
 * Registering Printer as a shadow makes every PrintManager.print call in these tests run Printer's
 * method instead of the platform print service.
 */
@Config(shadows = PdfViewerTest.Printer.class)
public class PdfViewerTest extends AppTest {

	/** The print service: keeps the document it is handed. */
	@Implements(PrintManager.class)
	public static class Printer {
		/**
		 * Static so the test can reach the adapter the app passed in; it holds the last one handed
		 * over, across tests, until the next print.
		 */
		static PrintDocumentAdapter document;

		@Implementation
		protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
			document = adapter;
			// The caller gets no PrintJob back, since the test only needs the adapter.
			return null;
		}
	}

	private CenterView center;

	@Before
	public void setUp() throws Exception {
		center = Catalogs.launch("Italia", "it");
		App.login(center, "mario.rossi@example.com", "Agente1");
		ModelCustomerSelection.selectCustomer(center, "C001", null); // as the customers list does when the agent picks C001
	}

	@Test
	public void showsTheCatalogWithThumbnailsAndPricedProductLinks() throws Exception {
		PdfFragment viewer = Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale");
		PDFViewDrawable pages = Catalogs.pdfView(viewer), thumbnails = viewer.requireView().findViewById(R.id.thumbnailRecyclerView);

		assertEquals(12, pages.getPageCount());
		assertEquals(0, pages.getCurrentPage());
		assertTrue(Catalogs.drawnTexts(pages).contains("29,90 €")); // the price of TT-100 in C001's price list, by the link of page 1
		assertEquals(List.of("1", "2"), Catalogs.drawnTexts(thumbnails).subList(0, 2));

		// A tap at a tenth of the width and half the height of page 1 hits the link whose price
		// was drawn, which starts the product panel for TT-100.
		Catalogs.tap(pages, pages.getWidth() / 10f, pages.getHeight() / 2f);
		Intent product = App.nextStarted(ContentPanelActivity.class);
		assertEquals("TT-100", product.getStringExtra("codice"));
		assertTrue(product.getBooleanExtra("fromPDF", false));

		// Taps the thumbnail strip's last pixel column at mid height; the page estimated from that
		// tap must lie past the first and become the viewer's current page.
		int tapped = thumbnails.estimateTappedPage(Catalogs.tap(thumbnails, thumbnails.getWidth() - 1, thumbnails.getHeight() / 2f));
		assertTrue(tapped > 0);
		assertEquals(tapped, pages.getCurrentPage());
	}

	@Test
	public void menuSharesAndPrintsAndKeepsThePriceAndPerformanceSettings() throws Exception {
		PdfFragment viewer = Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale");
		PDFViewDrawable pages = Catalogs.pdfView(viewer);
		// Page index 2 is the third page, so the shared page link ends in generale-3.pdf.
		Catalogs.swipeTo(pages, 2);

		shadowOf(center).clickMenuItem(R.id.action_share_page);
		assertTrue(Catalogs.sharedText().contains(center.getString(R.string.httpHome) + "/upload/generale/generale-3.pdf"));
		shadowOf(center).clickMenuItem(R.id.action_share);
		assertTrue(Catalogs.sharedText().contains(center.getString(R.string.httpHome) + "/pdfcatalog/download?path=/giacomini/cataloghi/generale"));

		shadowOf(center).clickMenuItem(R.id.action_print);
		File printed = File.createTempFile("printed", ".pdf");
		// Writes all pages to a temp file, as the print framework would after layout, so the
		// printed bytes can be compared with the catalog's local file; the empty callback ignores
		// the outcome.
		Printer.document.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY),
				null, new PrintDocumentAdapter.WriteResultCallback() {});
		assertArrayEquals(Files.readAllBytes(SharedData.lastCatalogOpened.getLocalFile().toPath()), Files.readAllBytes(printed.toPath()));

		assertTrue(Catalogs.drawnTexts(pages).contains("12,50 €"));
		shadowOf(center).clickMenuItem(R.id.action_pdfprices);
		// The settings fragment is added asynchronously, so the test polls until the tag
		// "pdf_price_settings" appears before pressing its none button.
		App.idleUntil("the price settings", () -> center.getSupportFragmentManager().findFragmentByTag("pdf_price_settings") != null);
		((PdfPriceSettingsFragment) center.getSupportFragmentManager().findFragmentByTag("pdf_price_settings")).requireView()
				.findViewById(R.id.pricePositionNoneButton).performClick();
		// With position "none" the price is no longer drawn on the page, and the choice is stored
		// as the string "none".
		assertFalse(Catalogs.drawnTexts(pages).contains("12,50 €"));
		assertEquals("none", PreferenceManager.getDefaultSharedPreferences(center).getString("pdf_price_position", ""));

		shadowOf(center).clickMenuItem(R.id.action_performance_mode);
		// Performance mode makes the thumbnail strip INVISIBLE, so it keeps its layout space, and
		// stores "true" as a string, not a boolean.
		App.idleUntil("the thumbnails to go", () -> viewer.requireView().findViewById(R.id.thumbnailContainer).getVisibility() == View.INVISIBLE);
		assertEquals("true", PreferenceManager.getDefaultSharedPreferences(center).getString("pdf_performance_mode", ""));

		shadowOf(center).clickMenuItem(R.id.action_pdfprices);
		App.idleUntil("the price settings", () -> center.getSupportFragmentManager().findFragmentByTag("pdf_price_settings") != null);
		center.recreate(); // a rotation while the price settings are shown: they close, and the app goes on
		// The test passes if draining the main looper after the recreation throws nothing.
		App.idle();
	}
}
