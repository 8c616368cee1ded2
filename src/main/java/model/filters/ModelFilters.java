/*
 * Reads every filter category from the products database and turns it into a JSON object with its
 * id, name, multipleSelection and inOr flags and a "values" array. The values come from joining
 * Filter to FilterValue for that category's id. One helper is opened first, used for both the
 * category query and the per-category value query nested inside its loop, and closed at the end.
 * The returned list may be empty.
 */
package model.filters;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.dbmanager.DataBaseHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelFilters {
	
    public static ArrayList<JSONObject> getFilters(Context context) {
    	ArrayList<JSONObject> filters = new ArrayList<JSONObject>();
    	DataBaseHelper dbManager = new DataBaseHelper(context, "products");
    	dbManager.open();
    	
    	//--------------- GET FILTER CATEGORIES --------------------
    	Cursor filtersCursor = dbManager.select(true, "FilterCategory", new String[] {"id","name","multipleSelection","inOr"}, null, null, null, "name");
    	if (filtersCursor.moveToFirst()) {
    		do {
    			try {
    				//--------------- GET VALUES FOR FILTER --------------------
    				Cursor valuesCursor = dbManager.select(true, "Filter JOIN FilterValue ON Filter.idFilterValue = FilterValue.id", new String []{"value"}, "idFilterCategory = " + DatabaseUtils.sqlEscapeString(filtersCursor.getString(filtersCursor.getColumnIndex("id"))), null, null, "value");
    				// Only categories whose value query returns at least one row become entries,
    				// so a category without values is left out of the result.
    				if (valuesCursor.moveToFirst()) {
    					JSONObject filter = new JSONObject();
    					filter.put("id", filtersCursor.getString(filtersCursor.getColumnIndex("id")));
    					filter.put("name", filtersCursor.getString(filtersCursor.getColumnIndex("name")));
    					filter.put("multipleSelection", filtersCursor.getInt(filtersCursor.getColumnIndex("multipleSelection")));
    					filter.put("inOr", filtersCursor.getInt(filtersCursor.getColumnIndex("inOr")));
    					JSONArray jsonArray = new JSONArray();
    					// A do-while is used because moveToFirst has already put the cursor on the
    					// first row; a plain moveToNext loop would drop that value.
    					do {
    						jsonArray.put(valuesCursor.getString(valuesCursor.getColumnIndex("value")));
    					}
    					while (valuesCursor.moveToNext());
    					filter.put("values", jsonArray);
	                	filters.add(filter);
    				}
    				valuesCursor.close();
    			}
            	catch (Exception e) {
					// A failure while building one category, such as a JSONException from put, is
					// printed and the loop carries on with the next category.
					e.printStackTrace();
				}
    		}
    		while (filtersCursor.moveToNext());
    	}
    	dbManager.close();
    	return filters;
    }
    
}
