// Stand-in for com.guna.libmultispinner.MultiSelectionSpinner (the customised guna multi-select spinner, served by no
// registry). The spinner shows its title; a tap opens a multiple-choice dialog, and OK reports the ids of the chosen
// items to the listener (Cancel restores the previous choice).
package com.guna.libmultispinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionSpinner extends Spinner {

    public interface OnMultipleItemsSelectedListener {
        void selectedIDs(List<String> ids);
    }

    private final ArrayAdapter<String> titleAdapter;
    private final List<String> items = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();
    private boolean[] selection = new boolean[0];
    private OnMultipleItemsSelectedListener listener;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(titleAdapter);
    }

    public void setTitle(String title) {
        titleAdapter.clear();
        titleAdapter.add(title);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        selection = new boolean[items.size()];
    }

    public void setSelection(List<String> selectedItems) {
        for (int i = 0; i < items.size(); i++) {
            selection[i] = selectedItems.contains(items.get(i));
        }
    }

    public void setIDs(List<String> ids) {
        this.ids.clear();
        this.ids.addAll(ids);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean[] atStart = selection.clone();
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new String[0]), selection, (dialog, which, isChecked) -> selection[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<String> selectedIds = new ArrayList<>();
                    for (int i = 0; i < selection.length; i++) {
                        if (selection[i]) selectedIds.add(ids.get(i));
                    }
                    if (listener != null) listener.selectedIDs(selectedIds);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> System.arraycopy(atStart, 0, selection, 0, atStart.length))
                .show();
        return true;
    }
}
