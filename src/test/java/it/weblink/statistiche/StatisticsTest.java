/*
 * Opens each statistics screen as an agent or a super-agent and checks the figures shown against
 * the sample data, whose dates are relative to today. Helpers log in and open the statistics menu,
 * build the activity a button starts, and format a day offset as the screens do. The unpaid test
 * also runs a local GreenMail SMTP server to receive the reminder sent from the preview, and stops
 * it in a finally block so it never outlives the test.
 */
package it.weblink.statistiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import it.weblink.statistiche.cedole.CedoleActivity;
import it.weblink.statistiche.fatturato_giornaliero.FatturatoGiornalieroActivity;
import it.weblink.statistiche.insoluti.InsolutiAgenteActivity;
import it.weblink.statistiche.insoluti.InsolutiDettagliActivity;
import it.weblink.statistiche.insoluti.UnpaidPreviewActivity;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

public class StatisticsTest extends AppTest {

	private CenterView center;

	@Before
	public void setUp() throws Exception {
		center = App.launch();
	}

	private void open(String user, String password) {
		App.login(center, user, password);
		App.menu(center, R.string.statistics);
	}

	/** The day that many days from today, as the screens show it (the sample data's dates are relative to today). */
	private static String day(int days) {
		// For example day(-45) is the date 45 days ago, in the dd-MM-yyyy form used by the lists
		// and letters.
		return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
	}

	/**
	 * Robolectric only records started intents, so this takes the intent the app started for that
	 * activity and builds it through create, start and resume.
	 */
	private <T extends Activity> T start(int button, Class<T> activity) {
		center.findViewById(button).performClick();
		Intent intent = App.nextStarted(activity);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void summaryShowsTheAgentsFigures() {
		open("mario.rossi@example.com", "Agente1");
		String shown = App.allTexts(App.shown(center).requireView());
		assertTrue(shown, shown.startsWith("Mario | Rossi | Fatturato del mese"));
		// 9.500,00 € is the year's revenue, 5700 in January plus 3800 in February, as the
		// dashboard test shows.
		assertTrue(shown, shown.contains("9.500,00 € this year | Insoluti | 2.000,00 € | Insoluti legali | 3.000,00 € | Budget annuale " + LocalDate.now().getYear() + ": | 120.000 €"));
		// A plain agent's buttons end with Insoluti, and only the super-agent also gets the
		// unpaid-by-agent button.
		assertTrue(shown, shown.endsWith("Fatturato | Fatturato giornaliero | Cedole mensili | Insoluti | ")); // no unpaid by agent
	}

	@Test
	public void revenueDashboardForAllCustomers() {
		open("mario.rossi@example.com", "Agente1");
		Activity dashboard = start(R.id.btnFatturatoDettaglio, DashboardFatturatoActivity.class);
		// Data set 1 holds this year's bars, and index 0 of its values is January.
		BarDataSet thisYear = ((BarChart) dashboard.findViewById(R.id.chart)).getBarData().getDataSets().get(1);
		assertEquals(5700f, thisYear.getValues().get(0).getY(), 0); // January: C001 4200 + C002 1500
		assertEquals(3800f, thisYear.getValues().get(1).getY(), 0);
		// The year total 9.500,00 € is 5700 + 3800.
		assertTrue(App.allTexts(dashboard.getWindow().getDecorView()).contains("Fatturato " + LocalDate.now().getYear() + ": | 9.500,00 €"));
	}

	@Test
	public void dailyRevenueUpToTheChosenDate() {
		open("mario.rossi@example.com", "Agente1");
		Activity daily = start(R.id.btnFatturatoGiornalieroDettaglio, FatturatoGiornalieroActivity.class);
		daily.findViewById(R.id.edtTxtDataTo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The last day of the current month, for example the 30th in a 30-day month.
		LocalDate end = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
		// DatePicker months are zero-based, hence the minus one.
		picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		String shown = App.allTexts(daily.findViewById(R.id.list));
		// The offset from today to the month's end, for example 20 on the 10th of a 30-day month,
		// yields the chosen date through day().
		assertEquals(day(end.getDayOfMonth() - LocalDate.now().getDayOfMonth()), ((TextView) daily.findViewById(R.id.edtTxtDataTo)).getText().toString());
		assertTrue(shown, shown.contains("Idraulica Rossi Srl | 1.250,50 €") && shown.contains("Idraulica Rossi Srl | 430,00 €"));
		// 2 minus today's day of month is the offset to the 2nd of this month, for example -8 on
		// the 10th.
		assertTrue(shown, shown.contains(day(2 - LocalDate.now().getDayOfMonth()) + " | Termoidraulica Alpina Sas | 600,00 € | Totale | 600,00 € | Progressivo"));
	}

	@Test
	public void monthlyCoupons() {
		open("mario.rossi@example.com", "Agente1");
		Activity coupons = start(R.id.btnCedoleMensileDettaglio, CedoleActivity.class);
		String shown = App.allTexts(coupons.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Promo valvole | Cedola | Obiettivo | Raggiunto | Fatturato | "));
		// Each article shows target, reached quantity and revenue, and the total 2.200,00 € is
		// 1.500,00 + 700,00.
		assertTrue(shown, shown.endsWith("Valvola a sfera 1/2\" | 200 | 120 | 1.500,00 € | Valvola a sfera 3/4\" | 80 | 50 | 700,00 € | 2.200,00 € | "));

		coupons.findViewById(R.id.edtTxtCedola).performClick();
		App.idle();
		coupons.recreate(); // a rotation while the coupon picker is shown: it closes, and the app goes on
		App.idle();
	}

	@Test
	public void unpaidByCustomerPreviewsAndSendsTheReminder() throws Exception {
		// GreenMail's test SMTP setup listens on a port offset from the standard one, and setUser
		// adds an account to it.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
		smtp.setUser("app@localhost", "app");
		smtp.start();
		try {
			open("mario.rossi@example.com", "Agente1");
			Activity unpaid = start(R.id.btnInsolutiDettaglio, InsolutiDettagliActivity.class);
			// Lets half a second of main-looper time pass before polling for the list's adapter.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			RecyclerView list = unpaid.findViewById(R.id.list);
			App.idleUntil("the unpaid list", () -> list.getAdapter() != null);
			// overdue documents only (deadline before today, legal ones apart), the largest total first
			assertEquals("C003 | Clima Service Spa | Novara | FT 1802 | " + day(-100) + " | " + day(-45) + " | 1.200,00 € | Totale | 1.200,00 € | Invia | C001"
					+ " | Idraulica Rossi Srl | Milano | FT 2101 | " + day(-50) + " | " + day(-20) + " | 800,00 € | Totale | 800,00 € | Invia | ", App.allTexts(list));
			// Position 0 holds the largest overdue total, C003's 1.200,00 €, so its reminder is
			// the one previewed.
			list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSend).performClick();
			Activity preview = Robolectric.buildActivity(UnpaidPreviewActivity.class, App.nextStarted(UnpaidPreviewActivity.class)).setup().get();
			String letter = ((TextView) preview.findViewById(R.id.txtPreview)).getText().toString();
			assertEquals("amministrazione@climaservice.example", ((TextView) preview.findViewById(R.id.lblEmail)).getText().toString());
			assertTrue(letter, letter.startsWith("Spett.le Clima Service Spa\nVia Novara 5\n28100 Novara - Italia"));
			assertTrue(letter, letter.contains("- FT 1802 del " + day(-100) + ", scadenza " + day(-45) + ": 1.200,00 €\n\nTotale: 1.200,00 €"));
			preview.findViewById(R.id.btnSend).performClick();
			// The preview finishes once sending is done, so by then the mail has reached
			// GreenMail.
			App.idleUntil("the reminder sent", preview::isFinishing);
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("amministrazione@climaservice.example", mail.getAllRecipients()[0].toString());
			assertEquals("Sollecito di pagamento - Clima Service Spa", mail.getSubject());
			assertTrue(GreenMailUtil.getBody(mail), GreenMailUtil.getBody(mail).contains("FT 1802 del " + day(-100)));
		} finally {
			smtp.stop();
		}
	}

	@Test
	public void unpaidByAgentForTheSuperAgent() {
		// A super-agent login adds the unpaid-by-agent button that a plain agent lacks.
		open("direzione@example.com", "Direzione1");
		Activity byAgent = start(R.id.btnInsolutiAgente, InsolutiAgenteActivity.class);
		// The total 3.500,00 € adds A01's 2.000,00 and A02's 1.500,00.
		assertTrue(App.allTexts(byAgent.getWindow().getDecorView()).endsWith(
				"A01 | Mario Rossi | 2.000,00 € | A02 | Laura Bianchi | 1.500,00 € | Totale | 3.500,00 € | "));
	}
}
