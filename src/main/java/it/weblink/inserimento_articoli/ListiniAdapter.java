/*
 * Spinner adapter over JSON price-list rows. The closed spinner and its dropdown share one cell
 * builder that shows the list name and its formatted price. getItemPosition picks the row to
 * preselect for a stored price list and price.
 */
package it.weblink.inserimento_articoli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.utils.Procedure;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The price lists an article can be sold at (ModelListini rows: Price, Discountable, PriceListId, Name), for a spinner.
 */
public class ListiniAdapter extends BaseAdapter {
    private final Context ctx;
    private final ArrayList<JSONObject> listini;

    public ListiniAdapter(Context ctx, ArrayList<JSONObject> listini) {
        this.ctx = ctx;
        this.listini = listini;
    }

    @Override
    public int getCount() {
        return listini.size();
    }

    @Override
    public Object getItem(int position) {
        return listini.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The closed spinner uses the platform's simple spinner item, and the dropdown uses the
        // dropdown item layout.
        return cell(android.R.layout.simple_spinner_item, position, parent);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return cell(android.R.layout.simple_spinner_dropdown_item, position, parent);
    }

    private View cell(int layout, int position, ViewGroup parent) {
        TextView text = (TextView) LayoutInflater.from(ctx).inflate(layout, parent, false);
        // The name and price are joined by " - "; the price string is parsed and reformatted with
        // decimal and thousand separators.
        text.setText(listini.get(position).optString("Name") + " - "
                + Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(getPrice(position)), true));
        return text;
    }

    /** Position of the row's price list; the price tells a customer's special price from the list's own. */
    public int getItemPosition(String priceListId, String price) {
        // The first pass needs both the id and the numeric price to match, so "10" equals "10.00".
        // That lets a special price row win over the list's own row when both share an id.
        for (int i = 0; i < listini.size(); i++)
            if (getPriceListId(i).equals(priceListId) && Procedure.doubleValueOf(getPrice(i)).equals(Procedure.doubleValueOf(price)))
                return i;
        // The second pass matches the id alone and returns the first row of that price list.
        for (int i = 0; i < listini.size(); i++)
            if (getPriceListId(i).equals(priceListId))
                return i;
        // With no id match, or with an empty list, position 0 is returned.
        return 0;
    }

    public String getPriceListId(int position) {
        // optString returns "" for a missing key, so a row without the field matches only an empty
        // id.
        return listini.get(position).optString("PriceListId");
    }

    public String getPrice(int position) {
        return listini.get(position).optString("Price");
    }
}
