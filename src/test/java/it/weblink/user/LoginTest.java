package it.weblink.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.backup.BackupController;
import it.weblink.privacy.GestionePrivacy;
import it.weblink.user.login.LoginLocale;
import it.weblink.utils.SharedData;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-land")
public class LoginTest {

	@Before
	public void setUp() throws Exception {
		App.startBackend();
	}

	@After
	public void tearDown() {
		CompanyServer.stop();
	}

	@Test
	public void remoteLoginShowsTheAgentMenuAndLogoutClearsIt() {
		CenterView center = App.launch();
		GestionePrivacy.setPrivacyAccepted(center, true);
		App.submitLogin(center, "mario.rossi@example.com", "wrong");
		App.idleUntil("the login error", () -> ShadowDialog.getLatestDialog() != null
				&& App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(center.getString(R.string.login_error)));
		assertFalse(SharedData.seLogin1);

		App.login(center, "mario.rossi@example.com", "Agente1");
		assertEquals("001", center.getSharedPreferences("AgentInfo", 0).getString("ID", ""));
		assertEquals(1, App.count("upp_ordini_db", "SELECT * FROM login WHERE username = 'mario.rossi@example.com' AND livello = 1"));
		assertEquals(View.VISIBLE, center.findViewById(R.id.layoutAgent).getVisibility());
		assertTrue(App.texts(center.findViewById(R.id.layoutAgent)).contains("Mario Rossi"));

		App.clickMenu(center, R.id.agentListView, center.getString(R.string.logout));
		assertFalse(SharedData.seLogin1);
		assertEquals(0, App.count("upp_ordini_db", "SELECT * FROM login WHERE livello > 0"));
	}

	/** The login button runs LoginLocale when R.bool.LoginRemoto is off: the catalog's two credentials, two levels. */
	@Test
	public void localLoginChecksTheCatalogCredentialsAndRestoresTheOrdersBackup() {
		CenterView center = App.launch();
		DataBaseHelper orders = new DataBaseHelper(center, "Ordini.sqlite");
		orders.open();
		orders.executeQuery("INSERT INTO TestataOrdini (OrderId) VALUES ('BACKED-UP')");
		orders.close();
		BackupController.sendBackupToServer(center, false);
		App.idleUntil("the backup upload", () -> CompanyServer.requests.contains("POST /backup/upload"));
		assertTrue(new File(SharedData.appDir, "databases/Ordini.sqlite").delete());

		new LoginLocale("ospite", "catalogo", center).execute();
		App.idleUntil("the restored orders", () -> App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE OrderId = 'BACKED-UP'") == 1);
		assertTrue(SharedData.seLogin1);
		App.clickMenu(center, R.id.agentListView, center.getString(R.string.logout));

		new LoginLocale("tecnico", "riservato", center).execute();
		App.idleUntil("level 2", () -> SharedData.seLogin2);
		assertEquals(1, App.count("upp_ordini_db", "SELECT * FROM login WHERE username = 'tecnico' AND livello = 2"));
	}
}
