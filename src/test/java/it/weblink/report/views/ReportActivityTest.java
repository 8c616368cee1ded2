/*
 * Takes an agent through the report screen. After login the agent's two stored reports are synced
 * into Report.db; then a new report is filled in and saved, and an existing one is edited. The
 * select and save helpers set a spinner by its item text and confirm the save dialog, idling the
 * main looper each time so the screen reacts before the next step. The activity field is set once
 * the test starts ReportActivity from the intent the menu launched.
 */
package it.weblink.report.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

public class ReportActivityTest extends AppTest {

	private ReportActivity activity;

	@Test
	public void agentWritesAndEditsAReportThatIsStoredAndSentAndLogoutClearsReports() throws Exception {
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.menu(center, R.string.report);
		activity = Robolectric.buildActivity(ReportActivity.class, App.nextStarted(ReportActivity.class)).setup().get();
		// The two reports already on the server are downloaded and stored as sent.
		App.idleUntil("the agent's reports", () -> App.count("Report.db", "SELECT * FROM Report WHERE Sent = 1") == 2);

		select(R.id.spinner_customer_report, "Idraulica Rossi Srl");
		select(R.id.spinner_product_report, "Tubo multistrato 16x2");
		select(R.id.spinner_friction_type_report, "No friction");
		((EditText) activity.findViewById(R.id.edit_kg_for_year_report)).setText("75");
		save();
		activity.findViewById(R.id.btn_open_reports).performClick();
		// Opening the report list sends the new report, with the friction type stored as the code
		// NF and the country Italia; KgForYear + 0 makes SQLite compare the value as a number.
		App.idleUntil("the report sent", () -> App.count("Report.db", "SELECT * FROM Report WHERE Sent = 1 AND Customer = 'Idraulica Rossi Srl'"
				+ " AND Product = 'Tubo multistrato 16x2' AND FrictionType = 'NF' AND KgForYear + 0 = 75 AND Country = 'Italia'") == 1);
		// The server's stored reports are fetched directly, with the @ of the user id
		// percent-encoded.
		String stored = new String(new URL(activity.getString(R.string.httpHome) + "/Report/GetReports?userId=mario.rossi%40example.com").openStream().readAllBytes());
		assertTrue(stored, stored.contains("\"Product\":\"Tubo multistrato 16x2\",\"FrictionType\":\"NF\""));

		RecyclerView list = activity.findViewById(R.id.recycler_view_report);
		// Two synced reports plus the new one make three rows.
		App.idleUntil("the list", () -> list.getAdapter().getItemCount() == 3);
		list.getLayoutManager().findViewByPosition(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.edit_kg_for_year_report)).setText("90");
		save();
		// Saving an edited report changes it in place and clears its Sent flag, so the total stays
		// at three.
		assertEquals(1, App.count("Report.db", "SELECT * FROM Report WHERE Product = 'Tubo multistrato 16x2' AND KgForYear + 0 = 90 AND Sent = 0"));
		assertEquals(3, App.count("Report.db", "SELECT * FROM Report"));

		App.menu(center, R.string.logout);
		// Logout deletes every stored report.
		assertEquals(0, App.count("Report.db", "SELECT * FROM Report"));
	}

	private void select(int spinner, String item) {
		Spinner view = activity.findViewById(spinner);
		// ArrayAdapter.getPosition finds the item by equals, and the looper is idled so the
		// selection listeners run.
		view.setSelection(((ArrayAdapter<String>) view.getAdapter()).getPosition(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void save() {
		// Saving asks for confirmation, given by the positive button of the latest AlertDialog.
		activity.findViewById(R.id.btn_save_report).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
