/*
 * Covers push notifications, the notification archive and the news page against the test
 * CompanyServer. The Firebase messaging service is built directly: a new token is registered with
 * the server, and each incoming message posts notification id 1. That notification's intent opens
 * ActivityNotificationDetail and, from there, the splash screen. The archive test logs in, reads
 * the agent's notifications from a RecyclerView and opens one in NotificationFragment. The last
 * test puts NewsFragment in place and checks the URL it loads.
 */
package it.weblink.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import it.weblink.firebase.UppFirebaseMessagingService;
import it.weblink.fragments.NewsFragment;
import it.weblink.fragments.notification_archive.NotificationFragment;
import it.weblink.utils.SharedData;
import menu.CenterView;
import menu.splash.ActivitySplashScreen;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

public class NotificationsTest extends AppTest {

	@Test
	public void pushShowsTheNotificationThatOpensItsDetailAndTheTokenIsRegistered() throws Exception {
		CenterView center = App.launch();
		UppFirebaseMessagingService service = Robolectric.buildService(UppFirebaseMessagingService.class).create().get();
		service.onNewToken("device-token-1");
		// Token registration is a GET carrying the token and the locale; it completes in the
		// background, hence the wait.
		App.idleUntil("the token", () -> CompanyServer.requests.stream().anyMatch(r -> r.startsWith("GET /GCM/register?token=device-token-1&locale=en")));

		// Here the text comes in the data map under the key "message".
		service.onMessageReceived(new RemoteMessage(Map.of("message", "Nuovo listino disponibile"), null));
		Notification notification = shadowOf(center.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("Nuovo listino disponibile", shadowOf(notification).getContentText());
		// Sending the content intent starts the detail screen, which shows the message in an
		// AlertDialog.
		notification.contentIntent.send();
		Robolectric.buildActivity(ActivityNotificationDetail.class, App.nextStarted(ActivityNotificationDetail.class)).setup();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(App.texts(dialog.getWindow().getDecorView()).contains("Nuovo listino disponibile"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's positive button leads on to ActivitySplashScreen.
		App.nextStarted(ActivitySplashScreen.class);

		// With an empty data map the text comes from the second argument, and it reuses
		// notification id 1, replacing the first notification.
		service.onMessageReceived(new RemoteMessage(Map.of(), "Promozione di marzo"));
		notification = shadowOf(center.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("Promozione di marzo", shadowOf(notification).getContentText());
	}

	@Test
	public void archiveListsTheAgentsNotificationsAndOpensOne() {
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.custom_news));
		RecyclerView list = App.shown(center).requireView().findViewById(R.id.recycler_view_news_itaprochim);
		// The archive loads in the background, so the test waits for the first row.
		App.idleUntil("the notifications", () -> list.getChildCount() > 0);
		// for all agents and for installers (Mario is one), newest first; not the one for another agent
		assertEquals("Installer price list\n", App.texts(list.getChildAt(0).findViewById(R.id.item_list_news_itaprochim_title)));
		// Two notifications are listed for this agent.
		assertEquals(2, list.getAdapter().getItemCount());

		list.getChildAt(0).findViewById(R.id.item_list_news_itaprochim_button).performClick();
		// NotificationFragment is built as an activity here, from the intent the detail button
		// started.
		NotificationFragment detail = Robolectric.buildActivity(NotificationFragment.class, App.nextStarted(NotificationFragment.class)).setup().get();
		String page = shadowOf((WebView) detail.findViewById(R.id.webViewNewsIta)).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("Installer price list") && page.contains("New prices for installers."));
	}

	/** With R.bool.notification_archive off, the news menu item opens NewsFragment: the catalog's news page. */
	@Test
	public void newsShowsTheCatalogsNewsPage() {
		CenterView center = App.launch();
		// commitNow attaches the fragment synchronously, so its WebView can be read at once.
		center.getSupportFragmentManager().beginTransaction().replace(R.id.ContentMenuSlider, new NewsFragment()).commitNow();
		WebView page = App.shown(center).requireView().findViewById(R.id.webViewNews);
		// The loaded URL is httpHome plus the news path with catalogroot set to giacomini.
		assertEquals(SharedData.httpHome + "/catalog/news?catalogroot=giacomini", shadowOf(page).getLastLoadedUrl());
	}
}
