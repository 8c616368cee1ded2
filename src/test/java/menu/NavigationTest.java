/*
 * Logs the sample agent in, then clicks each entry of the left menu, the agent menu and the
 * toolbar. Each result is recorded in a sorted map and the whole map is compared with one expected
 * string. The opened method reduces any action to one name: the activity it started, else a
 * showing dialog, else the fragment now in ContentMenuSlider. A second test checks that the menu
 * icons are opaque and all differ in colour, and that no title shares the menu background's
 * colour.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import it.weblink.firebase.R;
import testsupport.App;
import testsupport.AppTest;

/** Every item of the left menu, the agent menu, the toolbar menu and the catalog shortcuts opens its screen. */
public class NavigationTest extends AppTest {

	private CenterView center;

	@Before
	public void setUp() throws Exception {
		center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		// Clearing the activities started during launch and login means opened sees only the ones
		// its own action starts.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** What the user sees after the action: the activity it started, else a dialog, else the centre screen. */
	private String opened(Runnable action) {
		// Resetting the dialog record and keeping the current fragment lets the result tell a new
		// screen from what was already there.
		ShadowDialog.reset();
		Fragment before = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		action.run();
		// The condition is always true, so idleUntil runs the looper once for 50 ms of clock time
		// and returns.
		App.idleUntil("a screen", () -> true);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// A started activity takes precedence over a dialog or a fragment. getShortClassName drops
		// the package only for classes inside the app's package, which is why outside activities
		// appear in full in the expected strings.
		if (started != null) return started.getComponent() != null ? started.getComponent().getShortClassName() : started.toString();
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) return "dialog";
		Fragment now = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider);
		return now == before ? "nothing" : now.getClass().getSimpleName();
	}

	private Map<String, String> clickEach(LeftViewFragment menu, ListView list, boolean agent) {
		// The TreeMap sorts keys, so toString lists types alphabetically as the expected strings
		// do. Types come from tipi or tipiAgente by position, so they must line up with the
		// adapter rows. Title rows are headers, logout would end the session the other items need,
		// and sincronizza starts a refresh rather than a screen, so all three are skipped.
		Map<String, String> screens = new TreeMap<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String type = agent ? menu.tipiAgente.get(i) : menu.tipi.get(i);
			if (type.equals("title") || type.equals("logout") || type.equals("sincronizza")) continue;
			int pos = i;
			// pos copies i because the lambda needs an effectively final value. A null view is
			// passed, so the list's listener must work from the position alone.
			screens.put(type, opened(() -> list.performItemClick(null, pos, pos)));
		}
		return screens;
	}

	@Test
	public void everyMenuItemOpensItsScreen() {
		// NFC is reported present and enabled so the nfc item can start NFCReaderActivity.
		// creaAdapter then rebuilds the menu after this change.
		shadowOf(center.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(center)).setEnabled(true);
		LeftViewFragment menu = (LeftViewFragment) center.getSupportFragmentManager().findFragmentById(R.id.leftMenuSlider);
		menu.creaAdapter();

		assertEquals("{ar=customizations.gimatic.ar.GimaticARLauncherActivity, contatti=ContattiFragment, "
				+ "customers_map=CustomersMapFragment, home_new=StartupFragment, news=NotificationListFragment, "
				+ "nfc=customizations.gimatic.nfc_tags.NFCReaderActivity, pagina_web=WebViewFragment, "
				+ "preferences=customizations.gimatic.preferences.PreferencesActivity, "
				+ "qrcode_reader=com.notbytes.barcode_reader.BarcodeReaderActivity, scarica_tutti=dialog, "
				+ "scegli_cataloghi=PDFListFragment}", clickEach(menu, menu.lista, false).toString());
		assertEquals("{acceptance_form_returned=ReturnAcceptanceFormFragment, backup_restore=BackupRestoreFragment, "
				+ "cart=CartViewFragment, change_password=WebViewFragment, customers=CustomersViewFragment, "
				+ "orders=OrdersViewFragment, report=it.weblink.report.views.ReportActivity, "
				+ "statistics=StatisticsViewFragment, templates=TemplateViewFragment}",
				clickEach(menu, menu.listaAgente, true).toString());

		Map<String, String> toolbar = new TreeMap<>();
		// Each toolbar action is clicked through Robolectric's clickMenuItem and keyed by its
		// resource entry name, so the sorted keys match the expected string.
		for (int id : new int[] {R.id.action_open_customers, R.id.action_open_cart, R.id.action_open_orders,
				R.id.action_open_statistics, R.id.action_open_template})
			toolbar.put(center.getResources().getResourceEntryName(id), opened(() -> shadowOf(center).clickMenuItem(id)));
		// The index and articles buttons are not menu items, so they are clicked as views under
		// fixed keys.
		toolbar.put("index", opened(() -> center.indexButton.performClick()));
		toolbar.put("articles", opened(() -> center.findViewById(R.id.insertArticlesButton).performClick()));
		assertEquals("{action_open_cart=CartViewFragment, action_open_customers=CustomersViewFragment, "
				+ "action_open_orders=OrdersViewFragment, action_open_statistics=StatisticsViewFragment, "
				+ "action_open_template=TemplateViewFragment, articles=ContentPanelFragment, index=PDFListFragment}", toolbar.toString());
	}

	@Test
	public void menusShowTheirItemsApart() {
		LeftViewFragment menu = (LeftViewFragment) center.getSupportFragmentManager().findFragmentById(R.id.leftMenuSlider);
		// The menu container's background colour is the reference each title's text colour must
		// differ from.
		int background = ((ColorDrawable) center.findViewById(R.id.menuContainer).getBackground()).getColor();
		for (ListView list : new ListView[] {menu.lista, menu.listaAgente}) {
			Set<Integer> icons = new HashSet<>();
			int shown = 0;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				ImageView icon = row.findViewById(R.id.imageViewCellaSlideMenuLeftNormal);
				TextView title = row.findViewById(R.id.textViewCellaTitle);
				if (icon != null && icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null) {
					// colour >>> 24 keeps the alpha byte of the ARGB int; for example 0x80FF0000
					// gives 0x80. A result of 0 would mean a fully transparent icon.
					int colour = ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
					assertNotEquals(0, colour >>> 24); // not transparent
					icons.add(colour);
					shown++;
				}
				if (title != null) assertNotEquals(background, title.getCurrentTextColor());
			}
			// The set drops duplicates, so shown equals its size only when no two visible icons
			// share a colour.
			assertEquals(shown, icons.size()); // one colour an item
		}
		// the toolbar's section buttons show their names beside their icons
		assertEquals(center.getString(R.string.cart), ((TextView) center.findViewById(R.id.action_open_cart)).getText().toString());
	}
}
