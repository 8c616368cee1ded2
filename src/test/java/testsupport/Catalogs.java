package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.firebase.R;
import it.weblink.indice.PDFListFragment;
import it.weblink.utils.SharedData;
import menu.CenterView;

/** Drives the catalog index and the PDF viewer as a user would. */
public final class Catalogs {

	private Catalogs() {
	}

	/** Launches the app and picks the market in the selector that the index opens on first start. */
	public static CenterView launch(String country, String language) {
		CenterView center = launch();
		chooseMarket(center, country, language);
		return center;
	}

	/** Launches the app as a new process would: without the screens and the customer a test before left in static fields. */
	public static CenterView launch() {
		// Robolectric runs every test in the same JVM, so static fields keep what the test before
		// left unless cleared here.
		SharedData.indiceTemp = null;
		SharedData.pdfFragment = null;
		SharedData.galleryTemp = null;
		PDFListFragment.isIndexLastOpened = false;
		SelectedCustomerInfo.CODE = "";
		// Set from this test's environment, not left over from an earlier test.
		SharedData.filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Weblinksrl" + File.separator;
		return App.launch();
	}

	/** Picks country and language in the open market selector (once the markets database is in) and confirms. */
	public static void chooseMarket(CenterView center, String country, String language) {
		// The selector opens only once the markets database is in, so its fragment may not exist
		// yet.
		App.idleUntil("the market selector", () -> center.getSupportFragmentManager().findFragmentByTag(PDFListFragment.MARKET_FRAGMENT_ID) != null);
		Dialog dialog = ((DialogFragment) center.getSupportFragmentManager().findFragmentByTag(PDFListFragment.MARKET_FRAGMENT_ID)).getDialog();
		select(dialog.findViewById(R.id.country_spinner), country);
		select(dialog.findViewById(R.id.language_spinner), language);
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog reference is taken once, before the click, so this wait still works after the
		// fragment is gone.
		App.idleUntil("the market selector to close", () -> !dialog.isShowing());
	}

	private static void select(Spinner spinner, String value) {
		// The spinner's entries can arrive after the dialog shows, so both the adapter and the
		// value are waited for.
		App.idleUntil("'" + value + "' to be offered", () -> spinner.getAdapter() != null && index(spinner, value) >= 0);
		spinner.setSelection(index(spinner, value));
		App.idleUntil("'" + value + "' to be chosen", () -> value.equals(spinner.getSelectedItem()));
	}

	private static int index(AdapterView<?> view, Object value) {
		// Matches with equals, so the value must have the same type as the adapter's items.
		// Returns -1 when nothing matches.
		for (int i = 0; i < view.getAdapter().getCount(); i++) if (value.equals(view.getAdapter().getItem(i))) return i;
		return -1;
	}

	/** Goes back to the index with the toolbar's index button. */
	public static void backToIndex(CenterView center) {
		center.indexButton.performClick();
		App.idleUntil("the index", () -> center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider) instanceof PDFListFragment);
	}

	/** The index list on screen. */
	public static ListView index(CenterView center) {
		Fragment shown = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		assertTrue(String.valueOf(shown), shown instanceof PDFListFragment);
		return shown.requireView().findViewById(R.id.lista);
	}

	/** The rows of the index, as their titles. */
	public static List<String> rows(CenterView center) {
		ListView list = index(center);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.nome)).getText().toString());
		return titles;
	}

	/** The cell of the row with this title, as on screen. */
	public static View cell(CenterView center, String title) {
		ListView list = index(center);
		int i = rows(center).indexOf(title);
		assertTrue(title + " in " + rows(center), i >= 0);
		// getChildAt counts from the first visible row. A row scrolled off screen gives null and
		// falls back to a new view that is not attached to the list.
		View cell = list.getChildAt(i - list.getFirstVisiblePosition());
		return cell != null ? cell : list.getAdapter().getView(i, null, list);
	}

	/** The download state dot of a row (R.drawable.dotfull, dothalf or dotempty). */
	public static int status(CenterView center, String title) {
		ListView list = index(center);
		// Builds a fresh view from the adapter, so this reads the row's current state even when
		// its cell is off screen.
		View cell = list.getAdapter().getView(rows(center).indexOf(title), null, list);
		return shadowOf(((ImageView) cell.findViewById(R.id.imgstatus)).getDrawable()).getCreatedFromResId();
	}

	/** Taps the rows with these titles, one after the other (folders open in place). */
	public static void tap(CenterView center, String... titles) {
		for (String title : titles) {
			// Rows are read again for each title, because tapping a folder changes the list in
			// place.
			int i = rows(center).indexOf(title);
			assertTrue(title + " in " + rows(center), i >= 0);
			index(center).performItemClick(cell(center, title), i, i);
			App.idleUntil("the tap on " + title, () -> true);
		}
	}

	/** Opens the three-dots menu of a row and chooses an item of it. */
	public static void rowMenu(CenterView center, String title, int item) {
		cell(center, title).findViewById(R.id.threedots).performClick();
		// The popup is the most recent one the app opened, which is the one the three-dots click
		// just opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView();
		for (int i = 0; i < list.getCount(); i++) {
			// `item` is a menu item id, compared with each entry's getItemId.
			if (((MenuItem) list.getItemAtPosition(i)).getItemId() == item) {
				list.performItemClick(list.getChildAt(i), i, i);
				App.idleUntil("the menu choice", () -> true);
				return;
			}
		}
		fail("no such item in the menu of " + title);
	}

	/** Opens a catalog from the index and waits until the viewer shows its PDF. */
	public static PdfFragment openCatalog(CenterView center, String... path) {
		tap(center, path);
		// Waiting here only until the viewer fragment exists. showing then waits for its download
		// and pages.
		App.idleUntil("the viewer", () -> SharedData.pdfFragment != null);
		return showing(center, SharedData.pdfFragment);
	}

	/** Waits until the viewer is done downloading and shows its PDF. */
	public static PdfFragment showing(FragmentActivity activity, PdfFragment viewer) {
		// The download fragment stays while the file is fetched. The page count is zero until the
		// PDF is loaded.
		App.idleUntil("the viewer to show the PDF", () -> activity.getSupportFragmentManager().findFragmentByTag("pdf_downloader") == null
				&& viewer.getView() != null && pdfView(viewer).getPageCount() > 0);
		return viewer;
	}

	public static PDFViewDrawable pdfView(PdfFragment viewer) {
		return viewer.requireView().findViewById(R.id.pdfView);
	}

	/** Swipes the pages to the left until the viewer shows page index `page`. */
	public static void swipeTo(PDFViewDrawable pages, int page) {
		// Stops after 20 swipes, so a page that can't be reached fails the assertion instead of
		// looping forever.
		for (int i = 0; i < 20 && pages.getCurrentPage() < page; i++) {
			long t = SystemClock.uptimeMillis();
			float y = pages.getHeight() / 2f;
			// A right-to-left drag over 60% of the width in 40 ms moves forward one page. Pages
			// are counted from 0.
			pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pages.getWidth() * 0.8f, y, 0));
			pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, pages.getWidth() * 0.5f, y, 0));
			pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, pages.getWidth() * 0.2f, y, 0));
			// Lets the fling and the page change settle before the page is checked again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		assertEquals(page, pages.getCurrentPage());
	}

	/** A finger tap at (x, y) of the view, left alone long enough not to become a double tap. */
	public static MotionEvent tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// 500 ms is longer than Android's 300 ms double-tap timeout, so the tap is confirmed as a
		// single tap. Returns the down event so callers can pass it on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return down;
	}

	/** The texts a view draws (page numbers, price labels). */
	public static List<String> drawnTexts(View view) {
		List<String> texts = new ArrayList<>();
		// The view must be laid out, because a bitmap with zero width or height can't be created.
		// Only this drawText overload is recorded.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	/** The text of the next e-mail the app offers to send (through the chooser). */
	public static String sharedText() {
		Intent chooser;
		// Consumes every started activity up to the first chooser. A null means none is left, and
		// the assertion below then fails.
		do chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction()));
		assertNotNull("an e-mail to send", chooser);
		// The e-mail text is in the intent wrapped inside the chooser, not in the chooser itself.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}
}
