/*
 * Shows an AlertDialog with a single text field, filled with the given text. For DECIMAL_NUMBER
 * the field gets a numeric keyboard. OK passes the trimmed text and the caller's key to the
 * listener, and Cancel only closes. All inputs, including the context and inflater used to build
 * the dialog, come only from the constructor. An instance the system rebuilds therefore has a null
 * listener and dismisses itself in onCreate.
 */
package it.weblink.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.weblink.firebase.databinding.DialogInputBinding;

/**
 * Asks for a text (a quantity) and hands it to the listener with the caller's key.
 */
public class TextPickerFragment extends DialogFragment {

    /**
     * A null type, the only other value, keeps the layout's own input type.
     */
    public enum Type {DECIMAL_NUMBER}

    private Context ctx;
    private LayoutInflater inflater;
    private int title;
    private Type type;
    private String text;
    private TextPickerListener listener;
    private String key;

    /**
     * Needed by the fragment manager to rebuild the fragment; every field stays null.
     */
    public TextPickerFragment() {
    }

    public TextPickerFragment(Context ctx, LayoutInflater inflater, int title, Type type, String text, TextPickerListener listener, String key) {
        this.ctx = ctx;
        this.inflater = inflater;
        this.title = title;
        this.type = type;
        this.text = text;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) { // recreated by the system (a rotation): the caller's values and listener are gone
            // Stops a dialog from being built with the null context and inflater of a rebuilt
            // instance.
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInputBinding binding = DialogInputBinding.inflate(inflater);
        EditText edit = binding.dialogInputText;
        if (type == Type.DECIMAL_NUMBER)
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edit.setText(text);
        // The key comes back unchanged, so a listener shared by several fields can tell the calls
        // apart.
        return new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.textPickerSetText(edit.getText().toString().trim(), key))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
