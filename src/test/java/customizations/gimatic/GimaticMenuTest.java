/*
 * Robolectric tests of two left-menu entries. One checks that the language chosen in the
 * preferences screen is saved and then applied at the next launch. The other checks that the AR
 * launcher lists the models and opens the AR activity for the tapped one. Each test starts the app
 * on the main screen, clicks a menu row by its label and builds the activity from the intent that
 * the click started. The teardown resets the shared country code and the default locale, since the
 * language test changes both.
 */
package customizations.gimatic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import customizations.gimatic.ar.GimaticARLauncherActivity;
import customizations.gimatic.ar.GimaticAgumentedRealityRActivity;
import customizations.gimatic.preferences.PreferencesActivity;
import it.weblink.firebase.R;
import it.weblink.utils.SharedData;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;

public class GimaticMenuTest extends AppTest {

	/**
	 * Captured at construction, so both tearDown and the simulated restart can put back the
	 * JVM-wide default.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void tearDown() {
		SharedData.CountryCode = null;
		Locale.setDefault(locale);
	}

	@Test
	public void chosenLanguageIsSavedAndAppliedAtTheNextStart() {
		CenterView center = App.launch();
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.app_preferences));
		PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class, App.nextStarted(PreferencesActivity.class)).setup().get();
		((Spinner) preferences.findViewById(R.id.spinnerLanguages)).setSelection(6); // Italian
		// Runs pending main-looper work so the new selection reaches its listener before Apply
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
		preferences.findViewById(R.id.btnApply).performClick();
		TextView restart = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals(preferences.getString(R.string.settings_restart_language), restart.getText().toString());
		assertEquals("it", preferences.getSharedPreferences(preferences.getString(R.string.app_settings), Context.MODE_PRIVATE)
				.getString(preferences.getString(R.string.language_setting), null));

		SharedData.CountryCode = null; // a new process
		Locale.setDefault(locale);
		// The relaunch must read the saved "it" setting and apply it both to the resource
		// configuration and to the JVM default locale.
		center = App.launch();
		assertEquals("it", center.getResources().getConfiguration().getLocales().get(0).getLanguage());
		assertEquals("it", Locale.getDefault().getLanguage());
	}

	@Test
	public void arLauncherListsTheModelsAndOpensOne() {
		CenterView center = App.launch();
		App.clickMenu(center, R.id.listaMenuLeft, center.getString(R.string.ar_title));
		GimaticARLauncherActivity launcher = Robolectric.buildActivity(GimaticARLauncherActivity.class,
				App.nextStarted(GimaticARLauncherActivity.class)).setup().get();
		RecyclerView models = launcher.findViewById(R.id.recyclerView);
		assertEquals(List.of("MPPM1606 | Apri", "MPXM1605 | Apri"), App.rows(models));

		// Idled first so the rows are laid out and position 1 has a view holder to click.
		shadowOf(Looper.getMainLooper()).idle();
		models.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ar_model_background).performClick();
		Intent ar = shadowOf(launcher).getNextStartedActivity();
		assertEquals(GimaticAgumentedRealityRActivity.class.getName(), ar.getComponent().getClassName());
		assertEquals("MPXM1605", ar.getStringExtra(GimaticARLauncherActivity.EXTRA_MODEL));
	}
}
