/*
 * Shows a cancelable list dialog of texts and, when a row is tapped, hands the listener that row's
 * text, the value at the same index, the picker tag and the index. The static factories set every
 * field directly rather than through fragment arguments, so only an instance made by a factory has
 * data; onCreate dismisses one that has no listener.
 */
package it.weblink.picker;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class ListPickerFragment extends DialogFragment {
   /**
    * testi and valori are parallel lists: index i of each belongs to the same row, so they must be
    * the same length.
    */
   private ArrayList<String> testi;
   private ArrayList<String> valori;
   private ListPickerFragmentListener listener;
   private Context ctx;
   private String tag;

   public static ListPickerFragment newInstance(Context ctx, String tagPicker,
                                                ArrayList<String> testi,
                                                ArrayList<String> valori,
                                                ListPickerFragmentListener listener) {
      ListPickerFragment fragment = new ListPickerFragment();
      fragment.ctx = ctx;
      fragment.testi = testi;
      fragment.valori = valori;
      fragment.listener = listener;
      fragment.tag = tagPicker;
      return fragment;
   }

   /**
    * Each ContentValues becomes one row, read from its "testi" and "valori" keys; a missing key
    * adds null at that index, which keeps the two lists aligned.
    */
   public static ListPickerFragment newInstance(Context ctx, String tagPicker,
                                                ArrayList<ContentValues> lista,
                                                ListPickerFragmentListener listener) {
      ListPickerFragment fragment = new ListPickerFragment();
      fragment.ctx = ctx;
      fragment.listener = listener;
      fragment.tag = tagPicker;
      fragment.testi = new ArrayList<>();
      fragment.valori = new ArrayList<>();
      for (ContentValues cv : lista) {
         fragment.testi.add(cv.getAsString("testi"));
         fragment.valori.add(cv.getAsString("valori"));
      }
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (listener == null) { // recreated by the system (a rotation): the caller's lists and listener are gone
         setShowsDialog(false);
         dismiss();
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
      builder.setCancelable(true);
      builder.setItems(testi.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int item) {
            // item is the tapped row's position, and it indexes both lists.
            listener.onPickerSelected(testi.get(item), valori.get(item), tag, item);
         }
      });
      return builder.create();
   }
}
