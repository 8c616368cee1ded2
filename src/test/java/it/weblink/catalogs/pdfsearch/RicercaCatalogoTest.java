/*
 * Searches the text of the opened general catalog for a word and follows the single result back
 * into the viewer. The test waits until the page texts are stored, then builds the search activity
 * from the intent the find menu item started. It fires the keyboard's search action, reads the
 * first result cell, and hands the activity's result intent back to the center view.
 */
package it.weblink.catalogs.pdfsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class RicercaCatalogoTest extends AppTest {

	@Test
	public void searchFindsThePageOfAWordAndTheViewerJumpsThere() {
		CenterView center = Catalogs.launch("Italia", "it");
		PdfFragment viewer = Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale");
		// Search reads the stored page texts, so it may run only once all twelve rows exist.
		App.idleUntil("the page texts", () -> App.count("upp_ordini_db", "SELECT * FROM testiPDF") == 12);

		shadowOf(center).clickMenuItem(R.id.action_find);
		Intent request = App.nextStarted(RicercaCatalogoActivity.class);
		RicercaCatalogoActivity search = Robolectric.buildActivity(RicercaCatalogoActivity.class, request).setup().get();
		EditText query = search.findViewById(R.id.editTextSearchPopover);
		query.setText("multistrato");
		// This runs the search the way the keyboard's search key does, with no button involved.
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		ListView results = search.findViewById(R.id.listaPopover);
		assertEquals(1, results.getCount());
		View page = results.getAdapter().getView(0, null, results);
		assertEquals("Page 8", ((TextView) page.findViewById(R.id.TextViewTitoloCellaRicercaPopover)).getText().toString());
		String snippet = ((TextView) page.findViewById(R.id.TextViewSnippetCellaRicercaPopover)).getText().toString();
		// The snippet shows the matched word in square brackets, and it doubles as the failure
		// message.
		assertTrue(snippet, snippet.contains("[multistrato]"));
		page.performClick();
		shadowOf(center).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		// Zero-based index 7 is page 8, the page the result cell named.
		assertEquals(7, Catalogs.pdfView(viewer).getCurrentPage());
	}
}
