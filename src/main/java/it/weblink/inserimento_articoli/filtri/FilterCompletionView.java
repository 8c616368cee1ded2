/*
 * Token input for one filter that shows each chosen value as a small inflated view labelled with
 * the value's toString text. Typed text that matches no suggestion becomes an empty-string token.
 */
package it.weblink.inserimento_articoli.filtri;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tokenautocomplete.TokenCompleteTextView;

import it.weblink.firebase.R;

public class FilterCompletionView extends TokenCompleteTextView {
    public FilterCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Object object) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is passed only so the chip gets proper layout params; it is not attached,
        // because the token library places the returned view itself.
        LinearLayout view = (LinearLayout) l.inflate(R.layout.textview_filtri, (ViewGroup) getParent(), false);
        ((TextView) view.findViewById(R.id.label)).setText(object.toString());
        return view;
    }

    @Override
    protected Object defaultObject(String completionText) {
        return "";
    }
}
