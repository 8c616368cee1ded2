/*
 * Text-change callbacks that also receive the edited View; as a NoCopySpan it isn't copied along
 * with text.
 */
package it.weblink.utils;

import android.text.Editable;
import android.text.NoCopySpan;
import android.view.View;

public interface TextWatcherExtendedListener extends NoCopySpan {
	public void onTextChanged(View v, CharSequence s, int start, int before,
	                          int count);

	public void afterTextChanged(View v, Editable s);

}
