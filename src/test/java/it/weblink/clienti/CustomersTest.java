/*
 * Covers the customers screen of a logged-in agent. It tests searching the list by each field,
 * selecting a customer and what that choice changes, the tabs of the customer card, and creating a
 * new customer. It also places a revenue dashboard fragment in the card by hand. setUp launches
 * the app, logs in and opens the customers menu, so every test starts on the list. Assertions read
 * the rendered texts, which App.allTexts joins with " | ", and count rows in the app's databases.
 */
package it.weblink.clienti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import customizations.sanpaolo.DashboardFatturatoSanPaoloFragment;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

public class CustomersTest extends AppTest {

	private CenterView center;

	@Before
	public void setUp() throws Exception {
		center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.menu(center, R.string.customers);
	}

	/** Searches by the given field's button and answers the codes the list shows. */
	private String search(int field, String text) {
		// A synthetic ACTION_DOWN at 0,0 chooses the field to search. The field buttons are driven
		// by a touch event, not by performClick.
		center.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		((EditText) center.findViewById(R.id.editTextCustomerResearch)).setText(text);
		// The list is read straight after the text is set, so filtering must follow the text
		// change.
		ListView list = center.findViewById(R.id.customersList);
		StringBuilder codes = new StringBuilder();
		// A null convertView makes getView inflate each row anew, used here only to read its code.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			codes.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.customerCode)).getText()).append(' ');
		// Codes are joined by single spaces with the trailing one trimmed, giving an empty string
		// when no row matches.
		return codes.toString().trim();
	}

	@Test
	public void searchesByEachFieldAndSelectsABlockedCustomer() {
		assertTrue(App.shown(center) instanceof CustomersViewFragment);
		assertEquals("C001", search(R.id.btnCompany, "rossi"));
		assertEquals("C002", search(R.id.btnCode, "002"));
		assertEquals("C003", search(R.id.btnPiva, "03456"));
		assertEquals("C002", search(R.id.btnAddress, "Corso"));
		assertEquals("C003", search(R.id.btnZipCode, "281"));
		assertEquals("C002", search(R.id.btnCity, "Tor"));
		assertEquals("C001", search(R.id.btnProvince, "MI"));
		assertEquals("C001 C002 C003", search(R.id.btnCountry, "Ital"));
		// An asterisk in the code field lists every customer.
		assertEquals("C001 C002 C003", search(R.id.btnCode, "*"));

		ListView list = center.findViewById(R.id.customersList);
		// Position 2 is C003, the last row of the full list left by the previous search. No view
		// is passed.
		list.performItemClick(null, 2, 0);
		// Selecting C003 switches the products view to its price list L2. The wait ends when all
		// six rows come from L2 and no others are left.
		App.idleUntil("ProductsView for L2", () -> App.count("products", "SELECT * FROM ProductsView WHERE PriceListId = 'L2'") == 6
				&& App.count("products", "SELECT * FROM ProductsView") == 6);

		assertEquals("Clima Service Spa", ((TextView) center.findViewById(R.id.lblCompany)).getText().toString());
		assertEquals("Rimessa diretta",
				((TextView) center.findViewById(R.id.lblPaymentConditions)).getText().toString());
		// A blocked customer opens a dialog with the unsolved-client warning. Its text view uses
		// the id textDeleteCatalog.
		TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.textDeleteCatalog);
		assertEquals(center.getString(R.string.unsolved_client_error_message), warning.getText().toString());
	}

	@Test
	public void showsDetailsReceivablesDashboardAndBestSellers() {
		search(R.id.btnCode, "C001");
		((ListView) center.findViewById(R.id.customersList)).performItemClick(null, 0, 0);
		View tabs = center.findViewById(R.id.layoutContainer);
		// The expected text joins values with " | ", as allTexts renders them, and allTexts also
		// serves as the failure message.
		assertTrue(App.allTexts(tabs), App.allTexts(tabs).contains("Fido | 20.000,00 € | Valore ordini e bolle | 3.400,00 €"));

		center.findViewById(R.id.btnScadenzario).performClick();
		assertTrue(App.allTexts(tabs), App.allTexts(tabs).contains("Fino a 30 giorni | 800,00 € | Totale scaduto | 800,00 €"));
		center.findViewById(R.id.btnScadenzarioDettaglio).performClick();
		// The detail lists the 800,00 € invoice with a date made of digits and dashes, then FT
		// 2101, FT 2188 and FT 2190 in that order.
		assertTrue(App.allTexts(tabs), App.allTexts(tabs).matches(".*800,00 € \\| Fattura \\| [-0-9]+ \\| FT 2101 .*FT 2188 .*FT 2190 .*"));

		center.findViewById(R.id.btnDashboard).performClick();
		assertTrue(App.allTexts(tabs), App.allTexts(tabs).contains("8.000,00 €"));
		BarChart chart = center.findViewById(R.id.chart);
		// Data set 1 is the current year and is labelled with the year number. Entries 0 and 1
		// hold the first two months.
		BarDataSet thisYear = chart.getBarData().getDataSets().get(1);
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), thisYear.getLabel());
		assertEquals(4200f, thisYear.getValues().get(0).getY(), 0);
		assertEquals(3800f, thisYear.getValues().get(1).getY(), 0);

		center.findViewById(R.id.btnDashboardPz).performClick();
		// The best sellers list starts with VS-012 (280, 3.500,00 €), followed by TT-100.
		assertTrue(App.allTexts(tabs), App.allTexts(tabs).startsWith("VS-012 | Valvola a sfera 1/2\" | 280 | 3.500,00 € | TT-100"));
	}

	@Test
	public void addsANewCustomerAndSelectsIt() {
		// The new customer must not take C002's discount: Discount1 is checked to be 0 below.
		search(R.id.btnCode, "C002"); // 5% discount
		((ListView) center.findViewById(R.id.customersList)).performItemClick(null, 0, 0);
		center.findViewById(R.id.BtnAddNewCustomer).performClick();
		type(R.id.companyEditText, "Nuova Idraulica Snc");
		type(R.id.addressEditText, "Via Roma 1");
		type(R.id.zipCodeEditText, "20100");
		type(R.id.cityEditText, "Milano");
		type(R.id.provEditText, "MI");
		type(R.id.vatNrEditText, "09876543210");
		type(R.id.eBillCodeEditText, "ABC1234");
		((Spinner) center.findViewById(R.id.spinnerNewPaymentConditions)).setSelection(1);
		// Pressing this button stores the new customer and selects it, as the checks after it
		// show.
		center.findViewById(R.id.btnOpenItemsPopup).performClick();

		// The new row gets code TBL001001, the New flag, agent A01, price list L1 and the chosen
		// payment condition.
		assertEquals(1, App.count("customers", "SELECT * FROM Customers WHERE Code = 'TBL001001' AND New = 1 AND Agent = 'A01'"
				+ " AND FirmName = 'Nuova Idraulica Snc' AND PaymentConditions = 'BB30' AND PriceList = 'L1' AND Discount1 = 0"));
		// A destination row flagged New is stored along with the customer.
		assertEquals(1, App.count("customers", "SELECT * FROM Destinations WHERE CustomerId = 'TBL001001' AND New = 1"));
		// The static SelectedCustomerInfo.CODE holds the code of the selected customer.
		assertEquals("TBL001001", SelectedCustomerInfo.CODE);
		assertEquals("Nuova Idraulica Snc", ((TextView) center.findViewById(R.id.lblCompany)).getText().toString());
		assertEquals("Bonifico 30 gg d.f.", ((TextView) center.findViewById(R.id.lblPaymentConditions)).getText().toString());
	}

	/** Not reachable in this build (package it.weblink.editricesanpaolo only): shown where the card's dashboard tab puts it. */
	@Test
	public void sanPaoloRevenueDashboard() {
		Bundle args = new Bundle();
		args.putString("customerID", "C001");
		DashboardFatturatoSanPaoloFragment dashboard = new DashboardFatturatoSanPaoloFragment();
		dashboard.setArguments(args);
		// The fragment replaces the card's tab container through the shown fragment's child
		// manager. commitNow makes its view available at once.
		App.shown(center).getChildFragmentManager().beginTransaction().replace(R.id.layoutContainer, dashboard).commitNow();
		BarDataSet thisYear = ((BarChart) dashboard.requireView().findViewById(R.id.chart)).getBarData().getDataSets().get(1);
		assertEquals(3680f, thisYear.getValues().get(1).getY(), 0); // February: 3800 invoiced less 120 returned
		String shown = App.allTexts(dashboard.requireView());
		// 7.880,00 € is 8.000,00 € less the 120,00 € returned, and 120 / 8000 gives the 1,5%.
		assertTrue(shown, shown.contains("Fatturato " + Calendar.getInstance().get(Calendar.YEAR) + ": | 7.880,00 € | 120,00 € | 8.000,00 € | 1,5% | "));
	}

	private void type(int field, String text) {
		((EditText) center.findViewById(field)).setText(text);
	}
}
