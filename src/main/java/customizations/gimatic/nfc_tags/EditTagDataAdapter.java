package customizations.gimatic.nfc_tags;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireValidationEnum;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireWriteStatusEnum;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DistinctEdition;
import customizations.gimatic.nfc_tags.tag_enum.TagDataType;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.CellaNfcModificaBinding;

import java.util.List;

/**
 * Editing cells (cella_nfc_modifica): the new value with its limits, the version of a date or the edition and
 * quantity of a part, and the validation or write status.
 */
class EditTagDataAdapter extends RecyclerView.Adapter<EditTagDataAdapter.ViewHolder> {

    private final List<TagData> tags;

    EditTagDataAdapter(List<TagData> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CellaNfcModificaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagData tag = tags.get(position);
        CellaNfcModificaBinding cell = holder.cell;
        holder.tag = null;

        cell.nfcTitle.setText(tag.name);
        cell.nfcValueField.setInputType(tag.getInputType());
        cell.nfcValueField.setText(String.valueOf(tag.newData));
        cell.nfcValueField.setEnabled(tag.editable);

        boolean text = tag.dataType == TagDataType.string || tag.dataType == TagDataType.url || tag.dataType == TagDataType.distinct;
        cell.nfcMinmax.setVisibility(tag.min != null || text ? View.VISIBLE : View.GONE);
        cell.nfcMinmax.setText(tag.min != null ? tag.getMinString() + " ÷ " + tag.getMaxString() : "≤ " + tag.cLimit);

        boolean date = tag.dataType == TagDataType.date, distinct = tag.dataType == TagDataType.distinct;
        cell.nfcOptContainer.setVisibility(date || distinct ? View.VISIBLE : View.GONE);
        cell.nfcOptTitle1.setText(date ? R.string.short_version : R.string.short_edition);
        cell.nfcOptValue1.setText(date ? tag.newVersion : tag.newEdition == null ? "" : tag.newEdition.toString());
        cell.nfcOptLimit1.setText("0 ÷ " + (date ? tag.maxVersion : tag.maxEdition));
        cell.nfcOptTitle2.setText(R.string.short_quantity);
        cell.nfcOptValue2.setText(tag.newQty);
        cell.nfcOptLimit2.setText("0 ÷ " + tag.maxQty);
        int quantityVisibility = distinct ? View.VISIBLE : View.GONE;
        cell.nfcOptTitle2.setVisibility(quantityVisibility);
        cell.nfcOptValue2.setVisibility(quantityVisibility);
        cell.nfcOptLimit2.setVisibility(quantityVisibility);

        DesfireWriteStatusEnum written = tag.writeStatus;
        DesfireValidationEnum validation = tag.validationStatus;
        boolean ok = written != null ? written != DesfireWriteStatusEnum.Fail
                : validation == null || validation == DesfireValidationEnum.Success || validation == DesfireValidationEnum.NotChanged;
        cell.nfcStatus.setText(written != null ? written.toString() : validation == null ? "" : validation.toString());
        cell.nfcStatusIcon.setImageResource(ok ? android.R.drawable.presence_online : android.R.drawable.presence_busy);

        holder.tag = tag;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    private interface Change {
        void apply(TagData tag, String value);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CellaNfcModificaBinding cell;
        TagData tag;

        ViewHolder(CellaNfcModificaBinding cell) {
            super(cell.getRoot());
            this.cell = cell;
            watch(cell.nfcValueField, (tag, value) -> tag.newData = value);
            watch(cell.nfcOptValue1, (tag, value) -> {
                if (tag.dataType == TagDataType.date) {
                    tag.newVersion = value;
                } else {
                    try {
                        tag.newEdition = new DistinctEdition(value);
                    } catch (RuntimeException e) {
                        tag.newEdition = null;
                    }
                }
            });
            watch(cell.nfcOptValue2, (tag, value) -> tag.newQty = value);
        }

        // the typed text goes to the bound tag (none while binding)
        private void watch(EditText field, Change change) {
            field.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (tag != null) change.apply(tag, s.toString());
                }
            });
        }
    }
}
