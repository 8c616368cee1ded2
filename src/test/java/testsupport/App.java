package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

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

	/** The first column of the first row a query finds in one of the app's databases (null if none). */
	public static String value(String database, String sql, String... args) {
		File file = new File(SharedData.appDir, "databases/" + database);
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			 Cursor c = db.rawQuery(sql, args)) {
			return c.moveToFirst() ? c.getString(0) : null;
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

	/** Clicks the left menu's item (agent menu or main menu) that shows the given text. */
	public static void menu(CenterView center, int label) {
		String text = center.getString(label);
		for (int list : new int[]{R.id.agentListView, R.id.listaMenuLeft}) {
			ListView lv = center.findViewById(list);
			for (int i = 0; i < lv.getAdapter().getCount(); i++) {
				View row = lv.getAdapter().getView(i, null, lv);
				TextView tv = row.findViewById(R.id.textViewCellaSlideMenuLeftNormal);
				if (tv != null && text.contentEquals(tv.getText())) {
					lv.performItemClick(row, i, 0);
					shadowOf(Looper.getMainLooper()).idle();
					return;
				}
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	/** The fragment the main screen shows. */
	public static Fragment shown(CenterView center) {
		return center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
	}

	/** The texts a view shows, " | "-separated, with the rows of its lists (all rows, drawn or not). */
	public static String texts(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
		} else if (view instanceof androidx.recyclerview.widget.RecyclerView) {
			androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
			@SuppressWarnings("unchecked") androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a =
					(androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
			for (int i = 0; a != null && i < a.getItemCount(); i++) {
				androidx.recyclerview.widget.RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(i));
				a.bindViewHolder(holder, i);
				collect(holder.itemView, out);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
