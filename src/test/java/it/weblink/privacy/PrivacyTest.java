/*
 * Checks the privacy gate before login. A login is refused with a toast until the policy is
 * accepted. The policy page loads in the device language with no '%' left in it, and its three
 * buttons set, keep or clear the accepted flag. Once acceptance is reported back as a result, the
 * next login reaches the server, and a language without a policy of its own gets the English one.
 */
package it.weblink.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import it.weblink.firebase.R;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

/**
 * The it qualifier makes Italian the device language, so the Italian policy is expected first.
 */
@Config(qualifiers = "it-sw800dp-land")
public class PrivacyTest extends AppTest {

	@Test
	public void policyInTheUsersLanguageIsAcceptedRefusedOrLeftBeforeLogin() {
		CenterView center = App.launch();
		App.submitLogin(center, "mario.rossi@example.com", "Agente1");
		// Without an accepted policy the login stops at this toast.
		assertEquals(center.getString(R.string.devi_accettare_privacy), ShadowToast.getTextOfLatestToast());

		center.findViewById(R.id.privacyPolicyButton).performClick();
		ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class, App.nextStarted(ActivityPrivacy.class)).setup().get();
		String policy = shadowOf((WebView) privacy.findViewById(R.id.webviewPrivacy)).getLastLoadDataWithBaseURL().data;
		assertTrue(policy, policy.contains("Informativa sulla privacy") && policy.contains("Giacomini S.p.A.") && !policy.contains("%"));
		click(privacy, "Accetta");
		assertTrue(GestionePrivacy.isPrivacyAccepted(center));
		// Annulla leaves the flag as it was.
		click(privacy, "Annulla");
		assertTrue(GestionePrivacy.isPrivacyAccepted(center));
		click(privacy, "Rifiuta");
		assertFalse(GestionePrivacy.isPrivacyAccepted(center));
		click(privacy, "Accetta");
		// Delivering RESULT_OK for the activity the main screen started for a result makes it show
		// the accepted check mark.
		shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, center.findViewById(R.id.privacyPolicyCheck).getVisibility());

		App.submitLogin(center, "mario.rossi@example.com", "Agente1");
		// Polling the server's request log shows the login now goes through.
		App.idleUntil("the login", () -> CompanyServer.requests.stream().anyMatch(r -> r.startsWith("POST /Agenti/login")));

		Locale.setDefault(Locale.FRENCH); // no policy in French: the English one
		privacy = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
		policy = shadowOf((WebView) privacy.findViewById(R.id.webviewPrivacy)).getLastLoadDataWithBaseURL().data;
		assertTrue(policy, policy.contains("Privacy policy") && policy.contains("Giacomini S.p.A.") && !policy.contains("%"));
	}

	private static void click(Activity activity, String button) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText finds buttons by their shown label, and the first match is clicked.
		activity.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
}
