/*
 * Opens the customers map for a logged-in agent and checks its markers. Each customer gets one
 * marker with its title, address snippet and a hue taken from its pin. The filter buttons then
 * keep only agencies, resellers or customers. The GoogleMap arrives through getMapAsync on the
 * screen's map fragment and is stored in a one-element array so the callback can set it. The test
 * idles until the map is there.
 */
package it.weblink.customers_map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

public class CustomersMapTest extends AppTest {

	@Test
	public void showsAColouredMarkerPerCustomerAndFiltersByPin() {
		// Location permission is granted before the map screen opens.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		CenterView center = App.launch();
		App.login(center, "mario.rossi@example.com", "Agente1");
		App.menu(center, R.string.menu_customers_map);
		App.allTexts(center.findViewById(R.id.ContentMenuSlider));
		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) App.shown(center).getChildFragmentManager().findFragmentById(R.id.map_frame)).getMapAsync(m -> map[0] = m);
		App.idleUntil("the map", () -> map[0] != null);

		// the info window shows each marker's title and snippet; the pin colour sets the hue (V green, G yellow, R red)
		assertEquals("Idraulica Rossi Srl/Via Milano 12, Milano (MI), Italia/122; Termoidraulica Alpina Sas/Corso Francia 80, Torino (TO),"
				+ " Italia/53; Clima Service Spa/Via Novara 5, Novara (NO), Italia/0", markers(map[0], m -> m.getTitle() + "/" + m.getSnippet() + "/" + (int) m.getIcon().getHue()));
		assertEquals("Idraulica Rossi Srl", filter(center, map[0], R.id.agenciesFilterButton));
		assertEquals("Termoidraulica Alpina Sas", filter(center, map[0], R.id.resellersFilterButton));
		assertEquals("Clima Service Spa", filter(center, map[0], R.id.customersFilterButton));
		// With no filter all three markers are back, counted by splitting the joined titles.
		assertEquals(3, filter(center, map[0], R.id.noFilterButton).split("; ").length);
	}

	private static String filter(CenterView center, GoogleMap map, int button) {
		// A filter is picked by opening the filter menu first, then tapping its button. Idling the
		// main looper lets the markers change before they are read.
		center.findViewById(R.id.filterMasterButton).performClick();
		center.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return markers(map, Marker::getTitle);
	}

	private static String markers(GoogleMap map, Function<Marker, String> shown) {
		// Returns the marker texts in the map's order, joined by "; ".
		return map.getMarkers().stream().map(shown).collect(Collectors.joining("; "));
	}
}
