package it.weblink.inserimento_articoli;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.LayoutActivityContentpanelBinding;
import it.weblink.theme.dinamics.DynamicsThemes;

/**
 * The article panel on its own screen, opened by the cart's add button and by a product link of a catalog
 * (extras "codice" and "fromPDF", read by ContentPanelFragment). ContentPanelAdapter closes it after the one
 * article of a catalog link reached the cart.
 */
public class ContentPanelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutActivityContentpanelBinding binding = LayoutActivityContentpanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The included toolbar's root is the Toolbar itself. It is coloured before it becomes the
        // action bar.
        binding.toolbar.getRoot().setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(binding.toolbar.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on first creation: after a recreation the restored panel is kept. A replace would
        // reset its search and adapter.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ContentPanelFragment()).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
