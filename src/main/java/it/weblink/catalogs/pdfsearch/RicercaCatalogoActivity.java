package it.weblink.catalogs.pdfsearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import it.weblink.catalogs.models.Catalog;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.List;

/**
 * Full-text search in a catalog (extra "catalog") over the page texts downloaded by TestoPDFDownloader.
 * Lists the matching pages; choosing one returns its index as "page".
 */
public class RicercaCatalogoActivity extends AppCompatActivity {

    private Catalog catalog;
    private ListView listaRisultati;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popover_lista_ricerca);
        // The "catalog" extra is required; without it the first search throws
        // NullPointerException.
        catalog = (Catalog) getIntent().getSerializableExtra("catalog");

        findViewById(R.id.header).setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        findViewById(R.id.progressBarListaPopover).setVisibility(View.GONE);
        listaRisultati = findViewById(R.id.listaPopover);

        EditText txtRicerca = findViewById(R.id.editTextSearchPopover);
        // Any editor action starts the search, and returning true consumes it.
        txtRicerca.setOnEditorActionListener((v, actionId, event) -> {
            cerca(v.getText().toString().trim());
            return true;
        });
    }

    private void cerca(String ricerca) {
        // An empty query leaves the previous results on screen.
        if (ricerca.isEmpty()) {
            return;
        }
        BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(this);
        // The texts are stored under the remote path of the PDF ("/upload/F/P.pdf"), which ricercaNellePagine derives from the catalog path.
        List<String> pagine = dbManager.ricercaNellePagine(ricerca, catalog.getPath());
        // The snippets are looked up by the remote path directly, not derived from the catalog
        // path.
        List<String> snippets = dbManager.snippetNellePagine(ricerca, catalog.getDownloadInfo().getRemotePath());
        // Both lists are already loaded, so the database can close before the adapter uses them.
        dbManager.close();

        // Resource 0 is never inflated, because getView builds its own rows.
        listaRisultati.setAdapter(new ArrayAdapter<String>(this, 0, pagine) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // No convertView reuse: every row inflates a new cell and loads its own PDF
                // preview.
                View cella = LayoutInflater.from(getContext()).inflate(R.layout.cella_popover_ricerca, parent, false);
                // Page entries must be numeric, or parseInt throws NumberFormatException.
                int pagina = Integer.parseInt(pagine.get(position));
                ((TextView) cella.findViewById(R.id.TextViewTitoloCellaRicercaPopover))
                        .setText(getString(R.string.n_page) + " " + pagina);
                // snippetNellePagine gives one snippet per matching page only when both queries match the same pages
                ((TextView) cella.findViewById(R.id.TextViewSnippetCellaRicercaPopover))
                        .setText(snippets.size() == pagine.size() ? snippets.get(position) : "");
                PDFViewDrawable anteprima = cella.findViewById(R.id.ImageViewCellaRicercaPopover);
                anteprima.fromFile(catalog.getLocalFile())
                        .defaultPage(pagina - 1)
                        .onTap(e -> {
                            // Tapping the preview does the same as tapping the row.
                            apriPagina(pagina);
                            return true;
                        })
                        .load();
                cella.setOnClickListener(v -> apriPagina(pagina));
                return cella;
            }
        });
    }

    // The texts are keyed by page number; the viewer wants the page index.
    private void apriPagina(int pagina) {
        Intent result = new Intent();
        result.putExtra("page", pagina - 1);
        setResult(RESULT_OK, result);
        finish();
    }
}
