/*
 * Supplies default values for creating a new customer from the local databases: a fresh customer
 * code for the current agent, a base price list, the default price lists and a base payment
 * condition.
 */
package model.customers;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.ordini.AgentInfo;

import java.util.ArrayList;

public class ModelCustomerCreation {


	static public String getNewCustomerId(Context ctx){

		// seleziono gli info. cliente fittizi
		DataBaseHelper db = new DataBaseHelper(ctx,"customers");
		db.open();
		Cursor cursor = db.select("Customers", new String[]{"Code"},"Code like 'TBL%' AND Agent = '"+ AgentInfo.CODE+ "'" , null, null,"Code DESC LIMIT 1");

		int maxCodeNumber = 0;
		if(cursor.moveToFirst()) {
			// Drops the three-character prefix and the agent id from the highest stored code, so
			// with ID "07" the code "TBL07012" yields 12.
			maxCodeNumber = Integer.parseInt(cursor.getString(0).substring(AgentInfo.ID.length() + 3));
		}
		cursor.close();
		db.close();

		int currentCodeNumber = 0;
		String codice = AgentInfo.LASTNEWCUSTOMERID;

		if (codice != null && !codice.equals("null") && !codice.equals("")) {
			currentCodeNumber = Integer.parseInt(codice.contains("TBL") ? codice.substring(AgentInfo.ID.length() + 3) : codice);
		}

		// Takes the larger of the highest stored code and the last code handed out, so 12 and 15
		// give TBL07016, padded to at least three digits.
		int newCodiceNumber = Math.max(maxCodeNumber, currentCodeNumber);
		newCodiceNumber++;
		codice = "TBL"+ AgentInfo.ID + String.format("%03d", newCodiceNumber);
		// Remembering and saving the issued code keeps repeated calls from returning the same code
		// even when no new customer row has been stored.
		AgentInfo.LASTNEWCUSTOMERID = codice;
		AgentInfo.saveParameters(ctx);

		return codice;
	}
	
	
	public static String getBasePriceListId(Context ctx){
		DataBaseHelper db = new DataBaseHelper(ctx,"products");
		db.open();
		String pricelistId = "";
		String where = null;
		// One package skips the IsDefault filter and so gets the lowest id of all price lists; an
		// empty string is returned when nothing matches.
		if(!ctx.getPackageName().equals("it.weblink.ferribiella")) {
			where = " IsDefault = 1 ";
		}
		Cursor cursor = db.select(true, "PriceLists", new String[]{"PriceListId"}, where, null, null, "PriceListId");
		if (cursor.moveToFirst()){
			pricelistId = cursor.getString(0);
		}
		db.close();
		return pricelistId;
	}



	public static ArrayList<String> getAllPriceListsId(Context ctx) {
		ArrayList<String> priceListId = new ArrayList<>();
		DataBaseHelper db = new DataBaseHelper(ctx, "products");
		db.open();
		Cursor cursor = db.select(true, "PriceLists", new String[]{"PriceListId"}, "IsDefault == 1" , null, null, "PriceListId");
		if (cursor.moveToFirst()){
			do {
				priceListId.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		db.close();
		return priceListId;
	}
	
	
	
	public static String getBasePaymentMethod(){
		
		return "";
	}
	
	
	
	
	
	public static String getBasePaymentCondition(Context ctx){
		DataBaseHelper db = new DataBaseHelper(ctx,"customers");
		db.open();
		String pricelistId = "";
		Cursor cursor = null;
		// Only one package queries the default payment condition; every other package gets an
		// empty string.
		if (ctx.getPackageName().equals("it.weblink.ferribiella"))
			cursor = db.select("PaymentConditions", new String[]{"Code"},"IsDefault=1",null, null, null);
		if (cursor != null && cursor.moveToFirst()){
			pricelistId = cursor.getString(0);
		}
		db.close();
		return pricelistId;
	}
		
}
