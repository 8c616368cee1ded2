/*
 * Opens screens from the side menus and checks what each one shows or starts. These are the
 * contacts page with its map marker and social link, the web page and password pages in the in-app
 * WebView, the device info page and its mail, and the backup and restore of orders. Each test
 * launches its own center view and logs in first when it needs the agent menu. Results come from
 * the fragment App.shown reports, from activities the shadow application records as started, and
 * from CompanyServer's request log.
 */
package it.weblink.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import it.weblink.firebase.R;
import it.weblink.info_azienda.ContattiFragment;
import it.weblink.utils.SharedData;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

public class MenuScreensTest extends AppTest {

	@Test
	public void contactsShowTheCompanyOnTheMapWithItsLinks() {
		CenterView center = App.launch();
		// Granting the permission up front lets the map turn on my-location, which is checked
		// below.
		shadowOf(center.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.contatti));
		ContattiFragment contacts = (ContattiFragment) App.shown(center);
		View view = contacts.requireView();
		// The address line and the site line must appear together, separated by newlines.
		assertTrue(App.texts(view), App.texts(view).contains("Via Roma 1, 28017 San Maurizio d'Opaglio (NO)\nhttps://www.example.com\n"));
		assertEquals("info@example.com", ((ListView) view.findViewById(R.id.emailListView)).getAdapter().getItem(0));

		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) contacts.getChildFragmentManager().findFragmentById(R.id.map_frame)).getMapAsync(m -> map[0] = m);
		// The map arrives through a callback that stores it in the one-element array, and the test
		// idles until it is set.
		App.idleUntil("the map", () -> map[0] != null);
		Marker marker = map[0].getMarkers().get(0);
		// The marker sits at the company's coordinates, with its info window open and my-location
		// on.
		assertEquals(new LatLng(45.7741, 8.3965), marker.getPosition());
		assertTrue(marker.isInfoWindowShown() && map[0].isMyLocationEnabled());

		view.findViewById(R.id.facebookButton).performClick();
		// The Facebook button starts an activity whose intent data is the page link.
		assertEquals("https://www.facebook.com/example", shadowOf(center.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void webPageForgottenAndChangedPasswordOpenInTheWebView() {
		CenterView center = App.launch();
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.web_page_title));
		// Each of these pages loads a path under SharedData.httpHome into the screen's WebView.
		assertEquals(SharedData.httpHome + "/web", shownUrl(center));
		center.findViewById(R.id.btnForgotPassword).performClick();
		assertEquals(SharedData.httpHome + "/Agenti/forgotpassword", shownUrl(center));

		App.login(center, "mario.rossi@example.com", "Agente1");
		// Change password sits in the agent menu, so it is reached only after login. Its URL
		// carries the agent's email as a query parameter.
		App.clickMenu(center, R.id.agentListView, center.getString(R.string.change_passowrd));
		assertEquals(SharedData.httpHome + "/Agenti/changepassword?email=mario.rossi@example.com", shownUrl(center));
	}

	/** The old left menu's (R.bool.menuVecchio) "Device info" row calls createCenterViewDeviceInfo. */
	@Test
	public void deviceInfoShowsTheDeviceAndMailsIt() {
		CenterView center = App.launch();
		// This is called directly rather than through a menu row.
		center.createCenterViewDeviceInfo();
		View view = App.shown(center).requireView();
		assertTrue(App.texts(view), App.texts(view).contains("Model: " + Build.MODEL + "\n"));

		view.findViewById(R.id.imageButtonDeviceSendMail).performClick();
		// The started intent carries the mail intent in EXTRA_INTENT, as a chooser does.
		Intent mail = shadowOf(center.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[]{"info@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model: " + Build.MODEL));
	}

	@Test
	public void backupSendsTheOrdersToTheServerAndRestoreBringsThemBack() {
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		// A marker order row is inserted first so the restore can be recognised by it.
		App.exec("Ordini.sqlite", "INSERT INTO TestataOrdini (OrderId) VALUES ('BACKED-UP')");
		App.clickMenu(center, R.id.agentListView, center.getString(R.string.backup_restore));
		View view = App.shown(center).requireView();
		// The backup screen shows the logged-in agent's first and last name.
		assertTrue(App.texts(view).contains("Mario\nRossi\n"));

		view.findViewById(R.id.btnBackup).performClick();
		// Upload and restore finish asynchronously, and their toasts mark completion.
		App.idleUntil("the upload", () -> center.getString(R.string.upload_successo).equals(ShadowToast.getTextOfLatestToast()));
		// The table is emptied, so only the restore can bring the row back.
		App.exec("Ordini.sqlite", "DELETE FROM TestataOrdini");
		view.findViewById(R.id.btnRestore).performClick();
		App.idleUntil("the restore", () -> center.getString(R.string.restore_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE OrderId = 'BACKED-UP'"));
		// The restore asks the server for agent code 001.
		assertTrue(CompanyServer.requests.contains("GET /backup/restore?agent=001"));
	}

	private static String shownUrl(CenterView center) {
		// Returns the URL last loaded in the shown fragment's WebView, as its shadow recorded it.
		return shadowOf((WebView) App.shown(center).requireView().findViewById(R.id.webViewFragment)).getLastLoadedUrl();
	}
}
