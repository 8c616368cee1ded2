package it.weblink.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The EditText of the article and cart rows (ProductsListSecondRow, CartListRow layouts).
 */
public class EditTextExtended extends AppCompatEditText {

    /**
     * Only the two-argument constructor is provided, which is the one used when inflating from XML
     * layouts.
     */
    public EditTextExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
