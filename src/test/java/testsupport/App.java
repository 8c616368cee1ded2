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
import android.widget.EditText;

import java.io.File;
import java.time.Duration;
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

	/** Runs the main looper (and so the callbacks of background work, and delayed tasks as the clock goes on) until the condition holds, or fails after 20 s. */
	public static void idleUntil(String what, BooleanSupplier condition) {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
}
