/*
 * Binds the popover_pdf_attachment layout, whose RelativeLayout root holds a list of PDF entries.
 * bind takes the root itself as layoutPDFChooseAttachment, looks up the single list child, and
 * either builds the binding or throws naming the missing id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class PopoverPdfAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, not a child: bind casts rootView into it, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutPDFChooseAttachment;

  @NonNull
  public final ListView listaPopoverPDF;

  private PopoverPdfAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPDFChooseAttachment, @NonNull ListView listaPopoverPDF) {
    this.rootView = rootView;
    this.layoutPDFChooseAttachment = layoutPDFChooseAttachment;
    this.listaPopoverPDF = listaPopoverPDF;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverPdfAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverPdfAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popover_pdf_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverPdfAttachmentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before the list is searched for.
    RelativeLayout layoutPDFChooseAttachment = (RelativeLayout) rootView;

    int id;
    // There is only one lookup, so on failure id is always listaPopoverPDF.
    missingId: {
      id = R.id.listaPopoverPDF;
      ListView listaPopoverPDF = ViewBindings.findChildViewById(rootView, id);
      if (listaPopoverPDF == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layoutPDFChooseAttachment, so both
      // fields refer to one view.
      return new PopoverPdfAttachmentBinding((RelativeLayout) rootView, layoutPDFChooseAttachment,
          listaPopoverPDF);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
