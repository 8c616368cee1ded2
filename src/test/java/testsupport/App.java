package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.firebase.R;
import it.weblink.privacy.GestionePrivacy;
import it.weblink.utils.SharedData;
import menu.CenterView;
import menu.splash.ActivitySplashScreen;
import server.CompanyServer;

/** Drives the app as a user would: the stand-in backend on Wi-Fi, the launcher, the left menu's login panel. */
public final class App {

	private App() {
	}

	/** Starts the stand-in backend and puts the device on Wi-Fi. */
	public static void startBackend() throws Exception {
		CompanyServer.start();
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Runs the main looper (and so the callbacks of background work, and delayed tasks as the clock goes on) until the condition holds, or fails after 20 s. */
	public static void idleUntil(String what, BooleanSupplier condition) {
		// 400 steps of 50 ms give 20 s of looper time. The real sleep between steps lets the
		// backend and background threads run, so wall time is roughly twice that.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// The condition is checked only after idling, so even a condition that already holds
			// runs one step.
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting for " + what + "; backend got " + CompanyServer.requests);
	}

	/** The next activity the app started, once it is of the given class (the others started meanwhile are skipped). */
	public static Intent nextStarted(Class<? extends Activity> activity) {
		// A one-element array, because the lambda can only capture effectively final locals.
		Intent[] found = new Intent[1];
		idleUntil(activity.getSimpleName() + " to start", () -> {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Intents of other classes are taken off the list and lost.
			if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName()))
				found[0] = next;
			return found[0] != null;
		});
		return found[0];
	}

	/** Launches the app from its launcher and follows the splash into the main screen. */
	public static CenterView launch() {
		Robolectric.buildActivity(ActivitySplashScreen.class).setup();
		Intent menu = nextStarted(CenterView.class);
		// CenterView is built from the splash's own intent, so its extras reach the main screen.
		CenterView center = Robolectric.buildActivity(CenterView.class, menu).setup().get();
		// Runs the work posted during setup before the caller looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return center;
	}

	/** The number of rows a query finds in one of the app's databases (in appDir/databases or the app's database folder; 0 while the file is missing or being written). */
	public static int count(String database, String sql, String... args) {
		File file = new File(SharedData.appDir, "databases/" + database);
		// The fallback is the folder that SQLiteOpenHelper databases live in.
		if (!file.exists()) file = RuntimeEnvironment.getApplication().getDatabasePath(database); // SQLiteOpenHelper's own
		if (!file.exists()) return 0;
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			 Cursor c = db.rawQuery(sql, args)) {
			return c.getCount();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** The first column of the first row a query finds in one of the app's databases (null if none). */
	public static String value(String database, String sql, String... args) {
		// There is no fallback folder and no catch here: a missing file or a bad query throws.
		File file = new File(SharedData.appDir, "databases/" + database);
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			 Cursor c = db.rawQuery(sql, args)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	/** Runs SQL on one of the app's databases in appDir/databases, opened as the app opens it (created from its seed). */
	public static void exec(String database, String sql) {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication(), database);
		db.open();
		db.executeQuery(sql);
		db.close();
	}

	/** Types the credentials into the left menu's login panel and presses its login button. */
	public static void submitLogin(CenterView center, String username, String password) {
		((EditText) center.findViewById(R.id.usernameEditText)).setText(username);
		((EditText) center.findViewById(R.id.passworkEditText)).setText(password);
		center.findViewById(R.id.loginButton).performClick();
	}

	/** Logs in from the left menu's panel (privacy accepted first, as login requires) and waits for the agent databases. */
	public static void login(CenterView center, String username, String password) {
		GestionePrivacy.setPrivacyAccepted(center, true);
		submitLogin(center, username, password);
		// All three agent databases must have content. For statistics, any schema object counts.
		idleUntil("the agent databases", () -> SharedData.seLogin1 && count("customers", "SELECT * FROM Customers") > 0
				&& count("products", "SELECT * FROM Products") > 0 && count("statistics", "SELECT * FROM sqlite_master") > 0);
		assertNotNull(SharedData.catalogRoot);
	}

	/** Swipes a row of a list with a finger across most of its width, to the right or to the left. */
	public static void swipe(RecyclerView list, int position, boolean right) {
		View row = list.getLayoutManager().findViewByPosition(position);
		// The finger runs through the row's middle, from 5% to 95% of the width or the reverse.
		// For a width of 1000: right goes 50 to 950, left goes 950 to 50.
		float y = row.getTop() + row.getHeight() / 2f, from = list.getWidth() * (right ? 0.05f : 0.95f), to = list.getWidth() - from;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		// Ten moves 20 ms apart, then up at 220 ms, so the gesture crosses most of the width in
		// about 0.2 s.
		for (int i = 1; i <= 10; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, to, y, 0));
		// Two seconds let the swipe's animation and any dialog it opens complete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}
	/** The text a view shows: its TextViews' texts, depth first, one per line. */
	public static String texts(View view) {
		// A TextView's text is taken whole and its subtree is not visited.
		if (view instanceof TextView) return ((TextView) view).getText() + "\n";
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	/** Clicks the row that shows the label in a list of the left menu (R.id.listaMenuLeft or R.id.agentListView). */
	public static void clickMenu(CenterView center, int list, String label) {
		ListView menu = center.findViewById(list);
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (menu.getAdapter().isEnabled(i) && texts(menu.getAdapter().getView(i, null, menu)).contains(label + "\n")) {
				menu.performItemClick(null, i, 0);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		throw new AssertionError(label + " is not in the menu");
	}

	/** The screen shown in the centre of the main screen (once the pending fragment transactions have run). */
	public static Fragment shown(CenterView center) {
		shadowOf(Looper.getMainLooper()).idle();
		return center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
	}

	/** Every row of a RecyclerView as it shows when scrolled to: its visible, non-empty texts joined by " | ". */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static List<String> rows(RecyclerView list) {
		RecyclerView.Adapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Every row gets a fresh holder bound outside the list, so rows never scrolled into
			// view are included.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			rows.add(String.join(" | ", shownTexts(holder.itemView, new ArrayList<>())));
		}
		return rows;
	}

	private static List<String> shownTexts(View view, List<String> texts) {
		// A view that is not VISIBLE hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return texts;
		if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), texts);
		return texts;
	}

	/** Clicks the left menu's item (agent menu or main menu) that shows the given text. */
	public static void menu(CenterView center, int label) {
		try {
			clickMenu(center, R.id.agentListView, center.getString(label));
		} catch (AssertionError notInTheAgentMenu) {
			clickMenu(center, R.id.listaMenuLeft, center.getString(label));
		}
	}

	/** The texts a view shows, " | "-separated, with the rows of its lists (all rows, drawn or not). */
	public static String allTexts(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
		// Adapter views are read row by row through the adapter, and not also through their
		// children, so no row is counted twice.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
		} else if (view instanceof RecyclerView) {
			RecyclerView list = (RecyclerView) view;
			@SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> a =
					(RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
			for (int i = 0; a != null && i < a.getItemCount(); i++) {
				RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(i));
				a.bindViewHolder(holder, i);
				collect(holder.itemView, out);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}

	/** Runs the main looper for a tenth of a second: its tasks and the frames that lay the screen out. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Launches the app, logs the sample agent in and selects the named customer. */
	public static CenterView startWithCustomer(String name) {
		CenterView center = launch();
		login(center, "mario.rossi@example.com", "Agente1");
		selectCustomer(center, name);
		return center;
	}

	/** Selects a customer as the customers screen does: its tab, a search by name, a tap on the first row found;
	 *  waits for the customer's articles (ProductsView). */
	public static void selectCustomer(CenterView center, String name) {
		center.onOrdersTabButtonPressed(R.id.action_open_customers);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) center.findViewById(R.id.editTextCustomerResearch)).setText(name);
		ListView list = center.findViewById(R.id.customersList);
		// Row 0 of the filtered list is tapped, so the name must bring that customer first; the
		// wait checks that NAME matches it.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		idleUntil("the customer's articles", () -> name.equals(SelectedCustomerInfo.NAME)
				&& count("products", "SELECT * FROM ProductsView") > 0);
	}

	/** Searches the article panel (the toolbar's articles button opens it) and answers its list. */
	public static ListView searchArticles(CenterView center, String text) {
		center.articlesButton.performClick();
		idle();
		EditText field = center.findViewById(R.id.edtSearch);
		field.setText(text);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle();
		return center.findViewById(R.id.lista);
	}

	/** Puts an article in the selected customer's cart from the article panel: its code, the quantity, the cart button. */
	public static void addToCart(CenterView center, String code, String quantity) {
		ListView list = searchArticles(center, code);
		// getChildAt(0) is the first row laid out, which needs the idle after the search.
		list.getChildAt(0).findViewById(R.id.edtQty).performClick();
		answerDialog(quantity);
		list.getChildAt(0).findViewById(R.id.btnAddCart).performClick();
		idle();
	}

	/** Creates the orders of the cart as Giacomini's cart screen wants: project, reference and date, every destination,
	 *  the create button, the customer's data (InfoCustomerAlert) confirmed with the customer's name, then OK. */
	public static void createOrders(CenterView center) {
		center.onOrdersTabButtonPressed(R.id.action_open_cart);
		idle();
		((EditText) center.findViewById(R.id.et_project)).setText("Bagno tipo A");
		((EditText) center.findViewById(R.id.et_reference)).setText("RIF-7");
		center.findViewById(R.id.editTextDate).performClick();
		// The date dialog is accepted with the date it offers.
		answerDialog(null);
		center.findViewById(R.id.addressSpinner).performClick();
		idle();
		ListView destinations = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// Every destination is checked before the choice is confirmed.
		for (int i = 0; i < destinations.getCount(); i++) destinations.performItemClick(null, i, i);
		answerDialog(null);
		center.findViewById(R.id.btnSend).performClick();
		idle();
		Dialog customer = ShadowDialog.getLatestDialog();
		((EditText) customer.findViewById(R.id.client_et)).setText(SelectedCustomerInfo.NAME);
		customer.findViewById(R.id.btn_yes).performClick();
		answerDialog(null);
	}

	/** Answers the dialog shown last: types the text into its field (if given) and presses its OK button. */
	public static void answerDialog(String text) {
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only the first EditText found depth-first is filled; with null text the dialog is just
		// confirmed.
		if (text != null) ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
		// android.R.id.button1 is the positive button of the platform's dialogs.
		dialog.findViewById(android.R.id.button1).performClick();
		idle();
	}

	/** The first view of the given class in a view tree (depth first), or null. */
	public static View find(View view, Class<? extends View> type) {
		if (type.isInstance(view)) return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		return null;
	}
}
