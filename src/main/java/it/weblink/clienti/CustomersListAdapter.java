/*
 * Lists customers from the local customers database, one row per cursor record, showing the
 * customer code and firm name. A caller sets the search column with setResearchField and then the
 * search text with setResearchValue, which runs the query, replaces customersCursor and asks the
 * list to redraw. The field must be set before the value, because the query uses it both in the
 * filter and as the last argument to select. Rows are bound on demand by moving the shared cursor
 * to the requested position.
 */
package it.weblink.clienti;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.PackageUtils;

public class CustomersListAdapter extends BaseAdapter {

    /**
     * Stays null until the first search, and is replaced, not updated, by each later search.
     */
    public Cursor customersCursor;
    private String researchField;
    private String researchValue;
    private final Context ctx;

    public CustomersListAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        // Before any search the cursor is null, so the exception path reports an empty list
        // instead of failing the ListView.
        try {
            return customersCursor.getCount();
        }
        catch (Exception e){
            return 0;
        }
    }

    @Override
    public Object getItem(final int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // Row views are inflated once and their two TextViews cached in the tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater)ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.customers_list_row, null);

            holder = new ViewHolder();

            holder.code = (TextView)convertView.findViewById(R.id.customerCode);
            holder.customerName = (TextView)convertView.findViewById(R.id.customerName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The adapter keeps no copy of the rows; each call repositions the one cursor, so position
        // must lie below getCount.
        customersCursor.moveToPosition(position);

        String code = customersCursor.getString(customersCursor.getColumnIndex("Code"));
        String firm_name = customersCursor.getString(customersCursor.getColumnIndex("FirmName"));

        holder.code.setText(code);
        holder.customerName.setText(String.format("%s", firm_name));

        // For these two package variants the name line is overwritten with firm name, city and
        // address joined by " - ", so it reads as "name - city - address".
        if(PackageUtils.CurrentPackageIs(ctx, "fackelmann") || PackageUtils.CurrentPackageIs(ctx, "utente_demo")) {
            String address = customersCursor.getString(customersCursor.getColumnIndex("Address"));
            String city = customersCursor.getString(customersCursor.getColumnIndex("City"));

            holder.customerName.setText(String.format("%s - %s - %s", firm_name, city, address));
        }

        return convertView;
    }

    private static class ViewHolder
    {
        TextView code;
        TextView customerName;
    }

    public void setResearchField(String researchField) {
        this.researchField = researchField;
    }

    public void setResearchValue(String researchValue) {
        this.researchValue = researchValue;
        getCustomers();
    }

    private void getCustomers(){
        String condition;
        // A value of "*" drops the filter and returns every customer; any other text matches
        // anywhere in researchField, with single quotes doubled so the literal stays intact, e.g.
        // O'Neil becomes like '%O''Neil%'.
        if(researchValue.equals("*"))
            condition = null;
        else
            condition = researchField + " like '%" + researchValue.replaceAll("'", "''") + "%'";

        String[] columns = {
                "*"
        };
        // A new helper is opened and closed on each search; the LEFT JOIN keeps customers without
        // a CustomerDetails row, whose detail columns come back null.
        DataBaseHelper customersDatabase = new DataBaseHelper(ctx, "customers");
        customersDatabase.open();
        customersCursor = customersDatabase.select("Customers LEFT JOIN CustomerDetails ON CustomerDetails.CustomerId == Customers.Code", columns, condition, null, null, researchField);
        customersDatabase.close();

        // Makes the ListView call getCount and getView again against the new cursor.
        notifyDataSetChanged();
    }
}
