/*
 * Shows the agent's name and surname with a backup button and a restore button. Backup sends the
 * orders database to the server. Restore downloads the server copy, decompresses it over the local
 * database and reports the outcome in a long toast.
 */
package it.weblink.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.FragmentBackupRestoreBinding;
import it.weblink.ordini.AgentInfo;
import it.weblink.ordini.backup.BackupController;
import it.weblink.utils.GZip;
import it.weblink.utils.SharedData;

import java.io.File;

/**
 * Backs the agent's orders database (Ordini.sqlite) up to the server, or replaces it with the backup kept there.
 */
public class BackupRestoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBackupRestoreBinding binding = FragmentBackupRestoreBinding.inflate(inflater, container, false);
        binding.txtName.setText(AgentInfo.NAME);
        binding.txtSurname.setText(AgentInfo.SURNAME);
        binding.btnBackup.setOnClickListener(v -> BackupController.sendBackupToServer(requireContext(), true));
        binding.btnRestore.setOnClickListener(v -> BackupController.getBackupFromServer(requireContext(), file -> {
            // The compressed copy is read from Ordini_gz_.sqlite in this databases folder and
            // expanded into Ordini.sqlite, overwriting the database file in use.
            String dir = SharedData.appDir + File.separator + "databases" + File.separator;
            // A null file skips decompression; the restore counts as done only when a file arrived
            // and decompressFile returned true.
            boolean restored = file != null && GZip.decompressFile(dir + "Ordini_gz_.sqlite", dir + "Ordini.sqlite");
            Toast.makeText(getContext(), restored ? R.string.restore_success : R.string.restore_failed, Toast.LENGTH_LONG).show();
        }, true));
        return binding.getRoot();
    }
}
