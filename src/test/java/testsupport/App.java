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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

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

	/** Runs the main looper (and so the callbacks of background work) until the condition holds, or fails after 20 s. */
	public static void idleUntil(String what, BooleanSupplier condition) {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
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
		Intent[] found = new Intent[1];
		idleUntil(activity.getSimpleName() + " to start", () -> {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
		CenterView center = Robolectric.buildActivity(CenterView.class, menu).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return center;
	}

	/** The number of rows a query finds in one of the app's databases (0 while the file is missing or being written). */
	public static int count(String database, String sql, String... args) {
		File file = new File(SharedData.appDir, "databases/" + database);
		if (!file.exists()) return 0;
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			 Cursor c = db.rawQuery(sql, args)) {
			return c.getCount();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Logs in from the left menu's panel (privacy accepted first, as login requires) and waits for the agent databases. */
	public static void login(CenterView center, String username, String password) {
		GestionePrivacy.setPrivacyAccepted(center, true);
		((EditText) center.findViewById(R.id.usernameEditText)).setText(username);
		((EditText) center.findViewById(R.id.passworkEditText)).setText(password);
		center.findViewById(R.id.loginButton).performClick();
		idleUntil("the agent databases", () -> SharedData.seLogin1 && count("customers", "SELECT * FROM Customers") > 0
				&& count("products", "SELECT * FROM Products") > 0 && count("statistics", "SELECT * FROM sqlite_master") > 0);
		assertNotNull(SharedData.catalogRoot);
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
		answerDialog(null);
		center.findViewById(R.id.addressSpinner).performClick();
		idle();
		ListView destinations = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < destinations.getCount(); i++) destinations.performItemClick(null, i, i);
		answerDialog(null);
		center.findViewById(R.id.btnSend).performClick();
		idle();
		Dialog customer = ShadowDialog.getLatestDialog();
		((EditText) customer.findViewById(R.id.client_et)).setText(SelectedCustomerInfo.NAME);
		customer.findViewById(R.id.btn_yes).performClick();
		answerDialog(null);
	}

	/** Swipes a list's row to the left with a finger (the cart's and the orders list's row gesture). */
	public static void swipe(RecyclerView rows, int row) {
		View cell = rows.getChildAt(row);
		float y = cell.getTop() + cell.getHeight() / 2f, x = rows.getWidth() - 20;
		long t = SystemClock.uptimeMillis();
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 100, y, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 1000, y, 0));
		idle();
		idle();
	}

	/** Answers the dialog shown last: types the text into its field (if given) and presses its OK button. */
	public static void answerDialog(String text) {
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (text != null) ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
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
