package it.weblink.catalogs.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.ContentPanelActivity;
import menu.CenterView;
import model.customers.ModelCustomerSelection;
import server.CompanyServer;
import testsupport.App;
import testsupport.Catalogs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-land")
public class PdfViewerTest {

	@Before
	public void setUp() throws Exception {
		App.startBackend();
	}

	@After
	public void tearDown() {
		CompanyServer.stop();
	}

	@Test
	public void showsTheCatalogWithThumbnailsAndPricedProductLinks() throws Exception {
		CenterView center = Catalogs.launch("Italia", "it");
		App.login(center, "mario.rossi@example.com", "Agente1");
		ModelCustomerSelection.selectCustomer(center, "C001", null); // as the customers list does when the agent picks C001
		PdfFragment viewer = Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale");
		PDFViewDrawable pages = Catalogs.pdfView(viewer), thumbnails = viewer.requireView().findViewById(R.id.thumbnailRecyclerView);

		assertEquals(12, pages.getPageCount());
		assertEquals(0, pages.getCurrentPage());
		assertTrue(Catalogs.drawnTexts(pages).contains("29,90 €")); // the price of TT-100 in C001's price list, by the link of page 1
		assertEquals(List.of("1", "2"), Catalogs.drawnTexts(thumbnails).subList(0, 2));

		Catalogs.tap(pages, pages.getWidth() / 10f, pages.getHeight() / 2f);
		Intent product = App.nextStarted(ContentPanelActivity.class);
		assertEquals("TT-100", product.getStringExtra("codice"));
		assertTrue(product.getBooleanExtra("fromPDF", false));

		int tapped = thumbnails.estimateTappedPage(Catalogs.tap(thumbnails, thumbnails.getWidth() - 1, thumbnails.getHeight() / 2f));
		assertTrue(tapped > 0);
		assertEquals(tapped, pages.getCurrentPage());
	}
}
