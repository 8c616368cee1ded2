/*
 * Walks an agent through picking a customer and opening the templates screen, then checks two
 * swipes on the first template row: a right swipe shows that template's products in a dialog, and
 * a left swipe copies it into a new cart for the customer in Ordini.sqlite. The steps run in a
 * fixed order: the customer is searched for and tapped before the templates screen is opened, and
 * that screen's header must name the same customer.
 */
package it.weblink.templates;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

public class TemplateViewFragmentTest extends AppTest {

	@Test
	public void templateShowsItsProductsAndFillsANewCartOfTheSelectedCustomer() {
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.menu(center, R.string.customers);
		((EditText) center.findViewById(R.id.editTextCustomerResearch)).setText("Rossi");
		ListView customers = center.findViewById(R.id.customersList);
		// Taps the first row of the filtered list, so the search for Rossi must put customer C001
		// first. performItemClick is given a row view built straight from the adapter.
		customers.performItemClick(customers.getAdapter().getView(0, null, customers), 0, 0);
		App.menu(center, R.string.projects);

		RecyclerView templates = center.findViewById(R.id.rv_templates);
		assertEquals("C001 - Idraulica Rossi Srl", ((TextView) center.findViewById(R.id.template_clientName)).getText().toString());
		assertEquals(2, templates.getAdapter().getItemCount());

		// true means a right swipe: App.swipe drags from 5% to 95% of the list's width, then idles
		// two seconds. After that the latest dialog must be the template's product list.
		App.swipe(templates, 0, true);
		AlertDialog products = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, ((RecyclerView) products.findViewById(R.id.rv_templatesalert)).getAdapter().getItemCount());
		products.dismiss();

		// false means a left swipe, from 95% to 5%. The new cart header must then carry the
		// template's project name as StockNote, and the two template products become its detail
		// rows. For VS-012 the discounts apply one after the other: 50.00 less 5% is 47.50, less
		// 10% is 42.75. A single 15% cut would give 42.50 instead.
		App.swipe(templates, 0, false);
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello WHERE CustomerId = 'C001' AND StockNote = 'Bagno tipo A'"));
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello JOIN TestataCarrello USING (OrderId) WHERE ProductId IN ('VS-012', 'TM-016')"));
		// VS-012: 4 x 12.50 less the 5% channel discount of CS1/GM1 and the template's 10%
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello WHERE ProductId = 'VS-012' AND round(TotalPriceDisc, 2) = 42.75"));
	}
}
