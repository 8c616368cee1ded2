/*
 * Dialog with five buttons, one for each price position, including none. The button whose position
 * equals the one passed in is marked selected. A tap reports that position to the listener and
 * closes the dialog. Both values come only from the constructor and are not saved in arguments, so
 * an instance the system rebuilds has a null listener and closes itself in onCreate.
 */
package it.weblink.catalogs.pdfviewer.drawings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import it.weblink.firebase.R;

/**
 * Dialog to choose where the prices are drawn next to the product links (or not at all).
 */
public class PdfPriceSettingsFragment extends DialogFragment {

    /**
     * Called on the main thread from a button click, just before the dialog is dismissed.
     */
    public interface OnPricePositionSelectedListener {
        void onPricePositionSelected(PdfPriceDrawInfo.Position position);
    }

    private final PdfPriceDrawInfo.Position currentPosition;
    private final OnPricePositionSelectedListener listener;

    public PdfPriceSettingsFragment(PdfPriceDrawInfo.Position currentPosition, OnPricePositionSelectedListener listener) {
        this.currentPosition = currentPosition;
        this.listener = listener;
    }

    /**
     * The fragment manager needs a no-argument constructor to rebuild the fragment; it leaves both
     * fields null.
     */
    public PdfPriceSettingsFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) { // recreated by the system (a rotation): the caller's position and listener are gone
            // With showsDialog false, no dialog window is built or shown for a fragment that is
            // already being removed.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_price_settings, container, false);
        setupButton(view.findViewById(R.id.pricePositionTopButton), PdfPriceDrawInfo.Position.top);
        setupButton(view.findViewById(R.id.pricePositionBottomButton), PdfPriceDrawInfo.Position.bottom);
        setupButton(view.findViewById(R.id.pricePositionLeftButton), PdfPriceDrawInfo.Position.left);
        setupButton(view.findViewById(R.id.pricePositionRightButton), PdfPriceDrawInfo.Position.right);
        setupButton(view.findViewById(R.id.pricePositionNoneButton), PdfPriceDrawInfo.Position.none);
        return view;
    }

    private void setupButton(View button, PdfPriceDrawInfo.Position position) {
        // A null current position leaves every button unselected.
        button.setSelected(position == currentPosition);
        button.setOnClickListener(v -> {
            listener.onPricePositionSelected(position);
            dismiss();
        });
    }
}
