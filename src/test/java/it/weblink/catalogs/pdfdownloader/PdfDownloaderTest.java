/*
 * Checks how the catalog downloader treats a local PDF copy against the server. The first open
 * downloads the file and stores its page texts. A reopen with a newer local copy only asks the
 * server for its date. A reopen with an older copy, while the server refuses the file, tries the
 * download again and puts the copy it kept aside back. CompanyServer.requests logs each request,
 * so counting entries gives the number of download attempts.
 */
package it.weblink.catalogs.pdfdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

import it.weblink.utils.SharedData;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class PdfDownloaderTest extends AppTest {

	private static final String REMOTE = "/upload/generale/generale.pdf";

	@Test
	public void downloadsOnceKeepsTheNewerCopyAndPutsItBackWhenTheUpdateFails() {
		CenterView center = Catalogs.launch("Italia", "it");
		Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale");
		File pdf = SharedData.lastCatalogOpened.getLocalFile();
		assertTrue(pdf.exists());
		// Twelve rows, keyed by the remote path, must be stored before the reopen is checked.
		App.idleUntil("the page texts", () -> App.count("upp_ordini_db", "SELECT * FROM testiPDF WHERE catalogo = ?", REMOTE) == 12);

		reopen(center); // the copy is newer than the server's: it is not downloaded again
		// The date query URL-encodes the path, so each slash becomes %2F.
		assertTrue(CompanyServer.requests.contains("GET /pdfcatalog/pdfdate?path=" + REMOTE.replace("/", "%2F")));
		assertEquals(1, Collections.frequency(CompanyServer.requests, "GET " + REMOTE));

		pdf.setLastModified(1_000_000_000_000L); // 2001: older than the server's
		// Marking the remote path unavailable makes this second download fail.
		CompanyServer.unavailable.add(REMOTE);
		reopen(center);
		assertEquals(2, Collections.frequency(CompanyServer.requests, "GET " + REMOTE));
		assertEquals(1_000_000_000_000L, pdf.lastModified()); // the copy kept aside is back
		// The copy kept aside sits beside the PDF with a -backup suffix and must be gone once it
		// has been restored.
		assertFalse(new File(pdf + "-backup").exists());
	}

	private static void reopen(CenterView center) {
		Catalogs.backToIndex(center);
		Catalogs.openCatalog(center, "Catalogo generale");
	}
}
