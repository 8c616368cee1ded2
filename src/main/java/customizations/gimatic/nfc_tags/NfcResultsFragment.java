/*
 * Shows the tag fields held by the hosting NFCReaderActivity in a vertical list. onCreateView
 * inflates the layout, casts the host activity, and passes its tags, its expert flag and its
 * editTags method to a NfcResultsAdapter. Because of the cast, the fragment can run only inside
 * NFCReaderActivity; any other host throws ClassCastException.
 */
package customizations.gimatic.nfc_tags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.weblink.firebase.databinding.FragmentNfcresultsBinding;

/**
 * The fields of the read (or imported) tag, by group
 */
public class NfcResultsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNfcresultsBinding binding = FragmentNfcresultsBinding.inflate(inflater, container, false);
        NFCReaderActivity activity = (NFCReaderActivity) requireActivity();
        binding.nfcList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.nfcList.setAdapter(new NfcResultsAdapter(activity.tags, activity.expert, activity::editTags));
        return binding.getRoot();
    }
}
