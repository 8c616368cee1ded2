/*
 * Home screen that writes the app's version name and numeric version code from BuildConfig into
 * the start layout.
 */
package it.weblink.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.databinding.FragmentStartScreenBinding;
import it.weblink.giacomini.BuildConfig;

/**
 * The home screen: the start image with the app version and build.
 */
public class StartupFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStartScreenBinding binding = FragmentStartScreenBinding.inflate(inflater, container, false);
        binding.appVersion.setText(BuildConfig.VERSION_NAME);
        // The version code is an int, so it is converted first; passing the int to setText would
        // be read as a string resource id.
        binding.buildVersion.setText(String.valueOf(BuildConfig.VERSION_CODE));
        return binding.getRoot();
    }
}
