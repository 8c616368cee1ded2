/*
 * Robolectric tests for the screen of accepted return forms. After an agent login the screen is
 * opened from the menu, and forms are added through a dialog. Each form is stored in ModuliReso in
 * Ordini.sqlite and sent to the test backend as a CSV file. One test checks the stored row, the
 * CSV, the list text and what happens on a rotation. The other stops the backend so a form stays
 * unsent, then edits it, resends it and deletes it.
 */
package customizations.sanpaolo.return_acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.weblink.firebase.R;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

public class ReturnAcceptanceTest extends AppTest {

	private CenterView center;

	@Before
	public void setUp() throws Exception {
		center = App.launch();
		// The agent login comes before the menu, so the screen opens for a logged-in agent.
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.menu(center, R.string.acceptance_form_returned);
	}

	/** Adds a form from the button: searches the destination, fills the packages, sends. */
	private void addForm(String search, String packages) {
		// The floating button opens the add dialog; its search field picks the customer and
		// destination.
		center.findViewById(R.id.floatingButton).performClick();
		App.allTexts(center.getWindow().getDecorView());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((SearchView) dialog.findViewById(R.id.searchView)).setQuery(search, false);
		RecyclerView found = dialog.findViewById(R.id.customers);
		App.allTexts(found);
		// The first search result sets the customer the form is for.
		found.getChildAt(0).performClick();
		((EditText) dialog.findViewById(R.id.packages)).setText(packages);
		((EditText) dialog.findViewById(R.id.copies)).setText("10");
		((EditText) dialog.findViewById(R.id.value)).setText("125,50");
		// The positive button saves the form and starts sending it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Text of every row in the list, joined by the App helper; empty when the list has no rows.
	 */
	private String list() {
		return App.allTexts(center.findViewById(R.id.returns));
	}

	@Test
	public void addsAFormAndSendsItToTheBackendAsCsv() throws Exception {
		addForm("Alpina", "3");
		App.idleUntil("the form sent", () -> App.count("Ordini.sqlite", "SELECT * FROM ModuliReso WHERE Sent = 1") == 1);

		// The search for "Alpina" yields customer C002, and the typed "125,50" is stored as 125.5.
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM ModuliReso WHERE CustomerId = 'C002' AND PackagesN = 3 AND CopiesN = 10 AND Value = 125.5"));
		assertEquals(center.getString(R.string.module_send_ok), ShadowToast.getTextOfLatestToast());
		String id = App.value("Ordini.sqlite", "SELECT ModuleId FROM ModuliReso");
		// The CSV is one line of fields separated by semicolons. Text is quoted and numbers are
		// not, and the date is LocalDate.now() in ISO form. The file name is the module id read
		// from the database.
		assertEquals("\"" + id + "\";\"\";\"C002\";\"\";\"A01\";3;10;125.5;\"" + LocalDate.now() + "\";\"info@alpina.example\"\n",
				Files.readString(CompanyServer.kept(id + ".csv").toPath()));
		// The list shows the date as dd/MM/yyyy and the value with two decimals and a euro sign.
		assertEquals("Termoidraulica Alpina Sas | " + today() + " | 125.50 € | ", list());

		center.findViewById(R.id.floatingButton).performClick();
		App.idle();
		center.recreate(); // a rotation while a new form is open: it closes, as its listener is gone
		App.idle();
		// recreate builds a new activity, so the dialog is looked up through
		// CenterView.getInstance() rather than the old center.
		assertNull(CenterView.getInstance().getSupportFragmentManager().findFragmentByTag("add_return_module"));
	}

	@Test
	public void editsAnUnsentFormAndDeletesASentOne() throws Exception {
		// With the backend stopped, sending fails with the "cannot reach server" toast and the row
		// keeps Sent = 0.
		CompanyServer.stop();
		addForm("Clima", "2");
		App.idleUntil("the backend out of reach", () -> center.getString(R.string.module_send_cannot_reach_server).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM ModuliReso WHERE CustomerId = 'C003' AND PackagesN = 2 AND Sent = 0"));

		// The backend is started again before the edit, so the edited form can be sent.
		App.startBackend();
		RecyclerView list = center.findViewById(R.id.returns);
		// Clicking a row of the list opens the same dialog for editing that form.
		list.getChildAt(0).performClick();
		App.allTexts(center.getWindow().getDecorView());
		AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(R.id.packages)).setText("5");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idleUntil("the edited form sent", () -> App.count("Ordini.sqlite", "SELECT * FROM ModuliReso WHERE PackagesN = 5 AND Sent = 1") == 1);

		list.getChildAt(0).performClick();
		App.allTexts(center.getWindow().getDecorView());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals("", list());
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM ModuliReso"));
	}

	/**
	 * Same format as the date shown in the list rows.
	 */
	private static String today() {
		return LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}
}
