/*
 * Builds confirmation dialogs for downloading or deleting, all on the catalog download layout with
 * a themed title. Each public factory sets the message and the confirm label and wires Cancel to
 * dismiss. None of them attaches a listener to the confirm button or shows the dialog, so callers
 * do both.
 */
package it.weblink.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.ArrayList;

import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;

public class ConfirmationDialogHelper {

    /**
     * The confirm label ends with the count of non-null gallery items in parentheses, so gallery
     * must not be null. The section button is hidden only when gallery support is on.
     */
    public static Dialog GetDownloadConfirmationDialog(final Context ctx, String title, ArrayList<GalleryItem> gallery, GalleryEnum galleryEnum) {
        Dialog dlg = getConfirmationDialog(ctx);
        TextView textDownloadCatalog = dlg.findViewById(R.id.textDeleteCatalog);
        textDownloadCatalog.setText(ctx.getResources().getString(R.string.index_download_title) + " '" + title + "'?");
        final Button btnDownloadCatalog = (Button) dlg.findViewById(R.id.btnDownloadCatalog);
        btnDownloadCatalog.setText(ctx.getResources().getString(R.string.index_download_ok) + " (" + filterGalleryByNullItems(gallery) + ")");
        if (isMediaSupported(ctx)) {
            Button btnDownloadSection = (Button) dlg.findViewById(R.id.btnDownloadSection);
            btnDownloadSection.setVisibility(View.GONE);
        }
        Button btnDownloadCancel = (Button) dlg.findViewById(R.id.btnDownloadCancel);
        btnDownloadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dlg.dismiss();
            }
        });

        return dlg;
    }

    /**
     * Same layout with the delete texts and no item count.
     */
    public static Dialog GetDeleteConfirmationDialog(final Context ctx, String title) {
        Dialog dlg = getConfirmationDialog(ctx);
        TextView textDownloadCatalog = dlg.findViewById(R.id.textDeleteCatalog);
        textDownloadCatalog.setText(ctx.getResources().getString(R.string.index_delete_title) + " '" + title + "'?");
        final Button btnDownloadCatalog = (Button) dlg.findViewById(R.id.btnDownloadCatalog);
        btnDownloadCatalog.setText(ctx.getResources().getString(R.string.index_delete_ok));
        if (isMediaSupported(ctx)) {
            Button btnDownloadSection = (Button) dlg.findViewById(R.id.btnDownloadSection);
            btnDownloadSection.setVisibility(View.GONE);
        }
        Button btnDownloadCancel = (Button) dlg.findViewById(R.id.btnDownloadCancel);
        btnDownloadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dlg.dismiss();
            }
        });

        return dlg;
    }

    /**
     * Unlike GetDeleteConfirmationDialog, hides the section button whether or not gallery support
     * is on.
     */
    public static Dialog GetPDFDeleteConfirmationDialog(final Context ctx, String title) {
        Dialog dlg = getConfirmationDialog(ctx);
        TextView textDownloadCatalog = dlg.findViewById(R.id.textDeleteCatalog);
        textDownloadCatalog.setText(ctx.getResources().getString(R.string.index_delete_title) + " '" + title + "'?");
        final Button btnDownloadCatalog = (Button) dlg.findViewById(R.id.btnDownloadCatalog);
        btnDownloadCatalog.setText(ctx.getResources().getString(R.string.index_delete_ok));
        Button btnDownloadSection = (Button) dlg.findViewById(R.id.btnDownloadSection);
        btnDownloadSection.setVisibility(View.GONE);
        Button btnDownloadCancel = (Button) dlg.findViewById(R.id.btnDownloadCancel);
        btnDownloadCancel.setOnClickListener(view -> dlg.dismiss());

        return dlg;
    }

    /**
     * Shared base: a dialog titled Attention that ignores outside taps. The platform divider and
     * title are looked up by name and may not exist, hence the null checks before applying the
     * theme's main color.
     */
    private static Dialog getConfirmationDialog(final Context ctx) {
        Dialog dlg = new Dialog(ctx);
        dlg.setContentView(R.layout.layout_download_catalog);

        dlg.setTitle(ctx.getResources().getString(R.string.Attention));
        dlg.setCanceledOnTouchOutside(false);

        int color = DynamicsThemes.colorForView(DynamicsThemes.View.Main);

        View divider = dlg.findViewById(dlg.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (divider != null)
            divider.setBackgroundColor(color);
        TextView title = dlg.findViewById(dlg.getContext().getResources().getIdentifier("android:id/title", null, null));
        if (title != null)
            title.setTextColor(color);

        return dlg;
    }

    /**
     * Returns size minus nulls: five entries with two nulls give 3, and an empty list gives 0.
     */
    private static int filterGalleryByNullItems(ArrayList<GalleryItem> gallery) {
        int nullCount = 0;
        for(GalleryItem item: gallery) {
            if(item == null) {
                nullCount = nullCount + 1;
            }
        }
        return gallery.size() - nullCount;
    }

    /**
     * Same gallery_support flag that controls the gallery buttons in CatalogDownloader.
     */
    private static boolean isMediaSupported(final Context ctx) {
        return ctx.getResources().getBoolean(R.bool.gallery_support);
    }
}
