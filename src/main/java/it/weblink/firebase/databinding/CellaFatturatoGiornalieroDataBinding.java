package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * Classe che rappresenta il layout della cella giornaliera che contiene la data.
 * Implementando @ViewBinding collega il layout XML con le viste mostrate all'utente (testo...)
 */

public final class CellaFatturatoGiornalieroDataBinding implements ViewBinding {

    //questa è la radice (root) del layout XML...(la vista a cui sono agganciate quelle figlie)
    private final LinearLayout rootView;

    //questo è il riferimento alla TextView del layout... (con il medesimo nome dell'id definito nel file di layout)
    public final TextView lblDate;

    //questo è l'unico costruttore della classe ed è privato in modo che sia chiamabile solo da questa classe
    private CellaFatturatoGiornalieroDataBinding(LinearLayout rootView, TextView lblDate) {
        // Keeps the root so getRoot can return it. The root is never looked up by id.
        this.rootView = rootView;
        this.lblDate = lblDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaFatturatoGiornalieroDataBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent. It gets no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    //questo costruisce il binding gonfiando il layout cella_fatturato_giornaliero_data
    //e, se richiesto, aggiunge la root al parent passato
    @NonNull
    public static CellaFatturatoGiornalieroDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout_ attributes are resolved against it. false makes
        // the inflater return the layout's own root, not parent, which is what bind needs.
        View root = inflater.inflate(R.layout.cella_fatturato_giornaliero_data, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    //questo è poi il metodo usato per l'agganciamento...
    @NonNull
    public static CellaFatturatoGiornalieroDataBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up. After a break, the message names the view that
        // was missing.
        missingId:
        {
            id = R.id.lblDate;
            TextView lblDate = ViewBindings.findChildViewById(rootView, id);
            if (lblDate == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout, or this cast throws.
            return new CellaFatturatoGiornalieroDataBinding((LinearLayout) rootView, lblDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
