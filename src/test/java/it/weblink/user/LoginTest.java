/*
 * Covers the three ways in. Remote login shows its error dialog, stores agent data, is checked
 * again on a later start and is cleared by logout. Local login checks the catalog's fixed
 * credential pairs and restores a backup of the orders database. Signup shows each field's
 * validation error, the taken-address and network answers, and finally success. CompanyServer's
 * request log confirms what reached the server, and the server is stopped and restarted to cause a
 * network failure.
 */
package it.weblink.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.weblink.firebase.R;
import it.weblink.ordini.backup.BackupController;
import it.weblink.privacy.ActivityPrivacy;
import it.weblink.privacy.GestionePrivacy;
import it.weblink.user.login.LoginLocale;
import it.weblink.user.signup.SignupActivity;
import it.weblink.utils.SharedData;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

public class LoginTest extends AppTest {

	@Test
	public void remoteLoginShowsTheAgentMenuAndLogoutClearsIt() {
		CenterView center = App.launch();
		// The policy is marked accepted first, since a login is refused without it.
		GestionePrivacy.setPrivacyAccepted(center, true);
		App.submitLogin(center, "mario.rossi@example.com", "wrong");
		// The error comes as a dialog after the server answers, so the test polls for it.
		App.idleUntil("the login error", () -> ShadowDialog.getLatestDialog() != null
				&& App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(center.getString(R.string.login_error)));
		assertFalse(SharedData.seLogin1);

		App.login(center, "mario.rossi@example.com", "Agente1");
		// The AgentInfo preferences keep the agent id from the server, and the login table gets
		// one level-1 row for the user.
		assertEquals("001", center.getSharedPreferences("AgentInfo", 0).getString("ID", ""));
		assertEquals(1, App.count("upp_ordini_db", "SELECT * FROM login WHERE username = 'mario.rossi@example.com' AND livello = 1"));
		assertEquals(View.VISIBLE, center.findViewById(R.id.layoutAgent).getVisibility());
		assertTrue(App.texts(center.findViewById(R.id.layoutAgent)).contains("Mario Rossi"));
		App.launch(); // a later start checks the agent's login again; no password goes in a URL
		// Three login POSTs in all: the wrong password, the right one and this check.
		App.idleUntil("the check", () -> CompanyServer.requests.stream().filter(r -> r.startsWith("POST /Agenti/login")).count() == 3);
		// A request line containing "password" would mean the credential travelled in the URL.
		assertTrue(CompanyServer.requests.toString(), CompanyServer.requests.stream().noneMatch(r -> r.contains("password")));

		App.clickMenu(center, R.id.agentListView, center.getString(R.string.logout));
		assertFalse(SharedData.seLogin1);
		// Logout leaves no logged-in row at any level.
		assertEquals(0, App.count("upp_ordini_db", "SELECT * FROM login WHERE livello > 0"));
	}

	/** The login button runs LoginLocale when R.bool.LoginRemoto is off: the catalog's two credentials, two levels. */
	@Test
	public void localLoginChecksTheCatalogCredentialsAndRestoresTheOrdersBackup() {
		CenterView center = App.launch();
		App.exec("Ordini.sqlite", "INSERT INTO TestataOrdini (OrderId) VALUES ('BACKED-UP')");
		// The backup is uploaded first and the database file deleted, so only a restore can bring
		// the order back.
		BackupController.sendBackupToServer(center, true);
		App.idleUntil("the backup upload", () -> center.getString(R.string.upload_successo).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(new File(SharedData.appDir, "databases/Ordini.sqlite").delete());

		new LoginLocale("ospite", "catalogo", center).execute();
		// Valid local credentials log in at level 1 and bring the BACKED-UP order back from the
		// backup.
		App.idleUntil("the restored orders", () -> App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE OrderId = 'BACKED-UP'") == 1);
		assertTrue(SharedData.seLogin1);
		App.clickMenu(center, R.id.agentListView, center.getString(R.string.logout));

		// The second credential pair logs in at level 2.
		new LoginLocale("tecnico", "riservato", center).execute();
		App.idleUntil("level 2", () -> SharedData.seLogin2);
		assertEquals(1, App.count("upp_ordini_db", "SELECT * FROM login WHERE username = 'tecnico' AND livello = 2"));
	}

	@Test
	public void signupShowsEveryValidationMessageAndServerAnswer() throws Exception {
		CenterView center = App.launch();
		center.findViewById(R.id.signupButton).performClick();
		SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, App.nextStarted(SignupActivity.class)).setup().get();
		signup.findViewById(R.id.go_signup).performClick();
		// An empty form marks name and agent id with the uncompiled-fields error and shows a
		// generic message.
		assertEquals(signup.getString(R.string.signup_validationerror_uncompiledfields), error(signup, R.id.name));
		assertEquals(signup.getString(R.string.signup_validationerror_uncompiledfields), error(signup, R.id.agentId));
		App.idleUntil("the message", () -> App.texts(signup.getWindow().getDecorView()).contains(signup.getString(R.string.signup_validationerror_generic)));
		// Submitting without an accepted policy also starts the privacy activity.
		App.nextStarted(ActivityPrivacy.class);
		chooseMarket(signup);

		// The address lacks a domain, "abc" fails the password pattern and "abd" differs from it,
		// so three errors show at once.
		type(signup, "Anna", "Neri", "A77", "anna.neri", "abc", "abd");
		assertEquals(signup.getString(R.string.signup_validationerror_mail), error(signup, R.id.email));
		assertEquals(signup.getString(R.string.signup_validationerror_passwordpattern), error(signup, R.id.password));
		assertEquals(signup.getString(R.string.signup_validationerror_passwordmatching), error(signup, R.id.password_confirm));

		GestionePrivacy.setPrivacyAccepted(signup, true);
		type(signup, "Anna", "Neri", "A77", "mario.rossi@example.com", "Anna77", "Anna77");
		// An address already registered is refused by the server.
		App.idleUntil("the taken address", () -> signup.getString(R.string.signup_validationerror_emailnotavailable).equals(error(signup, R.id.email)));
		CompanyServer.stop();
		// With the server stopped, a form with a new address ends in the network error; after the
		// restart a plain resubmit succeeds.
		type(signup, "Anna", "Neri", "A77", "anna.neri@example.com", "Anna77", "Anna77");
		App.idleUntil("the network error", () -> App.texts(signup.getWindow().getDecorView()).contains(signup.getString(R.string.signup_validationerror_netwokerror)));
		CompanyServer.start();
		signup.findViewById(R.id.go_signup).performClick();
		App.idleUntil("the success", () -> App.texts(signup.getWindow().getDecorView()).contains(signup.getString(R.string.signup_alert_success)));
		// The new account then logs in directly through UserNetworkOperations.
		assertTrue(UserNetworkOperations.login("anna.neri@example.com", "Anna77", "", signup));
	}

	private static void chooseMarket(SignupActivity signup) {
		AlertDialog selector = (AlertDialog) ((DialogFragment) signup.getSupportFragmentManager().findFragmentByTag(SignupActivity.MARKET_FRAGMENT_ID)).getDialog();
		Spinner country = selector.findViewById(R.id.country_spinner), language = selector.findViewById(R.id.language_spinner);
		// The spinners fill asynchronously; country index 2 and language index 1 pick the market
		// whose label shows Italia.
		App.idleUntil("the markets", () -> country.getCount() > 1);
		country.setSelection(2);
		App.idleUntil("the languages", () -> language.getCount() > 1);
		language.setSelection(1);
		selector.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idleUntil("the market shown", () -> App.texts(signup.findViewById(R.id.market_value)).contains("Italia"));
	}

	private static void type(Activity activity, String... values) {
		// The values fill these six fields in this order, so at least six are needed or values[i]
		// throws.
		int[] fields = {R.id.name, R.id.surname, R.id.agentId, R.id.email, R.id.password, R.id.password_confirm};
		for (int i = 0; i < fields.length; i++) ((EditText) activity.findViewById(fields[i])).setText(values[i]);
		activity.findViewById(R.id.go_signup).performClick();
	}

	private static String error(Activity activity, int field) {
		// String.valueOf turns a missing error into the text "null", so a field without an error
		// compares as "null".
		return String.valueOf(((EditText) activity.findViewById(field)).getError());
	}
}
