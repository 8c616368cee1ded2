/*
 * Callback that receives a picked date as text with the caller's tag.
 */
package it.weblink.picker;

public interface DatePickerListener {
   void onPickerDateSet(String data, String tag);
}
