/*
 * Drives the bookmark popup of a catalog from start to end under Robolectric. It opens the general
 * catalog at its fifth page, adds a bookmark whose suggested title is the catalog name plus the
 * page, renames it, goes back to that page through it, then deletes it. The bookmarks activity is
 * built by hand from the intent the menu item started. Its result intent is passed back to the
 * center view with receiveResult, which stands in for Android's own result delivery. After each
 * save and delete the test counts rows in the bookmarks table.
 */
package it.weblink.catalogs.pdfbookmarks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.firebase.R;
import it.weblink.utils.SharedData;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class BookmarkCatalogoTest extends AppTest {

	@Test
	public void bookmarkIsAddedEditedOpenedAtItsPageAndDeleted() {
		CenterView center = Catalogs.launch("Italia", "it");
		// swipeTo takes a zero-based index, so 4 leaves the viewer on page 5, which the suggested
		// title checked below must carry.
		Catalogs.swipeTo(Catalogs.pdfView(Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale")), 4); // page 5

		Intent request = openBookmarks(center);
		BookmarkCatalogoActivity bookmarks = Robolectric.buildActivity(BookmarkCatalogoActivity.class, request).setup().get();
		bookmarks.findViewById(R.id.btnAddBookmarks).performClick();
		assertEquals("Catalogo generale - Page 5", ((EditText) bookmarks.findViewById(R.id.editTextTitleAddBookmarks)).getText().toString());
		bookmarks.findViewById(R.id.btnSaveAddBookmarks).performClick();
		bookmarks.findViewById(R.id.btnModifyBookmarks).performClick();
		// In edit mode, tapping the title reopens the add form, so the same save button now stores
		// the new title on the existing bookmark.
		cell(bookmarks, R.id.textViewTitleModificaCellaBookmarks).performClick();
		((EditText) bookmarks.findViewById(R.id.editTextTitleAddBookmarks)).setText("Installazioni");
		bookmarks.findViewById(R.id.btnSaveAddBookmarks).performClick();
		assertEquals(1, App.count("upp_ordini_db", "SELECT * FROM bookmarks WHERE title = 'Installazioni'"));

		cell(bookmarks, R.id.textViewTitleCellaBookmarks).performClick();
		// The intent passed here must be the one the menu started, so the center view can match
		// the result to its request.
		shadowOf(center).receiveResult(request, Activity.RESULT_OK, shadowOf(bookmarks).getResultIntent());
		PdfFragment viewer = Catalogs.showing(center, SharedData.pdfFragment);
		assertEquals(4, Catalogs.pdfView(viewer).getCurrentPage()); // page 5 again

		// This is a new request from a fresh menu click, because the earlier intent has already
		// been answered.
		bookmarks = Robolectric.buildActivity(BookmarkCatalogoActivity.class, openBookmarks(center)).setup().get();
		bookmarks.findViewById(R.id.btnModifyBookmarks).performClick();
		// Deleting takes two taps on the cell: its activate button first, then its delete button.
		// After that the table must be empty.
		cell(bookmarks, R.id.btnActiveDeleteBookmarks).performClick();
		cell(bookmarks, R.id.btnDeleteBookmarks).performClick();
		assertEquals(0, App.count("upp_ordini_db", "SELECT * FROM bookmarks"));
	}

	private static Intent openBookmarks(CenterView center) {
		shadowOf(center).clickMenuItem(R.id.action_bookmarks);
		// Returns the intent the menu click started, used both to build the activity and to match
		// its result.
		return App.nextStarted(BookmarkCatalogoActivity.class);
	}

	/** A view of the first bookmark's cell. */
	private static View cell(BookmarkCatalogoActivity bookmarks, int id) {
		ListView list = bookmarks.findViewById(R.id.listaPopoverBookmarks);
		// Passing a null convertView makes getView inflate a new cell for position 0. Views found
		// in it belong to that cell, not to the row on screen, so clicks reach only listeners the
		// adapter sets in getView.
		return list.getAdapter().getView(0, null, list).findViewById(id);
	}
}
