/*
 * Feeds the bookmark list one row per database id, reading each row's title and note from the
 * database while it draws. In normal mode a tap finds the bookmark's catalog in
 * SharedData.listaCataloghi and hands it to the listener to open. In edit mode a tap on the text
 * asks the listener to edit the bookmark, and a per-row toggle reveals a button that deletes it.
 * The delete list holds one flag per id at the same index, so both lists must always change
 * together.
 */
package it.weblink.catalogs.pdfbookmarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.weblink.catalogs.models.Catalog;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.utils.SharedData;

import java.util.ArrayList;

public class BookmarksAdapter extends BaseAdapter {

    private final BookmarkCatalogoListener callback;
    /**
     * The list passed in by the caller is held as is, and deletions here remove entries from it.
     */
    private final ArrayList<Integer> idBookmarks;
    private final Context ctx;
    private final LayoutInflater mInflater;
    /**
     * Per-row flags telling whether the delete button is revealed; the constructor fills one false
     * per id.
     */
    private final ArrayList<Boolean> delete = new ArrayList<>();
    /**
     * True while rows are drawn with the edit layout; getView picks the layout from it.
     */
    private boolean modifica = false;

    /**
     * idBookmarks must be non-null, because its size is read at once.
     */
    public BookmarksAdapter(Context ctx, ArrayList<Integer> idBookmarks, BookmarkCatalogoListener callback) {
        this.idBookmarks = idBookmarks;
        this.ctx = ctx;
        this.callback = callback;
        for (int i = 0; i < idBookmarks.size(); i++) {
            delete.add(false);
        }
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears every delete flag so that no row starts in edit mode with its delete button already
     * revealed.
     */
    public void iniziaModifica() {
        modifica = true;
        for (int i = 0; i < delete.size(); i++) {
            delete.set(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Flags are left as they are here and are cleared the next time edit mode starts.
     */
    public void terminaModifica() {
        modifica = false;
        notifyDataSetChanged();
    }

    public boolean seInModifica() {
        return modifica;
    }

    /*************
     * What is the size of Passed Array List?
     *************/
    public int size() {
        return idBookmarks.size();
    }

    @Override
    public int getCount() {
        return idBookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem or getItemId; getView reads everything by
        // position from idBookmarks.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowRoot;
        final TextView txtTitle;
        final TextView txtNotes;
        TextView btnDelete;
        ImageButton btnDeleteActive;
        BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);

        if (modifica == false) {
            //NOT EDITING
            //Inflate the cella_bookmarks.xml file for each row
            rowRoot = mInflater.inflate(R.layout.cella_bookmarks, null);
            //Imposto il titolo
            txtTitle = (TextView) rowRoot.findViewById(R.id.textViewTitleCellaBookmarks);
            txtTitle.setText(dbManager.getParametroBookmarkString(idBookmarks.get(position), "title"));
            //Imposto le note
            txtNotes = (TextView) rowRoot.findViewById(R.id.textViewNotesCellaBookmarks);
            txtNotes.setText(dbManager.getParametroBookmarkString(idBookmarks.get(position), "note"));

            // Page data is read from the database at tap time, not when the row is drawn.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //Recupero i dati del cataolo
                    final BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);
                    int firstPage = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "firstpage");
                    int lastPage = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "lastpage");
                    int pagenr = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "pagenr");
                    int pagetot = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "pagetot");
                    String path = dbManager.getParametroBookmarkString(idBookmarks.get(position), "path");
                    String padre = dbManager.getParametroBookmarkString(idBookmarks.get(position), "padre");
                    dbManager.close();
                    // The catalog is first looked up by the stored path, then by two ids taken
                    // from it.
                    Catalog scarica = SharedData.listaCataloghi.findICatalogNode(path);
                    if (scarica == null) {
                        //recupero IDCliente e IDCatalogo
                        String IDCliente = path.replace("/upload/", "").split("/")[0];
                        String IDCatalogo = path.replace("/upload/", "").split("/")[1];
                        scarica = SharedData.listaCataloghi.findICatalogNode(IDCliente, IDCatalogo);
                    }
                    // If neither lookup finds the catalog, the tap does nothing.
                    if (scarica == null) {
                        return;
                    }
                    // The path passed on is the found catalog's own path, not the stored string.
                    callback.apriBookmark(firstPage, lastPage, pagetot, pagenr, padre, scarica.getPath(), scarica);
                }
            });
            // The note text opens the bookmark in the same way as the title.
            txtNotes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //Recupero i dati del cataolo
                    final BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);
                    int firstPage = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "firstpage");
                    int lastPage = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "lastpage");
                    int pagenr = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "pagenr");
                    int pagetot = dbManager.getParametroBookmarkInteger(idBookmarks.get(position), "pagetot");
                    String path = dbManager.getParametroBookmarkString(idBookmarks.get(position), "path");
                    String padre = dbManager.getParametroBookmarkString(idBookmarks.get(position), "padre");
                    dbManager.close();
                    Catalog scarica = SharedData.listaCataloghi.findICatalogNode(path);
                    if (scarica == null) {
                        //recupero IDCliente e IDCatalogo
                        String IDCliente = path.replace("/upload/", "").split("/")[0];
                        String IDCatalogo = path.replace("/upload/", "").split("/")[1];
                        scarica = SharedData.listaCataloghi.findICatalogNode(IDCliente, IDCatalogo);
                    }
                    if (scarica == null) {
                        return;
                    }
                    callback.apriBookmark(firstPage, lastPage, pagetot, pagenr, padre, scarica.getPath(), scarica);
                }
            });
        } else {
            //EDITING
            rowRoot = mInflater.inflate(R.layout.cella_bookmarks_modifica, null);
            //Imposto il titolo
            txtTitle = (TextView) rowRoot.findViewById(R.id.textViewTitleModificaCellaBookmarks);
            txtTitle.setText(dbManager.getParametroBookmarkString(idBookmarks.get(position), "title"));
            //Imposto le note
            txtNotes = (TextView) rowRoot.findViewById(R.id.textViewNotesModificaCellaBookmarks);
            txtNotes.setText(dbManager.getParametroBookmarkString(idBookmarks.get(position), "note"));
            //confirm delete
            btnDeleteActive = (ImageButton) rowRoot.findViewById(R.id.btnActiveDeleteBookmarks);
            btnDelete = (TextView) rowRoot.findViewById(R.id.btnDeleteBookmarks);
            // A collapsed row anchors the text left of the disclosure view and hides the delete
            // button while it keeps its space.
            if (delete.get(position) == false) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                params.addRule(RelativeLayout.LEFT_OF, R.id.disclosureDeleteBookmarks);
                txtTitle.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) txtNotes.getLayoutParams();
                params.addRule(RelativeLayout.LEFT_OF, R.id.disclosureDeleteBookmarks);
                txtNotes.setLayoutParams(params);
                btnDeleteActive.setImageResource(R.drawable.delete);
                btnDelete.setVisibility(View.INVISIBLE);
            } else {
                // A revealed row anchors the text left of the delete button so that they do not
                // overlap, and swaps the icon.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                params.addRule(RelativeLayout.LEFT_OF, R.id.btnDeleteBookmarks);
                txtTitle.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) txtNotes.getLayoutParams();
                params.addRule(RelativeLayout.LEFT_OF, R.id.btnDeleteBookmarks);
                txtNotes.setLayoutParams(params);
                btnDeleteActive.setImageResource(R.drawable.delete_storto);
                btnDelete.setVisibility(View.VISIBLE);
            }

            // In edit mode a tap on the text asks the host to edit this bookmark instead of
            // opening it.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    callback.modificaBookmark(idBookmarks.get(position));
                }
            });
            txtNotes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    callback.modificaBookmark(idBookmarks.get(position));
                }
            });
            // Toggles only this row's flag and redraws so the row switches layout.
            btnDeleteActive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (delete.get(position) == true) {
                        delete.set(position, false);
                        notifyDataSetChanged();
                    } else {
                        delete.set(position, true);
                        notifyDataSetChanged();
                    }
                }
            });
            // Removes the row from the database, then the id and its flag at the same index, so
            // both lists stay aligned before the redraw.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //delete bookmark
                    final BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ctx);
                    dbManager.deleteBookmark(idBookmarks.get(position));
                    dbManager.close();
                    idBookmarks.remove(position);
                    delete.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        // Closes the manager used for the title and note reads.
        dbManager.close();
        return rowRoot;
    }

}
