/*
 * Shows the privacy policy in a WebView and records the user's answer. The text comes from a
 * language-specific asset, or from the English asset when that result is empty. Placeholders are
 * replaced with the app and company names from resources. Accept and reject store the answer
 * through GestionePrivacy and close the screen, while cancel and any toolbar item close it without
 * storing anything.
 */
package it.weblink.privacy;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;

import java.util.Objects;

public class ActivityPrivacy extends AppCompatActivity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_privacy);

      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
      setTitle(R.string.menu_privacy_policy);

      String fonteTesto = Procedure.getStringFromAsset(this, "privacy_policy_" + Procedure.getLanguage() + ".txt", "UTF-8");
      // An empty result for the language file, e.g. privacy_policy_de.txt, switches to the English
      // file.
      if (fonteTesto.equals("")) {
         fonteTesto = Procedure.getStringFromAsset(this, "privacy_policy_en.txt", "UTF-8");
      }
      // Both placeholder tokens are replaced everywhere they occur, so the asset can use each one
      // many times.
      fonteTesto = fonteTesto.replaceAll("%nome_app_privacy%", getString(R.string.app_name))
              .replaceAll("%nome_azienda_privacy%", getString(R.string.nome_azienda_privacy));
      WebView testo = findViewById(R.id.webviewPrivacy);
      testo.loadDataWithBaseURL(null, fonteTesto, "text/html", "UTF-8", null);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      finish();
      // Every menu item, including Up, simply closes the screen.
      return false;
   }

   public void annulla(View v) {
      finish();
   }

   public void rifiuta(View v) {
      GestionePrivacy.setPrivacyAccepted(this, false);
      finish();
   }

   public void accetta(View v) {
      GestionePrivacy.setPrivacyAccepted(this, true);
      finish();
   }
}
