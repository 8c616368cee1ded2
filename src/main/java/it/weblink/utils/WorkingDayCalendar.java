package it.weblink.utils;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Classe per la gestione delle festività da escludere nel calcolo delle spedizioni.
 */
public class WorkingDayCalendar {

	/**
	 * Entries are "dd-MM" and match the same day in every year.
	 */
	private static final String[] holidays = {
			"01-01",
			"25-12",
			"15-08"
	};

	public static int getOrderShipDays(Context pContext) {
		DataBaseHelper tDbHelper = new DataBaseHelper(pContext, "products");
		tDbHelper.open();

		// If the language column returns no row, ShipDays_IT is tried; with no rows at all the
		// result is 0.
		Cursor pDaysC = tDbHelper.select("Parameters", new String[]{"ShipDays_" + Procedure.getLanguage()}, null, null, null, null);
		if (!pDaysC.moveToFirst()) {
			pDaysC = tDbHelper.select("Parameters", new String[]{"ShipDays_IT"}, null, null, null, null);
		}

		int ret = 0;
		if (pDaysC.moveToFirst()) {
			ret = pDaysC.getInt(0);
		}

		tDbHelper.close();

		return ret;
	}

	public static int getPrenotazioneShipDays(Context pContext) {
		DataBaseHelper tDbHelper = new DataBaseHelper(pContext, "products");
		tDbHelper.open();

		// Same fallback: the _IT column is tried, then 0.
		Cursor pDaysC = tDbHelper.select("Parameters", new String[]{"GG_previsti_prenot_" + Procedure.getLanguage()}, null, null, null, null);
		if (!pDaysC.moveToFirst()) {
			pDaysC = tDbHelper.select("Parameters", new String[]{"GG_previsti_prenot_IT"}, null, null, null, null);
		}

		int ret = 0;
		if (pDaysC.moveToFirst()) {
			ret = pDaysC.getInt(0);
		}

		tDbHelper.close();

		return ret;
	}

	/**
	 * Aggiunge una quantità iDays di giorni di consegna a iCalendar escludendo i giorni non lavorativi e le festività
	 *
	 * @param iCalendar data di partenza
	 * @param iDays giorni da aggiungere
	 * @param iFormat formato della data restituita
	 * @return la data risultante formattata
	 */
	static public String addBusinessDaysToDate(Calendar iCalendar, int iDays, String iFormat) {
		// Modifies the passed calendar. Each step first moves off a non-working day, then adds
		// one; Friday plus 1 gives Saturday, which the final call turns into Monday. With iDays 0
		// only the start date is moved forward.
		for (int i = 0; i < iDays; i++) {
			iCalendar = ensureDateIsntHoliday(ensureDateIsWeekday(iCalendar));
			addDaysToDate(iCalendar);
		}

		return Procedure.getStringFromDate(ensureDateIsntHoliday(ensureDateIsWeekday(iCalendar)).getTime(), iFormat);
	}

	static public String addBusinessDaysToDateString(String iDate, int iDays, String iFormat, String iReturnFormat) {
		Date tDateIn = Procedure.getDateFromString(iDate, iFormat);
		Calendar tCalendar = Calendar.getInstance();
		tCalendar.setTime(tDateIn);


		return addBusinessDaysToDate(tCalendar, iDays, iReturnFormat);
	}

	static private Calendar ensureDateIsWeekday(Calendar iCalendar) {
		// DAY_OF_WEEK 7 is Saturday and 1 is Sunday.
		while ((iCalendar.get(Calendar.DAY_OF_WEEK) == 7) || (iCalendar.get(Calendar.DAY_OF_WEEK) == 1)) {
			addDaysToDate(iCalendar);
		}

		return iCalendar;
	}

	static private Calendar ensureDateIsntHoliday(Calendar iCalendar) {
		while(Arrays.asList(holidays).contains(Procedure.getStringFromDate(iCalendar.getTime(), "dd-MM"))) {
			addDaysToDate(iCalendar);
		}

		return iCalendar;
	}

	static private void addDaysToDate(Calendar iCalendar) {
		iCalendar.add(Calendar.DATE, 1);
	}

	/**
	 * Desc: described if our test date is in check between other dates interval
	 *
	 * Returns: boolean
	 * @ param: <code> iTestDate </ code> is the date to check
	 * @ param: <code> iCompareDateStart </ code> follows at this point iTestDate if its time is major
	 * @ param: <code> iCompareDateEnd </ code> precedes this point iTestData if its time is minor
	 * @ param: <code> iConsiderTimeEquality </ code> if true the date will be checked for stand within included in scope
	 **/
	public static boolean dateIsBetween(Date iTestDate, Date iCompareDateStart, Date iCompareDateEnd, boolean iConsiderTimeEquality) {
		// When true, dates equal to start or end count as inside; otherwise both ends are
		// excluded.
		if (iConsiderTimeEquality) return !(iTestDate.before(iCompareDateStart) || iTestDate.after(iCompareDateEnd));
		else return (iTestDate.after(iCompareDateStart) && iTestDate.before(iCompareDateEnd));
	}
}
