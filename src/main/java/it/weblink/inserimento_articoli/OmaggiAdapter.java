/*
 * Loads the gift articles once, when the adapter is built, from the products database, and shows
 * each one as a list row. Each row is a pair of code and description. The row whose code equals
 * the order row's gift is checked and shows the quantity. The gift and the quantity are fixed at
 * construction, so showing a different selection needs a new adapter. getCode lets the list's
 * click handler turn a position back into an article code.
 */
package it.weblink.inserimento_articoli;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.databinding.CellaOmaggiBinding;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

/**
 * The gift articles (products.Products with Tipo 'O') that can go with an order row; the row's gift is checked and
 * shows its quantity. A gift is picked through the list's item click.
 */
public class OmaggiAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String giftId;
    private final String qtyGift;
    /**
     * Each entry is {Code, Description}. The list is filled only in the constructor and is not
     * changed afterwards.
     */
    private final ArrayList<String[]> gifts = new ArrayList<>();

    public OmaggiAdapter(Context ctx, String giftId, String qtyGift) {
        inflater = LayoutInflater.from(ctx);
        this.giftId = giftId;
        this.qtyGift = qtyGift;
        DataBaseHelper db = new DataBaseHelper(ctx, "products");
        db.open();
        // Only articles with Tipo 'O' are read, sorted by Code, so positions follow code order.
        // The two columns come back in the order asked, which is why index 0 is the code and index
        // 1 the description.
        Cursor c = db.select("Products", new String[]{"Code", "Description"}, "Tipo = 'O'", null, null, "Code");
        // moveToFirst is false on an empty result, which leaves the list empty and getCount at 0.
        if (c.moveToFirst())
            do {
                gifts.add(new String[]{c.getString(0), c.getString(1)});
            } while (c.moveToNext());
        db.close();
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id because the list order never changes after loading.
        return position;
    }

    public String getCode(int position) {
        return gifts.get(position)[0];
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CellaOmaggiBinding cell = CellaOmaggiBinding.inflate(inflater, parent, false);
        // A null giftId matches no row, so nothing is checked.
        boolean selected = getCode(position).equals(giftId);
        cell.check.setChecked(selected);
        cell.text.setText(getCode(position) + " - " + gifts.get(position)[1]);
        // Only the selected row gets a value: qtyGift is parsed by Procedure.doubleValueOf and
        // formatted again. Every other row shows an empty field.
        cell.edtOmaggi.setText(selected ? Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(qtyGift), false) : "");
        // the row itself takes the click
        cell.check.setClickable(false);
        cell.check.setFocusable(false);
        // Without these lines the focusable checkbox and edit text would take the touches, and the
        // list's item click would not fire.
        cell.edtOmaggi.setClickable(false);
        cell.edtOmaggi.setFocusable(false);
        return cell.getRoot();
    }
}
