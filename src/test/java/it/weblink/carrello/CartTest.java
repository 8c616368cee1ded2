package it.weblink.carrello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import it.weblink.ordini.OrdersViewFragment;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class CartTest extends AppTest {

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
		assertEquals("928,12", text(center.findViewById(R.id.textViewTotalDiscountedValue)));
		center.findViewById(R.id.txtOrderId).performClick();
		App.idle();
		assertEquals("TM-016", text(rows.getChildAt(0).findViewById(R.id.txtCode)));

		EditText discount = center.findViewById(R.id.GlobalDiscount1Value);
		discount.requestFocus();
		discount.setText("20");
		discount.onEditorAction(EditorInfo.IME_ACTION_DONE);
		App.idle();
		assertEquals("809,02", text(center.findViewById(R.id.textViewTotalDiscountedValue)));
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE Discount1 = 20"));

		center.findViewById(R.id.editTextDate).performClick();
		App.answerDialog(null);
		((Spinner) center.findViewById(R.id.spinnerDateDeposit)).setSelection(2);
		((EditText) center.findViewById(R.id.txtNote)).setText("Consegna al mattino");
		((Spinner) center.findViewById(R.id.spinnerPaymentConditions)).setSelection(2);
		center.findViewById(R.id.addressSpinner).performClick();
		App.idle();
		AlertDialog destinations = (AlertDialog) ShadowDialog.getLatestDialog();
		destinations.getListView().performItemClick(null, 0, 0);
		destinations.getListView().performItemClick(null, 1, 1);
		App.answerDialog(null);
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello WHERE DataResoPrenotazione = ? AND DataReso = 3"
				+ " AND Note = 'Consegna al mattino' AND PaymentCondition = 'RB60' AND GlobalDiscount = 20", text(center.findViewById(R.id.editTextDate))));
		assertEquals(2, App.count("customers", "SELECT * FROM Destinations WHERE CustomerId = 'C001' AND Selected = 1"));

		Spinner cartType = center.findViewById(R.id.spinnerCartType);
		cartType.setSelection(1);
		App.idle();
		assertEquals(0, rows.getChildCount());
		cartType.setSelection(0);
		App.idle();

		App.swipe(rows, 0, false);
		rows.getChildAt(0).findViewById(R.id.confirm_button).performClick();
		App.idle();
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE ProductId = 'VS-012'"));
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello"));

		center.findViewById(R.id.btnClear).performClick();
		App.answerDialog(null);
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello"));
		assertEquals(0, rows.getChildCount());
	}

	@Test
	public void cartBecomesOneOrderPerDestinationAndKindThenTheOrdersTab() {
		CenterView center = App.startWithCustomer("Idraulica Rossi Srl");
		App.addToCart(center, "VS-012", "10");
		App.addToCart(center, "CM-003", "1");
		App.createOrders(center);

		// both destinations get an order (VS-012: 12.50 x 10 less 5%, 10%, 5%) and a reservation (CM-003, to be delivered)
		String orders = "SELECT * FROM TestataOrdini WHERE CustomerId = 'C001' AND Sent = 0 AND AgentId = '001'"
				+ " AND CustomerName = 'Idraulica Rossi Srl' AND StockNote = 'Bagno tipo A' AND NrRifOrder = 'RIF-7' AND DestinationId = ?";
		for (String destination : new String[]{"C001", "C001-2"}) {
			assertEquals(1, App.count("Ordini.sqlite", orders + " AND CartType = 'O' AND round(Total, 2) = 101.53", destination));
			assertEquals(1, App.count("Ordini.sqlite", orders + " AND CartType = 'P' AND round(Total, 2) = 55.94", destination));
		}
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM DettaglioOrdini WHERE ProductId = 'CM-003' AND Reservation = 1"));
		assertEquals(4, App.count("Ordini.sqlite", "SELECT * FROM DettaglioOrdini"));
		assertEquals(0, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello"));
		Fragment shown = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		assertTrue(String.valueOf(shown), shown instanceof OrdersViewFragment);
		assertEquals(4, ((RecyclerView) center.findViewById(R.id.listOrdersTable)).getChildCount());
	}
}
