/*
 * Builds an AlertDialog in the constructor, holding the template title and a list of its products;
 * show only displays it, so the dialog can be built once and shown later. The list uses an
 * anonymous RecyclerView.Adapter over the given products list, which it reads by reference, not as
 * a copy.
 */
package it.weblink.alert.giacomini;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.databinding.CellTemplateAlertBinding;
import it.weblink.firebase.databinding.GiacominiTemplateProductsBinding;

import java.util.ArrayList;

import model.templates.Template;
import model.templates.TemplateProduct;

/**
 * Dialog with the products of an order template: code, description and quantity.
 */
public class TemplateProductsAlert {

    private final AlertDialog dialog;

    public TemplateProductsAlert(Context context, Template template, ArrayList<TemplateProduct> products) {
        GiacominiTemplateProductsBinding binding = GiacominiTemplateProductsBinding.inflate(LayoutInflater.from(context));
        // The title joins order id and reference with " - "; for example, 42 and ABC give "42 -
        // ABC".
        binding.templateItemTitle.setText(template.orderId + " - " + template.riferimento);
        binding.rvTemplatesalert.setLayoutManager(new LinearLayoutManager(context));
        binding.rvTemplatesalert.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CellTemplateAlertBinding cell = CellTemplateAlertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the cell root. The
                // binding is not stored in the holder.
                return new RecyclerView.ViewHolder(cell.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Because the holder keeps no binding, the child views are looked up again from
                // the recycled root on each bind.
                CellTemplateAlertBinding cell = CellTemplateAlertBinding.bind(holder.itemView);
                TemplateProduct product = products.get(position);
                cell.templateAdapteralertItemCode.setText(product.code);
                cell.templateAdapteralertItemDescription.setText(product.description);
                cell.templateAdapteralertItemQty.setText(String.valueOf(product.qty));
            }

            @Override
            public int getItemCount() {
                // Reads the list's current size on each call; removing items while the dialog is
                // shown, without the adapter being notified, can make a later bind index past the
                // end.
                return products.size();
            }
        });
        // The dialog is only created here; nothing appears until show is called.
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
