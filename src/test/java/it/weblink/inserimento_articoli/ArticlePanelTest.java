/*
 * Runs the article panel on a large landscape screen. It searches by text, narrows the results
 * with a filter token and resets it. It then sets quantity, price list, an extra discount and
 * gifts on an article and adds it to the cart. The discounted total is read both from the cart
 * table and from the on-screen total. Lowering the quantity and adding again must update the same
 * cart row.
 */
package it.weblink.inserimento_articoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.filtri.FilterCompletionView;
import it.weblink.inserimento_articoli.filtri.FiltriDialog;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

/**
 * Every test here runs with an 800dp-wide landscape screen configuration.
 */
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class ArticlePanelTest extends AppTest {

	static View filters(CenterView center) {
		center.findViewById(R.id.btnShowFilter).performClick();
		App.idle();
		// Returns the view of the first FiltriDialog attached; get() throws if the click opened
		// none.
		return center.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FiltriDialog).findFirst().get().getView();
	}

	static String code(ListView list, int row) {
		// getChildAt counts the list's laid-out child views, so row is a position among visible
		// children, detail lines included.
		return ((TextView) list.getChildAt(row).findViewById(R.id.txtCode)).getText().toString();
	}

	@Test
	public void panelFindsArticlesAndPutsThemInTheCartWithCascadingDiscounts() {
		CenterView center = App.startWithCustomer("Idraulica Rossi Srl");
		assertEquals(2, App.searchArticles(center, "valvola").getChildCount());
		View filters = filters(center);
		((FilterCompletionView) App.find(filters, FilterCompletionView.class)).addObject("3/4\"");
		App.idle();
		filters.findViewById(R.id.btnApply).performClick();
		App.idle();
		ListView list = center.findViewById(R.id.lista);
		assertEquals("VS-034", code(list, 0));
		// the only article found opens with its detail line
		assertEquals(2, list.getChildCount());

		list = App.searchArticles(center, "TT-100");
		// With the 3/4" filter still active TT-100 is not found, until the reset lifts it.
		assertEquals(0, list.getChildCount());
		filters(center).findViewById(R.id.btnReset).performClick();
		App.idle();
		list = App.searchArticles(center, "TT-100");
		assertEquals(2, list.getChildCount());
		assertEquals(Color.parseColor("#FF237126"), ((TextView) list.getChildAt(0).findViewById(R.id.txtCode)).getCurrentTextColor());

		// 12 pieces at price list L2, a further 10% discount, 2 gifts: 27.50 x 12 less 5% channel, 6% canvass (12-47
		// pieces), 10% + 5% customer category and 10%, one after the other
		list.getChildAt(0).findViewById(R.id.edtQty).performClick();
		App.answerDialog("12");
		((Spinner) list.getChildAt(1).findViewById(R.id.spinnerListini)).setSelection(1);
		App.idle();
		list.getChildAt(1).findViewById(R.id.txtScontoCliente3).performClick();
		App.answerDialog("10");
		ListView gifts = list.getChildAt(1).findViewById(R.id.listaOmaggi);
		gifts.performItemClick(gifts.getChildAt(0), 0, 0);
		App.answerDialog("2");
		list.getChildAt(0).findViewById(R.id.btnAddCart).performClick();
		App.idle();
		String row = "SELECT * FROM DettaglioCarrello WHERE ProductId = 'TT-100' AND PriceListId = 'L2' AND GiftId = 'OM-001' AND QtyGift = 2";
		// 27.50 × 12 = 330.00; × 0.95 = 313.50; × 0.94 = 294.69; × 0.90 = 265.22; × 0.95 = 251.96;
		// × 0.90 = 226.76 after rounding.
		assertEquals(1, App.count("Ordini.sqlite", row + " AND Qty = 12 AND round(TotalPriceDisc, 2) = 226.76"));
		assertEquals("226,76", ((TextView) center.findViewById(R.id.txtTotalCard)).getText().toString());

		// one piece less: the same cart row, 3% canvass
		list.getChildAt(0).findViewById(R.id.btnMeno).performClick();
		App.idle();
		list.getChildAt(0).findViewById(R.id.btnAddCart).performClick();
		App.idle();
		// A single row in the cart table shows the second add replaced the first instead of adding
		// another.
		assertEquals(1, App.count("Ordini.sqlite", "SELECT * FROM DettaglioCarrello"));
		// 27.50 × 11 = 302.50; × 0.95 × 0.97 × 0.90 × 0.95 × 0.90 = 214.50 after rounding.
		assertEquals(1, App.count("Ordini.sqlite", row + " AND Qty = 11 AND round(TotalPriceDisc, 2) = 214.50"));

		filters(center);
		center.recreate(); // a rotation while the filters are shown: they close, as their listener is gone
		App.idle();
		// The check runs on the new CenterView instance that recreate put in place.
		assertTrue(CenterView.getInstance().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FiltriDialog));
	}
}
