/*
 * Callback that carries a text value together with a row identifier.
 */
package it.weblink.picker;

public interface TextPickerListener {
   void textPickerSetText(String text, String rowId);
}
