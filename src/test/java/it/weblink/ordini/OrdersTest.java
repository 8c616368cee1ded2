/*
 * Checks the orders list and order sending against the test CompanyServer and, for mail, a local
 * GreenMail SMTP server. Every test starts from ordered(), which logs in, fills the cart and turns
 * it into four orders, so the row indexes and counts below rely on that setup. An order's id is
 * AgentInfo.ID followed by the code shown in its row. The tests use that id to query the
 * TestataOrdini, DettaglioOrdini, TestataCarrello and DettaglioCarrello tables of Ordini.sqlite
 * after each UI action. The action helper swipes a row, presses one of its buttons and confirms
 * the dialog that follows.
 */
package it.weblink.ordini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.email.EmailCoda;
import it.weblink.firebase.R;
import it.weblink.utils.FileUtils;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;
import testsupport.AppTest;

@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class OrdersTest extends AppTest {

	/** Logs in, orders VS-012 (10 pieces) and CM-003 (1, to be delivered) for both destinations of a customer: 4 orders. */
	static CenterView ordered() {
		CenterView center = App.startWithCustomer("Idraulica Rossi Srl");
		App.addToCart(center, "VS-012", "10");
		App.addToCart(center, "CM-003", "1");
		App.createOrders(center);
		return center;
	}

	/**
	 * Reads a TextView inside a list row by id; an id missing from the row makes getText throw
	 * NullPointerException.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The row's swipe actions: the chosen one, confirmed. */
	static void action(RecyclerView rows, int row, int button) {
		// The row is swiped first so that its action buttons can be clicked.
		App.swipe(rows, row, false);
		rows.getChildAt(row).findViewById(button).performClick();
		// Each swipe action asks for confirmation, answered here with no text.
		App.answerDialog(null);
	}

	@Test
	public void ordersListFiltersSortsShowsSignsAndReopensOrders() throws Exception {
		CenterView center = ordered();
		RecyclerView rows = center.findViewById(R.id.listOrdersTable);
		assertEquals(4, rows.getChildCount());
		((SwitchCompat) center.findViewById(R.id.switchAllCustomers)).setChecked(false);
		App.idle();
		// With the all-customers switch off, only two of the four orders stay listed.
		assertEquals(2, rows.getChildCount());
		((SwitchCompat) center.findViewById(R.id.switchAllCustomers)).setChecked(true);
		// Tapping the total-price header sorts by total, largest first: 101,53 at the top and
		// 55,94 at the bottom.
		center.findViewById(R.id.txtTotalPrice).performClick();
		App.idle();
		assertEquals("101,53", text(rows.getChildAt(0), R.id.txtPriceValue));
		assertEquals("55,94", text(rows.getChildAt(3), R.id.txtPriceValue));
		// Row 0 is the largest order; its id is kept so the test can query the database after each
		// action on it.
		String order = AgentInfo.ID + text(rows.getChildAt(0), R.id.txtProductCodeValue);

		rows.getChildAt(0).findViewById(R.id.btnNotes).performClick();
		Dialog reference = ShadowDialog.getLatestDialog();
		((EditText) reference.findViewById(R.id.orderNoteEditText)).setText("RIF-8");
		reference.findViewById(R.id.orderNoteButtonSave).performClick();
		// Saving the note stores it at once as the order's NrRifOrder reference, with no idle
		// needed.
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE OrderId = ? AND NrRifOrder = 'RIF-8'", order));

		rows.getChildAt(0).findViewById(R.id.btnSign).performClick();
		// The sign button starts SignActivity; building it from the started intent gives it the
		// same extras.
		SignActivity sign = Robolectric.buildActivity(SignActivity.class, App.nextStarted(SignActivity.class)).setup().get();
		View pad = ((ViewGroup) sign.findViewById(R.id.frameDisegno)).getChildAt(0);
		// One stroke from (50,50) to (250,120) is drawn with down, move and up events that share
		// one downTime, so the pad has something to save.
		long t = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 120, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 250, 120, 0));
		// salva is called directly with a null view and writes "sign" plus the order id as a PNG
		// under FileUtils.WRITE_STRING_TO_FILE_PATH.
		sign.salva(null);
		assertTrue(new File(FileUtils.WRITE_STRING_TO_FILE_PATH + "sign" + order + ".png").length() > 0);

		rows.getChildAt(0).findViewById(R.id.btnShowDetailOrder).performClick();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, App.nextStarted(OrderDetailActivity.class)).setup().get();
		// The detail screen loads a local HTML file into its WebView; the test reads that file
		// back from the loaded URL's path.
		String html = Files.readString(new File(Uri.parse(shadowOf((WebView) detail.findViewById(R.id.webViewDetailOrder)).getLastLoadedUrl()).getPath()).toPath());
		assertTrue(html, html.contains(order) && html.contains("VS-012") && html.contains("101,53") && html.contains("RIF-8"));

		// Deleting row 3, the smallest order, leaves three headers.
		action(rows, 3, R.id.btnDelete);
		assertEquals(3, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini"));
		// Reopening removes the order's header and puts its lines back into the cart under the
		// same OrderId and quantity.
		action(rows, 0, R.id.btnReopen);
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE OrderId = ?", order));
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE OrderId = ? AND ProductId = 'VS-012' AND Qty = 10", order));

		// a duplicate needs an empty cart
		center.onOrdersTabButtonPressed(R.id.action_open_cart);
		App.idle();
		// The cart still holds the reopened order's lines, so it is cleared and the clearing
		// confirmed first.
		center.findViewById(R.id.btnClear).performClick();
		App.answerDialog(null);
		center.onOrdersTabButtonPressed(R.id.action_open_orders);
		App.idle();
		// The list is looked up again after returning to the orders tab rather than reusing the
		// earlier reference.
		rows = center.findViewById(R.id.listOrdersTable);
		String copied = AgentInfo.ID + text(rows.getChildAt(0), R.id.txtProductCodeValue);
		action(rows, 0, R.id.btnDuplicate);
		// Duplicating keeps the source order: both remaining orders are still there.
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini"));
		// The cart gets one header with a new OrderId and as many detail lines as the copied order
		// has.
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello WHERE OrderId <> ?", copied));
		assertEquals(App.count("Ordini.sqlite", "SELECT * FROM DettaglioOrdini WHERE OrderId = ?", copied),
				App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello"));
	}

	@Test
	public void sendUploadsEachOrdersCsvAndHtmlAndMarksItSent() throws Exception {
		CenterView center = ordered();
		// Every order gets a note with double quotes, to check how the CSV escapes them.
		App.exec("Ordini.sqlite", "UPDATE TestataOrdini SET Note = 'Consegna \"urgente\"'");
		center.findViewById(R.id.btnSend).performClick();
		// Sending runs in the background; the test waits until all four orders are flagged Sent.
		App.idleUntil("the orders sent", () -> App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE Sent = 1") == 4);

		// Each order is uploaded by its own POST, so four orders make four requests.
		assertEquals(4, CompanyServer.requests.stream().filter(r -> r.equals("POST /orders/upload")).count());
		// The first order's id is AgentInfo.ID followed by 00000001.
		String order = AgentInfo.ID + "00000001";
		String csv = Files.readString(CompanyServer.uploaded("orders", order + ".csv").toPath());
		String html = Files.readString(CompanyServer.uploaded("orders", order + ".htm").toPath());
		// A detail line is a quoted "row" tag, then the quoted order and product codes, then
		// numbers written with a dot, unlike the comma in the HTML.
		assertTrue(csv, csv.contains("\"row\";\"" + order + "\";\"VS-012\";10.0;12.5;10.0;5.0;"));
		assertTrue(csv, csv.contains("\"O\";\"Consegna \"\"urgente\"\"\"")); // the header's note, its quotes doubled once
		assertTrue(html, html.contains(order) && html.contains("VS-012") && html.contains("101,53"));
		App.idle();
		RecyclerView rows = center.findViewById(R.id.listOrdersTable);
		// After idling, row 0's checkbox shows the Sent flag.
		assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.checkSent)).isChecked());
	}

	@Test
	public void sendWithTheBackendDownTriesEveryOrderAndLeavesThemToSend() {
		CenterView center = ordered();
		// With the server stopped, every upload fails.
		CompanyServer.stop();
		// Dialogs shown before the send are counted, so only those opened by the send are
		// compared.
		int dialogs = ShadowDialog.getShownDialogs().size();
		center.findViewById(R.id.btnSend).performClick();
		App.idleUntil("every upload tried", () -> !ShadowDialog.getLatestDialog().isShowing());
		// the list's progress, then one per order: a failed upload goes on to the next
		assertEquals(5, ShadowDialog.getShownDialogs().size() - dialogs);
		// A failed upload never sets Sent, so all four orders are still to be sent.
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE Sent = 1"));
	}

	@Test
	public void orderByMailGoesOverSmtpAndAFailedOneWaitsInTheQueue() throws Exception {
		CenterView center = ordered();
		RecyclerView rows = center.findViewById(R.id.listOrdersTable);
		// Row 0's order is opened in OrderDetailActivity, whose options menu sends it.
		String order = AgentInfo.ID + text(rows.getChildAt(0), R.id.txtProductCodeValue);
		rows.getChildAt(0).findViewById(R.id.btnShowDetailOrder).performClick();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, App.nextStarted(OrderDetailActivity.class)).setup().get();

		// the send item (R.bool.sendOrderByMailApp) with no mail server: the order is sent, its mail waits in the queue
		detail.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
		// The queue is a SharedPreferences file keyed by order id, and an entry stays until its
		// mail goes out.
		SharedPreferences queue = center.getSharedPreferences("SHARED_PREF_EMAIL_CODA", 0);
		App.idleUntil("the mail queued", () -> queue.contains(order));
		// The order itself is marked Sent even though its mail could not be delivered yet.
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataOrdini WHERE OrderId = ? AND Sent = 1", order));

		// GreenMail's test SMTP setup starts a local server with the user the app logs in as.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
		smtp.setUser("app@localhost", "app");
		smtp.start();
		try {
			new EmailCoda(center).execute(); // what CenterView's timer runs every 5 minutes
			App.idleUntil("the mail sent", () -> smtp.getReceivedMessages().length == 1 && !queue.contains(order));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("ordini@localhost", mail.getAllRecipients()[0].toString());
			// The second body part is the attachment: a PDF named after the order id, recognised
			// by its %PDF header read as ISO-8859-1 bytes.
			BodyPart pdf = ((Multipart) mail.getContent()).getBodyPart(1);
			assertEquals(order + ".pdf", pdf.getFileName());
			assertTrue(new String(pdf.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
		} finally {
			// Stopped in finally, so a failed assertion does not leave the server running for
			// later tests.
			smtp.stop();
		}
	}
}
