/*
 * Lets the user change a group of tag fields and write them to the tag. onCreateView takes the
 * list being edited from the host NFCReaderActivity, validates the stored values and shows one row
 * per field in a full-screen dialog with a write action. write() validates the new values on the
 * main thread. It then runs DesfireSingleton.writeAllFiles on a background thread and posts the
 * per-id status map back to the main thread. There the map is copied into each field's writeStatus
 * and handed to the activity. The dialog and the activity share the same TagData objects, so every
 * status set here is also seen by the activity.
 */
package customizations.gimatic.nfc_tags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireSingleton;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireValidationEnum;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireWriteStatusEnum;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.FragmentEditTagdataDialogBinding;

import java.util.List;
import java.util.Map;

/**
 * Edits the chosen tag fields (NFCReaderActivity.editing) and writes them to the tag: every new value is validated
 * first, the valid changes are written, the status of each field is shown and the tag is read again.
 */
public class EditTagDataDialogFragment extends DialogFragment {

    private FragmentEditTagdataDialogBinding binding;
    private EditTagDataAdapter adapter;
    /**
     * Same list object as the activity's editing field, not a copy.
     */
    private List<TagData> tags;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEditTagdataDialogBinding.inflate(inflater, container, false);
        // The host must be an NFCReaderActivity, otherwise this cast throws ClassCastException.
        tags = ((NFCReaderActivity) requireActivity()).editing;
        if (tags == null) { // recreated by the system (a rotation): the activity's fields being edited are gone
            dismiss();
            // With no view returned and dismiss already requested, nothing is bound from a null
            // list.
            return null;
        }
        // The stored values are validated before the adapter exists, so the first binding of the
        // rows comes after every call here.
        for (TagData tag : tags)
            tag.validateCurrentData();

        adapter = new EditTagDataAdapter(tags);
        binding.editListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.editListView.setAdapter(adapter);

        // Requires a non-empty list: the title is the group of the first field, and get(0) on an
        // empty list throws.
        binding.toolbar.setTitle(tags.get(0).group);
        binding.toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        // The write item is built in code, and SHOW_AS_ACTION_ALWAYS keeps it on the toolbar
        // instead of in the overflow; returning true marks the click handled.
        binding.toolbar.getMenu().add(R.string.nfc_write).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    write();
                    return true;
                });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created; MATCH_PARENT on both axes makes
        // the dialog fill the screen.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // fields that fail validation keep their message and are not written (DesfireSingleton.writeAllFiles)
    private void write() {
        for (TagData tag : tags) {
            // Clears the result of an earlier write, so a row never shows an old status next to a
            // new validation.
            tag.writeStatus = null;
            try {
                tag.validateNewData();
            } catch (NumberFormatException e) {
                // A value that cannot be parsed as a number becomes ValueNotFound instead of
                // leaving the loop, so the other fields are still validated.
                tag.validationStatus = DesfireValidationEnum.ValueNotFound;
            }
        }
        // Redraws the rows so the validation messages appear while the write is still running.
        adapter.notifyDataSetChanged();

        // Taken on the main thread while the fragment is attached, because requireActivity throws
        // IllegalStateException once it is detached, and the callback below may run after that.
        NFCReaderActivity activity = (NFCReaderActivity) requireActivity();
        binding.EditProgressContainer.setVisibility(View.VISIBLE);
        new Thread(() -> {
            Map<String, DesfireWriteStatusEnum> result = null;
            String error = null;
            try {
                // Tag I/O stays off the main thread; every field is passed, including those that
                // failed validation.
                result = DesfireSingleton.getInstance().writeAllFiles(tags);
            } catch (Exception e) {
                error = e.toString();
            }
            // The lambda below can capture only effectively final locals, and result and error are
            // each assigned in more than one place.
            Map<String, DesfireWriteStatusEnum> written = result;
            String message = error;
            activity.runOnUiThread(() -> {
                binding.EditProgressContainer.setVisibility(View.GONE);
                // A null map means writeAllFiles threw or returned null; String.valueOf logs
                // "null" when there was no exception text.
                if (written == null) {
                    activity.log(String.valueOf(message));
                    Toast.makeText(activity, R.string.nfc_write_error, Toast.LENGTH_LONG).show();
                    return;
                }
                for (TagData tag : tags)
                    tag.writeStatus = written.get(tag.id);
                adapter.notifyDataSetChanged();
                // Called only after the rows already show their new statuses.
                activity.onTagWritten(written);
            });
        }).start();
    }
}
