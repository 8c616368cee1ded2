package it.weblink.templates;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import menu.CenterView;
import server.CompanyServer;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-land")
public class TemplateViewFragmentTest {

	@Before
	public void setUp() throws Exception {
		App.startBackend();
	}

	@After
	public void tearDown() {
		CompanyServer.stop();
	}

	@Test
	public void templateShowsItsProductsAndFillsANewCartOfTheSelectedCustomer() {
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.menu(center, R.string.customers);
		((EditText) center.findViewById(R.id.editTextCustomerResearch)).setText("Rossi");
		ListView customers = center.findViewById(R.id.customersList);
		customers.performItemClick(customers.getAdapter().getView(0, null, customers), 0, 0);
		App.menu(center, R.string.projects);

		RecyclerView templates = center.findViewById(R.id.rv_templates);
		assertEquals("C001 - Idraulica Rossi Srl", ((TextView) center.findViewById(R.id.template_clientName)).getText().toString());
		assertEquals(2, templates.getAdapter().getItemCount());

		App.swipe(templates, 0, true);
		AlertDialog products = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, ((RecyclerView) products.findViewById(R.id.rv_templatesalert)).getAdapter().getItemCount());
		products.dismiss();

		App.swipe(templates, 0, false);
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM TestataCarrello WHERE CustomerId = 'C001' AND StockNote = 'Bagno tipo A'"));
		assertEquals(2, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello JOIN TestataCarrello USING (OrderId) WHERE ProductId IN ('VS-012', 'TM-016')"));
	}
}
