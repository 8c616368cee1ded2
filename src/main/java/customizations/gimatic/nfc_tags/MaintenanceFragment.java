package customizations.gimatic.nfc_tags;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.FragmentMaintenanceBinding;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Maintenance report on the read tag: type, notes and position. It is queued as <external storage>/wsqueque/<time>.xml
 * (the tag as XML) plus the preferences <time>_latitude/_longitude/_maintenancetype/_maintenancenotes, which
 * GimaticTagDataQuequeService uploads.
 */
public class MaintenanceFragment extends Fragment {

    private FragmentMaintenanceBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMaintenanceBinding.inflate(inflater, container, false);
        NFCReaderActivity activity = (NFCReaderActivity) requireActivity();

        ArrayAdapter<CharSequence> types = ArrayAdapter.createFromResource(activity, R.array.maintenance_types, android.R.layout.simple_spinner_item);
        types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.maintenanceType.setAdapter(types);

        binding.nfcResults.nfcList.setLayoutManager(new LinearLayoutManager(activity));
        binding.nfcResults.nfcList.setAdapter(new NfcResultsAdapter(activity.tags, true, null));
        binding.floatingButton.setOnClickListener(v -> queue(activity));
        return binding.getRoot();
    }

    private void queue(NFCReaderActivity activity) {
        String time = String.valueOf(System.currentTimeMillis());
        File folder = new File(Environment.getExternalStorageDirectory(), "wsqueque");
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, time + ".xml"))) {
            writer.write(activity.tagsXml());
        } catch (IOException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }

        Location location = null;
        try {
            location = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(time + "_latitude", location == null ? "" : String.valueOf(location.getLatitude()))
                .putString(time + "_longitude", location == null ? "" : String.valueOf(location.getLongitude()))
                .putString(time + "_maintenancetype", String.valueOf(binding.maintenanceType.getSelectedItem()))
                .putString(time + "_maintenancenotes", binding.maintenanceNotes.getText().toString())
                .apply();

        TagUtils.scheduleJob(activity);
        Toast.makeText(activity, R.string.nfc_maintenance_queued, Toast.LENGTH_LONG).show();
        getParentFragmentManager().popBackStack();
    }
}
