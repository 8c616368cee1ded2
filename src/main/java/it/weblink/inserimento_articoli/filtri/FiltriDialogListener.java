/*
 * Callbacks through which the filter dialog returns its SQL condition and icon.
 */
package it.weblink.inserimento_articoli.filtri;

import android.graphics.drawable.Drawable;

public interface FiltriDialogListener {
    void applyFilter(String filters);
    void changeFilterIcon(Drawable drawable);
}
