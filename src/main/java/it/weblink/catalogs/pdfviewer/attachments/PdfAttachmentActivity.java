/*
 * Opens a viewer for the catalog passed in the "catalog" serializable extra. It colours the
 * toolbar from the dynamic theme and titles the screen with the catalog's title. It then embeds a
 * PdfFragment that shows the catalog from its first page.
 */
package it.weblink.catalogs.pdfviewer.attachments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.weblink.catalogs.models.Catalog;
import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

/**
 * Shows a PDF attached to a catalog page (extra "catalog") in its own viewer.
 */
public class PdfAttachmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pdfattachment);
        // The caller must set this extra, because catalog is dereferenced below for the title and
        // first page.
        Catalog catalog = (Catalog) getIntent().getSerializableExtra("catalog");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(catalog.getTitle());

        // After recreation the fragment manager restores the PdfFragment itself, so it is added
        // only on a fresh start; adding it again would stack a second viewer.
        if (savedInstanceState == null) {
            PdfFragment pdfFragment = new PdfFragment();
            // The index passed is one less than getFirstPage, so a first page of 5 opens at index
            // 4.
            pdfFragment.presentCatalog(catalog, catalog.getFirstPage() - 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.relativeLayoutPDFAttachment, pdfFragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns to whatever started it.
        finish();
        return true;
    }
}
