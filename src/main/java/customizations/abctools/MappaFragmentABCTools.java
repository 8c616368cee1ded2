package customizations.abctools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.databinding.FragmentMappaAbctoolsBinding;

/** Dealer map of the ABC Tools catalogue, opened by CenterView.createCenterViewMappaRivenditori: its screen. */
public class MappaFragmentABCTools extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMappaAbctoolsBinding.inflate(inflater, container, false).getRoot();
    }
}
