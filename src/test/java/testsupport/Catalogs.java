package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import it.weblink.catalogs.pdfviewer.PdfFragment;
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
		CenterView center = App.launch();
		chooseMarket(center, country, language);
		return center;
	}

	/** Picks country and language in the open market selector (once the markets database is in) and confirms. */
	public static void chooseMarket(CenterView center, String country, String language) {
		DialogFragment selector = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag(PDFListFragment.MARKET_FRAGMENT_ID);
		assertNotNull("market selector", selector);
		Dialog dialog = selector.getDialog();
		select(dialog.findViewById(R.id.country_spinner), country);
		select(dialog.findViewById(R.id.language_spinner), language);
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idleUntil("the market selector to close", () -> !dialog.isShowing());
	}

	private static void select(Spinner spinner, String value) {
		App.idleUntil("'" + value + "' to be offered", () -> spinner.getAdapter() != null && index(spinner, value) >= 0);
		spinner.setSelection(index(spinner, value));
		App.idleUntil("'" + value + "' to be chosen", () -> value.equals(spinner.getSelectedItem()));
	}

	private static int index(AdapterView<?> view, Object value) {
		for (int i = 0; i < view.getAdapter().getCount(); i++) if (value.equals(view.getAdapter().getItem(i))) return i;
		return -1;
	}

	/** The index list on screen. */
	public static ListView index(CenterView center) {
		Fragment shown = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		assertTrue(String.valueOf(shown), shown instanceof PDFListFragment);
		return shown.requireView().findViewById(R.id.lista);
	}

	/** The rows of the index, as their titles. */
	public static List<String> rows(CenterView center) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < index(center).getCount(); i++) titles.add(((TextView) row(center, i).findViewById(R.id.nome)).getText().toString());
		return titles;
	}

	/** The cell of row i, as the index draws it. */
	public static View row(CenterView center, int i) {
		ListView list = index(center);
		return list.getAdapter().getView(i, null, list);
	}

	/** The cell of the row with this title. */
	public static View row(CenterView center, String title) {
		int i = rows(center).indexOf(title);
		assertTrue(title + " in " + rows(center), i >= 0);
		return row(center, i);
	}

	/** Taps the rows with these titles, one after the other (folders open in place). */
	public static void tap(CenterView center, String... titles) {
		for (String title : titles) {
			int i = rows(center).indexOf(title);
			assertTrue(title + " in " + rows(center), i >= 0);
			index(center).performItemClick(row(center, i), i, i);
			App.idleUntil("the tap on " + title, () -> true);
		}
	}

	/** Opens a catalog from the index and waits until the viewer shows its downloaded PDF. */
	public static PdfFragment openCatalog(CenterView center, String... path) {
		tap(center, path);
		App.idleUntil("the viewer to show the PDF", () -> SharedData.pdfFragment != null && SharedData.pdfFragment.getView() != null
				&& pdfView(SharedData.pdfFragment).getPageCount() > 0);
		return SharedData.pdfFragment;
	}

	public static PDFViewDrawable pdfView(PdfFragment viewer) {
		return viewer.requireView().findViewById(R.id.pdfView);
	}

	/** The texts a view draws (page numbers, price labels). */
	public static List<String> drawnTexts(View view) {
		List<String> texts = new ArrayList<>();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	/** A finger tap at (x, y) of the view, left alone long enough not to become a double tap. */
	public static MotionEvent tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return down;
	}
}
