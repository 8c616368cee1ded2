package customizations.gimatic.nfc_tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireObjectConstants;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import it.weblink.firebase.databinding.CellaNfcGruppiBinding;
import it.weblink.firebase.databinding.CellaNfcRisultatiBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tag fields under their group headers (cella_nfc_gruppi, cella_nfc_risultati); a header collapses its group.
 * Advanced fields and the edit buttons only in expert mode, and only with an edit listener.
 */
class NfcResultsAdapter extends RecyclerView.Adapter<NfcResultsAdapter.ViewHolder> {

    interface EditListener {
        void onEdit(List<TagData> tags);
    }

    private static final String[] GROUPS = {DesfireObjectConstants.MAINDATA_GROUP, DesfireObjectConstants.MASS_GROUP,
            DesfireObjectConstants.GEOMETRIC_GROUP, DesfireObjectConstants.PARTS_GROUP};

    private final List<TagData> tags;
    private final boolean expert;
    private final EditListener listener;
    private final Set<String> collapsed = new HashSet<>();
    private final List<Object> rows = new ArrayList<>();

    NfcResultsAdapter(List<TagData> tags, boolean expert, EditListener listener) {
        this.tags = tags == null ? new ArrayList<>() : tags;
        this.expert = expert;
        this.listener = listener;
        buildRows();
    }

    private List<TagData> groupTags(String group) {
        List<TagData> result = new ArrayList<>();
        for (TagData tag : tags) {
            if (tag.group.equalsIgnoreCase(group) && (tag.visibility == TagVisibility.simple || expert && tag.visibility == TagVisibility.advanced))
                result.add(tag);
        }
        Collections.sort(result, (a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
        return result;
    }

    private List<TagData> editable(List<TagData> groupTags) {
        List<TagData> result = new ArrayList<>();
        for (TagData tag : groupTags) {
            if (tag.editable) result.add(tag);
        }
        return result;
    }

    private void buildRows() {
        rows.clear();
        for (String group : GROUPS) {
            List<TagData> groupTags = groupTags(group);
            if (groupTags.isEmpty()) continue;
            rows.add(group);
            if (!collapsed.contains(group)) rows.addAll(groupTags);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(viewType == 0 ? CellaNfcGruppiBinding.inflate(inflater, parent, false)
                : CellaNfcRisultatiBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            String group = (String) row;
            List<TagData> editable = editable(groupTags(group));
            CellaNfcGruppiBinding cell = (CellaNfcGruppiBinding) holder.binding;
            cell.groupNameTextView.setText(group);
            cell.arrowImgeView.setRotation(collapsed.contains(group) ? 180 : 0);
            cell.arrowImgeView.setOnClickListener(v -> {
                if (!collapsed.remove(group)) collapsed.add(group);
                buildRows();
                notifyDataSetChanged();
            });
            cell.editButton.setVisibility(showEdit(!editable.isEmpty()));
            cell.editButton.setOnClickListener(v -> listener.onEdit(editable));
        } else {
            TagData tag = (TagData) row;
            CellaNfcRisultatiBinding cell = (CellaNfcRisultatiBinding) holder.binding;
            cell.nfcTitle.setText(tag.name);
            cell.nfcValue.setText(tag.toString());
            cell.nfcSubtitle.setText(tag.id);
            cell.nfcSubvalue.setText(tag.getSupplInfo());
            cell.editButton.setVisibility(showEdit(tag.editable));
            cell.editButton.setOnClickListener(v -> listener.onEdit(Collections.singletonList(tag)));
        }
    }

    private int showEdit(boolean editable) {
        return expert && listener != null && editable ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
