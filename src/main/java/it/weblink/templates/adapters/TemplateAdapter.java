/*
 * Shows order templates in a RecyclerView, binding each Template's orderId, data and riferimento
 * into one inflated CellTemplateBinding row. The list is kept by reference, and rows appear in
 * list order, so a position the adapter hands out is an index into that same list. Any change to
 * the list must be followed by a notify call on the adapter.
 */
package it.weblink.templates.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.databinding.CellTemplateBinding;

import java.util.ArrayList;

import model.templates.Template;

/**
 * The order templates list: code, date and reference of each template.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    private final ArrayList<Template> templates;

    public TemplateAdapter(ArrayList<Template> templates) {
        this.templates = templates;
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument, false, leaves attaching the row to RecyclerView, which adds it
        // itself.
        return new TemplateViewHolder(CellTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        // The position indexes the list directly; if the list changes without a notify call, it
        // can point past the end.
        Template template = templates.get(position);
        holder.binding.templateAdapterItemCode.setText(template.orderId);
        holder.binding.templateAdapterItemDate.setText(template.data);
        holder.binding.templateAdapterItemReference.setText(template.riferimento);
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list.
        return templates.size();
    }

    /**
     * The holder keeps the binding so that each bind reaches its three text views without looking
     * them up again.
     */
    static class TemplateViewHolder extends RecyclerView.ViewHolder {
        final CellTemplateBinding binding;

        TemplateViewHolder(CellTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
