/*
 * Robolectric tests of the cart, each starting with a customer picked and products added through
 * App helpers. The first test checks the row totals, sorting, the global discount and the header
 * fields saved in TestataCarrello. It also covers the cart type filter, the swipe delete and
 * clearing the cart. The second checks that the cart opens on the selected customer and that a
 * quantity edit leaves nothing pending on the main looper. The third turns the cart into one order
 * per destination and kind, then checks the tables and the orders tab.
 */
package it.weblink.carrello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.firebase.R;
import it.weblink.ordini.OrdersViewFragment;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

/**
 * Resources are resolved for an 800dp smallest-width landscape screen, so the layouts for that
 * size are the ones tested.
 */
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class CartTest extends AppTest {

	/**
	 * Fails with ClassCastException if the view is not a TextView.
	 */
	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void cartShowsSortsAndEditsTheRowsAndTheOrderHeader() {
		CenterView center = App.startWithCustomer("Idraulica Rossi Srl");
		App.addToCart(center, "VS-012", "10");
		App.addToCart(center, "TM-016", "500");
		center.onOrdersTabButtonPressed(R.id.action_open_cart);
		App.idle();

		// 12.50 x 10 and 1.95 x 500, each less 5% channel then the customer's category discounts, TM-016 3% pallet
		RecyclerView rows = center.findViewById(R.id.listCartTable);
		assertEquals(2, rows.getChildCount());
		// Totals use a comma as the decimal separator.
		assertEquals("928,12", text(center.findViewById(R.id.textViewTotalDiscountedValue)));
		// Clicking the order-id header reorders the rows, which puts TM-016 first.
		center.findViewById(R.id.txtOrderId).performClick();
		App.idle();
		assertEquals("TM-016", text(rows.getChildAt(0).findViewById(R.id.txtCode)));

		EditText discount = center.findViewById(R.id.GlobalDiscount1Value);
		discount.requestFocus();
		discount.setText("20");
		// The DONE action applies the discount, which is stored as Discount1 on both detail rows
		// and lowers the total.
		discount.onEditorAction(EditorInfo.IME_ACTION_DONE);
		App.idle();
		assertEquals("809,02", text(center.findViewById(R.id.textViewTotalDiscountedValue)));
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE Discount1 = 20"));

		center.findViewById(R.id.editTextDate).performClick();
		// A null answer confirms the date picker with its preset date.
		App.answerDialog(null);
		((Spinner) center.findViewById(R.id.spinnerDateDeposit)).setSelection(2);
		((EditText) center.findViewById(R.id.txtNote)).setText("Consegna al mattino");
		((Spinner) center.findViewById(R.id.spinnerPaymentConditions)).setSelection(2);
		center.findViewById(R.id.addressSpinner).performClick();
		App.idle();
		AlertDialog destinations = (AlertDialog) ShadowDialog.getLatestDialog();
		// Items 0 and 1 are both checked before confirming, so the customer ends up with two
		// selected destinations.
		destinations.getListView().performItemClick(null, 0, 0);
		destinations.getListView().performItemClick(null, 1, 1);
		App.answerDialog(null);
		// The text shown in the date field is bound as the parameter, so the stored date must
		// match the one displayed.
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello WHERE DataResoPrenotazione = ? AND DataReso = 3"
				+ " AND Note = 'Consegna al mattino' AND PaymentCondition = 'RB60' AND GlobalDiscount = 20", text(center.findViewById(R.id.editTextDate))));
		assertEquals(2, App.count("customers", "SELECT * FROM Destinations WHERE CustomerId = 'C001' AND Selected = 1"));
		String date = text(center.findViewById(R.id.editTextDate));
		// Leaving the cart and coming back reloads the header from the database; the date must
		// survive.
		center.onOrdersTabButtonPressed(R.id.action_open_orders);
		center.onOrdersTabButtonPressed(R.id.action_open_cart);
		App.idle();
		assertEquals(date, text(center.findViewById(R.id.editTextDate)));
		EditText storedDiscount = center.findViewById(R.id.GlobalDiscount1Value); // shown as 20,00
		storedDiscount.requestFocus();
		// Focusing and leaving the field that shows "20,00" must parse it back to 20 rather than
		// change the stored discount.
		storedDiscount.clearFocus();
		App.idle();
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello WHERE GlobalDiscount = 20"));
		// Looked up again because returning to the cart tab rebuilt its views.
		rows = center.findViewById(R.id.listCartTable);

		Spinner cartType = center.findViewById(R.id.spinnerCartType);
		// Both rows were added under the type at index 0, so type 1 lists none.
		cartType.setSelection(1);
		App.idle();
		assertEquals(0, rows.getChildCount());
		cartType.setSelection(0);
		App.idle();

		// After the sort, row 0 is TM-016; swiping shows its confirm button, and confirming
		// deletes it, which leaves VS-012.
		App.swipe(rows, 0, false);
		rows.getChildAt(0).findViewById(R.id.confirm_button).performClick();
		App.idle();
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE ProductId = 'VS-012'"));
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello"));

		center.findViewById(R.id.btnClear).performClick();
		// Confirming the clear dialog removes the header as well as the rows.
		App.answerDialog(null);
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello"));
		assertEquals(0, rows.getChildCount());
	}

	@Test
	public void cartOpensOnTheSelectedCustomerAndAQuantityEditSettles() {
		// a spinner's setSelection tells its listener at the next layout, as on a device (Robolectric's own shadow tells it at once too)
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		CenterView center = App.startWithCustomer("Termoidraulica Alpina Sas");
		App.addToCart(center, "VS-034", "7");
		App.addToCart(center, "TT-100", "5");
		center.onOrdersTabButtonPressed(R.id.action_open_cart);
		App.idle();
		RecyclerView rows = center.findViewById(R.id.listCartTable);
		// The customer picked at start is C002, and the cart reads it from this static field.
		assertEquals("C002", SelectedCustomerInfo.CODE);
		assertEquals(2, rows.getChildCount());

		// The row is selected first; clicking its quantity field then opens the quantity dialog.
		rows.getChildAt(0).performClick();
		App.idle();
		rows.getChildAt(0).findViewById(R.id.edtQty).performClick();
		App.answerDialog("9");
		// After one second of simulated time nothing may still be queued, so the quantity edit
		// does not keep posting work to itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE Qty = 9"));

		center.findViewById(R.id.edtContoDeposito).performClick(); // the selected row's second line
		App.idle();
		center.recreate(); // a rotation while the quantity dialog is shown: it closes, and the app goes on
		App.idle();
		// Cleared so that later tests get Robolectric's default spinner behaviour.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	@Test
	public void cartBecomesOneOrderPerDestinationAndKindThenTheOrdersTab() {
		CenterView center = App.startWithCustomer("Idraulica Rossi Srl");
		App.addToCart(center, "VS-012", "10");
		App.addToCart(center, "CM-003", "1");
		// Two products go in, and the helper turns the cart into orders.
		App.createOrders(center);

		// both destinations get an order (VS-012: 12.50 x 10 less 5%, 10%, 5%) and a reservation (CM-003, to be delivered)
		String orders = "SELECT * FROM TestataOrdini WHERE CustomerId = 'C001' AND Sent = 0 AND AgentId = '001'"
				+ " AND CustomerName = 'Idraulica Rossi Srl' AND StockNote = 'Bagno tipo A' AND NrRifOrder = 'RIF-7' AND DestinationId = ?";
		for (String destination : new String[]{"C001", "C001-2"}) {
			// The VS-012 order total is 12.50 x 10 = 125, less 5% = 118.75, less 10% = 106.875,
			// less 5% = 101.53125, which rounds to 101.53.
			assertEquals(1, App.count("Ordini.sqlite", orders + " AND CartType = 'O' AND round(Total, 2) = 101.53", destination));
			assertEquals(1, App.count("Ordini.sqlite", orders + " AND CartType = 'P' AND round(Total, 2) = 55.94", destination));
		}
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM DettaglioOrdini WHERE ProductId = 'CM-003' AND Reservation = 1"));
		// Two destinations times two products gives 4 detail rows, and the cart is emptied.
		assertEquals(4, App.count("Ordini.sqlite", "SELECT * FROM DettaglioOrdini"));
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello"));
		Fragment shown = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		// Creating the orders switches to the orders tab, which lists the 4 new orders.
		assertTrue(String.valueOf(shown), shown instanceof OrdersViewFragment);
		assertEquals(4, ((RecyclerView) center.findViewById(R.id.listOrdersTable)).getChildCount());
	}
}
