package it.weblink.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
   private DatePickerListener listener;
   private String tag;

   /**
    * The tag is handed back unchanged so one listener can tell several pickers apart.
    */
   public void setListener(DatePickerListener listener, String tag) {
      this.listener = listener;
      this.tag = tag;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Use the current date as the default date in the picker
      final Calendar c = Calendar.getInstance();
      int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      int day = c.get(Calendar.DAY_OF_MONTH);

      // Create a new instance of DatePickerDialog and return it
      DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
      dpd.getDatePicker().setCalendarViewShown(false); //hide the calendar view
      dpd.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS); //disable keyboard entry
      return dpd;
   }

   /**
    * DatePicker reports the month zero-based, so it is shifted by one; day 7 with month index 0
    * gives "07-01-" followed by the year. If no listener is set, the chosen date is dropped.
    */
   public void onDateSet(DatePicker view, int year, int month, int day) {
      // Pass the chosen date to the listener as dd-MM-yyyy
      if (listener != null) {
         // Day and month are padded to two digits, the year is printed as is.
         String data = String.format("%02d%s%02d%s%d", day, "-", month + 1, "-", year);
         listener.onPickerDateSet(data, tag);
      }
   }
}
