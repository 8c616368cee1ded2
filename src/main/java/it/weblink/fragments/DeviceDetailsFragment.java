/*
 * Shows the device's identifying details, each as a labelled line built from Build values and the
 * app's unique id. The mail button rebuilds the mail body from those same text views. What is
 * mailed is therefore exactly what is shown.
 */
package it.weblink.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.FragmentDeviceInfoBinding;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.SharingIntents;

/**
 * Shows the device's manufacturer, brand, model, Android version and id; the mail button sends them to the company.
 */
public class DeviceDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDeviceInfoBinding binding = FragmentDeviceInfoBinding.inflate(inflater, container, false);
        binding.textViewDeviceManufacturer.setText("Manufacturer: " + Build.MANUFACTURER);
        binding.textViewDeviceBrand.setText("Brand: " + Build.BRAND);
        binding.textViewDeviceModel.setText("Model: " + Build.MODEL);
        // The release string is followed by the numeric API level in brackets.
        binding.textViewDeviceVersion.setText("Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        binding.textViewDeviceID.setText("ID: " + Procedure.getUniqueId(requireContext()));
        binding.imageButtonDeviceSendMail.setOnClickListener(v -> {
            // Joins the five displayed lines with newlines, in the order they appear on screen.
            String body = binding.textViewDeviceManufacturer.getText() + "\n" + binding.textViewDeviceBrand.getText() + "\n"
                    + binding.textViewDeviceModel.getText() + "\n" + binding.textViewDeviceVersion.getText() + "\n"
                    + binding.textViewDeviceID.getText();
            // The recipient is the Email of SharedData.catalogRoot and the subject is the
            // device_info string.
            SharingIntents.openEmailSharing(requireContext(), new String[]{SharedData.catalogRoot.Email},
                    getString(R.string.device_info), body, null);
        });
        return binding.getRoot();
    }
}
