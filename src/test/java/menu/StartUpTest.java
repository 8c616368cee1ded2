/*
 * Checks the app's start-up against CompanyServer, whose requests list records each request line.
 * The first launch must fetch the Giacomini catalog JSON and show the index. A first start with
 * the backend down must show an error and succeed once it is back. A second start must rebuild the
 * catalog from the local copy with no catalog request, and sincronizza must then ask for the
 * dates. Login must download the agent's customers and statistics and store their download dates.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.indice.PDFListFragment;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.SharedData;
import menu.splash.ActivitySplashScreen;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

public class StartUpTest extends AppTest {

	@Test
	public void launcherDownloadsTheCatalogAndOpensTheIndex() {
		CenterView center = App.launch();

		assertTrue(CompanyServer.requests.toString(), CompanyServer.requests.contains("GET /catalog/getjson?catalogroot=giacomini"));
		assertEquals("Giacomini", SharedData.catalogRoot.Title);
		Fragment shown = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		assertTrue(String.valueOf(shown), shown instanceof PDFListFragment);
	}

	@Test
	public void aFirstStartWithTheBackendDownIsTriedAgainTheSameDay() throws Exception {
		// Stopping the backend before the splash makes the first catalog request fail. The toast
		// must begin with the error_occurred text, which may be followed by details.
		CompanyServer.stop();
		Robolectric.buildActivity(ActivitySplashScreen.class).setup();
		App.idleUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(RuntimeEnvironment.getApplication().getString(R.string.error_occurred)));

		CompanyServer.start();
		App.launch();
		assertEquals("Giacomini", SharedData.catalogRoot.Title);
	}

	@Test
	public void aLaterStartTheSameDayReadsTheLocalCopyAndSincronizzaAsksAgain() {
		App.launch();
		CompanyServer.requests.clear();
		// Clearing both the request log and the loaded catalog root means the second launch has to
		// rebuild the root, and it must do so without any /catalog/ request.
		SharedData.catalogRoot = null;

		CenterView center = App.launch();
		assertEquals("Giacomini", SharedData.catalogRoot.Title);
		assertTrue(CompanyServer.requests.toString(), CompanyServer.requests.stream().noneMatch(r -> r.contains("/catalog/")));

		App.login(center, "mario.rossi@example.com", "Agente1");
		CompanyServer.requests.clear();
		LeftViewFragment menu = (LeftViewFragment) center.getSupportFragmentManager().findFragmentById(R.id.leftMenuSlider);
		// sincronizza opens no screen, so its position is looked up in tipiAgente and clicked
		// directly. It must ask for the catalog's date and for agent A01's statistics date.
		int sync = menu.tipiAgente.indexOf("sincronizza");
		menu.listaAgente.performItemClick(null, sync, sync);
		App.idleUntil("the refresh", () -> CompanyServer.requests.contains("GET /catalog/getjsondate?catalogroot=giacomini")
				&& CompanyServer.requests.stream().anyMatch(r -> r.startsWith("GET /db/statistics/date?agent=A01")));
	}

	@Test
	public void loginDownloadsTheAgentDatabases() {
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");

		assertEquals("A01", AgentInfo.CODE);
		assertTrue(CompanyServer.requests.toString(), CompanyServer.requests.stream().anyMatch(r -> r.startsWith("GET /db/customers?agent=A01")));
		// Three customer rows are expected from the backend's data for agent A01.
		assertEquals(3, App.count("customers", "SELECT * FROM Customers"));
		BookmarkTextSearchLoginDBManager settings = new BookmarkTextSearchLoginDBManager(center);
		// Each stored date must begin with a four-digit year, a two-digit month and day and a
		// space, with anything after it.
		assertTrue(settings.getDateDBCustomers().matches("\\d{4}-\\d\\d-\\d\\d .*"));
		assertTrue(settings.getDateDBStatistics().matches("\\d{4}-\\d\\d-\\d\\d .*"));
		settings.close();
	}
}
