package customizations.catalog_product_price.prices;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.Procedure;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at once the prices of a product linked in a catalog and of its variants ("code-..."), from the products DB,
 * with a filter on code and description.
 */
public class PriceListDialog extends Dialog {

    private final List<String[]> prodotti = new ArrayList<>();

    public PriceListDialog(Context context, String code) {
        super(context);
        setContentView(R.layout.layout_pricelist_catalog_dialog);
        caricaProdotti(code);

        ListView lista = findViewById(R.id.listViewDialogPrezzi);
        EditText txtFiltro = findViewById(R.id.editTextDialogPrezzi);
        lista.setAdapter(new PrezziAdapter(context, prodotti));
        txtFiltro.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String filtro = s.toString().toLowerCase();
                List<String[]> filtrati = new ArrayList<>();
                for (String[] prodotto : prodotti) {
                    if (prodotto[0].toLowerCase().contains(filtro) || prodotto[1].toLowerCase().contains(filtro)) {
                        filtrati.add(prodotto);
                    }
                }
                lista.setAdapter(new PrezziAdapter(context, filtrati));
            }
        });
        show();
    }

    private void caricaProdotti(String code) {
        String codice = code.replace("'", "''");
        DataBaseHelper db = new DataBaseHelper(getContext(), "products");
        db.open();
        Cursor cursor = db.executeSelect("SELECT Code, Description, Price FROM Products WHERE Code = '" + codice
                + "' OR Code LIKE '" + codice + "-%' ORDER BY Code");
        while (cursor.moveToNext()) {
            prodotti.add(new String[]{cursor.getString(0), cursor.getString(1),
                    Procedure.formatNumberDecimalAndThousand(cursor.getDouble(2), true)});
        }
        cursor.close();
        db.close();
    }

    private static class PrezziAdapter extends ArrayAdapter<String[]> {

        PrezziAdapter(Context context, List<String[]> prodotti) {
            super(context, 0, prodotti);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cella = LayoutInflater.from(getContext()).inflate(R.layout.cell_catalog_pricelist, parent, false);
            String[] prodotto = getItem(position);
            ((TextView) cella.findViewById(R.id.textViewPrezziCode)).setText(prodotto[0]);
            ((TextView) cella.findViewById(R.id.textViewPrezziDescription)).setText(prodotto[1]);
            ((TextView) cella.findViewById(R.id.textViewPrezziPrice)).setText(prodotto[2]);
            return cella;
        }
    }
}
