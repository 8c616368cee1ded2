/*
 * Shows the saved bookmarks and a form to add or edit one, switching between the two screens
 * inside one activity by calling setContentView again. The intent extras describe the page that is
 * open now, and they are stored in each new bookmark. ricaricaDati rebuilds adapterBookmarks from
 * the database ids, and interfacciaBookmark then attaches that adapter to a freshly inflated list,
 * so reloads must run first. The adapter reports taps through BookmarkCatalogoListener: opening a
 * bookmark returns a result and finishes, and editing reopens the form with that bookmark's id.
 */
package it.weblink.catalogs.pdfbookmarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import it.weblink.catalogs.models.Catalog;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.util.ArrayList;

public class BookmarkCatalogoActivity extends AppCompatActivity implements BookmarkCatalogoListener {

    /**
     * These values come from the intent extras and are written into every bookmark created here; a
     * missing extra gives 0 or null.
     */
    private long totPagine;
    private Context ctx;
    private BookmarksAdapter adapterBookmarks;
    private String padre;
    private int currentPage;
    private int firstPage;
    private int lastPage;
    private String uri;
    public static final int REQUEST_CODE = 199;

    /**
     * getExtras() must be non-null, because every extra is read from it without a check.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        //init
        padre = getIntent().getExtras().getString("padre");
        firstPage = getIntent().getExtras().getInt("firstPage");
        lastPage = getIntent().getExtras().getInt("lastPage");
        currentPage = getIntent().getExtras().getInt("currentPage");
        totPagine = getIntent().getExtras().getLong("totPagine");
        uri = getIntent().getExtras().getString("uri");
        SharedData.disattivaRefresh = true;
        // Loads the adapter before building the list screen, because interfacciaBookmark only
        // attaches whatever adapterBookmarks holds.
        ricaricaDati();
        interfacciaBookmark();

    }

    /**
     * Re-inflates the list layout on every return from the form, so each view and listener is
     * looked up again.
     */
    private void interfacciaBookmark() {
        setContentView(R.layout.popover_bookmarks);
        ListView listaBookmarks = (ListView) findViewById(R.id.listaPopoverBookmarks);
        // adapterBookmarks is null when the database returned no id list, and the list then stays
        // empty.
        listaBookmarks.setAdapter(adapterBookmarks);
        //imposta colori
        ((RelativeLayout) findViewById(R.id.topBarListaBookmarks)).setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        ((RelativeLayout) findViewById(R.id.bottomViewListaBookmarks)).setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.CustomerBackground));
        //Add bookmarks
        Button btnAggiungi = (Button) findViewById(R.id.btnAddBookmarks);
        // The id -1 tells interfacciaAddBookmark to prefill a new bookmark instead of loading an
        // existing one.
        btnAggiungi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Apro schermata inserimento titolo e note bookmark
                interfacciaAddBookmark(-1);
            }
        });
        //Modifica bookmark
        final Button btnModifica = (Button) findViewById(R.id.btnModifyBookmarks);
        btnModifica.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The current mode is read back from the button's own label, not from a separate
                // flag.
                if (btnModifica.getText().toString().equals(getString(R.string.modifica))) {
                    // Edit mode is entered only when there is at least one row, so the else branch
                    // below only runs with a non-null adapter.
                    if (adapterBookmarks != null && adapterBookmarks.size() > 0) {
                        adapterBookmarks.iniziaModifica();
                        btnModifica.setText(getString(R.string.done));
                        btnAggiungi.setEnabled(false);
                    }
                } else {
                    adapterBookmarks.terminaModifica();
                    btnModifica.setText(getString(R.string.modifica));
                    btnAggiungi.setEnabled(true);
                }
            }
        });
        //Imposto la modalità di modifica in base a quella memorizzata nell'adapter
        if (adapterBookmarks != null && adapterBookmarks.seInModifica()) {
            btnModifica.setText(getString(R.string.done));
            btnAggiungi.setEnabled(false);
        } else {
            btnModifica.setText(getString(R.string.modifica));
            btnAggiungi.setEnabled(true);
        }
    }

    /**
     * id is -1 for a new bookmark, otherwise the database id whose title and note are loaded for
     * editing.
     */
    private void interfacciaAddBookmark(final int id) {
        setContentView(R.layout.popover_add_bookmarks);
        final BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(this);
        //imposta i colori
        ((RelativeLayout) findViewById(R.id.topBarAddBookmarks)).setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        ((RelativeLayout) findViewById(R.id.bottomViewAddBookmarks)).setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.CustomerBackground));
        final EditText txtTitle = (EditText) findViewById(R.id.editTextTitleAddBookmarks);
        final EditText txtNotes = (EditText) findViewById(R.id.editTextNotesAddBookmarks);
        if (id == -1) {
            // For example, with currentPage 4 the title ends in the page label followed by 5,
            // because currentPage counts from zero.
            txtTitle.setText(padre + " - " + getString(R.string.n_page) + " " + (currentPage + 1));
        } else {
            txtTitle.setText(dbManager.getParametroBookmarkString(id, "title"));
            txtNotes.setText(dbManager.getParametroBookmarkString(id, "note"));
        }
        Button btnSave = (Button) findViewById(R.id.btnSaveAddBookmarks);
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Nascondo la tastiera
                Procedure.hideKeyboard(ctx, txtNotes);
                Procedure.hideKeyboard(ctx, txtTitle);
                //Salvo il bookmark nel DB
                final BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);
                if (id == -1) {
                    // New bookmarks take their page range, total and uri from the intent extras,
                    // while edits change only title and note.
                    dbManager.addBookmark(txtTitle.getText().toString(), txtNotes.getText().toString(), padre, firstPage, lastPage, currentPage, totPagine, uri);
                } else {
                    dbManager.modificaBookmark(id, txtTitle.getText().toString(), txtNotes.getText().toString());
                }
                dbManager.close();
                //Ricarico i dati
                ricaricaDati();
                interfacciaBookmark();
            }
        });
        Button btnCancel = (Button) findViewById(R.id.btnCancelAddBookmarks);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel goes back without reloading, so nothing is written and the adapter keeps
                // its state.
                interfacciaBookmark();
                //Nascondo la tastiera
                Procedure.hideKeyboard(ctx, txtNotes);
                Procedure.hideKeyboard(ctx, txtTitle);
            }
        });
        dbManager.close();
    }

    /**
     * Replaces adapterBookmarks on each call, dropping any edit mode or delete flags held by the
     * old adapter.
     */
    private void ricaricaDati() {
        //Carico i bookmarks
        BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(this);
        ArrayList<Integer> idBookmarks = dbManager.getIDsBookmarks();
        dbManager.close();

        if (idBookmarks != null) {
            adapterBookmarks = new BookmarksAdapter(ctx, idBookmarks, this);
        } else {
            adapterBookmarks = null;
        }
    }

    /**
     * Only scarica and pagenr are used here; the other arguments are accepted but not read.
     */
    public void apriBookmark(int firstPage, int lastPage, int pagetot, int pagenr, String padre, String path, Catalog scarica) {
        Intent result = new Intent();
        result.putExtra("catalogData", scarica);
        result.putExtra("page", pagenr + 1); // pagenr is a page index, the caller wants a page number
        // Set result and finish this Activity
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Switches this activity to the form, prefilled from the bookmark with this id.
     */
    public void modificaBookmark(int idBookmark) {
        interfacciaAddBookmark(idBookmark);
    }

}
