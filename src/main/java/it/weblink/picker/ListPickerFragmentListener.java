/*
 * Callback for a list pick: shown text, hidden code, tag and position.
 */
package it.weblink.picker;

public interface ListPickerFragmentListener {
   void onPickerSelected(String testo, String codiceHidden, String tag, int posizione);
}
