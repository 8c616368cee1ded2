/*
 * Binds the cella_popover_ricerca layout. The inflate overloads build the view tree and hand it to
 * bind. bind looks up one PDFViewDrawable and two TextViews by id and keeps them, with the root
 * RelativeLayout, in public final fields. bind also accepts a view inflated elsewhere, as long as
 * it holds all three ids.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import it.weblink.firebase.R;

public final class CellaPopoverRicercaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFViewDrawable ImageViewCellaRicercaPopover;

  @NonNull
  public final TextView TextViewSnippetCellaRicercaPopover;

  @NonNull
  public final TextView TextViewTitoloCellaRicercaPopover;

  private CellaPopoverRicercaBinding(@NonNull RelativeLayout rootView,
      @NonNull PDFViewDrawable ImageViewCellaRicercaPopover,
      @NonNull TextView TextViewSnippetCellaRicercaPopover,
      @NonNull TextView TextViewTitoloCellaRicercaPopover) {
    this.rootView = rootView;
    this.ImageViewCellaRicercaPopover = ImageViewCellaRicercaPopover;
    this.TextViewSnippetCellaRicercaPopover = TextViewSnippetCellaRicercaPopover;
    this.TextViewTitoloCellaRicercaPopover = TextViewTitoloCellaRicercaPopover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaPopoverRicercaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaPopoverRicercaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so the parent only supplies
    // layout params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.cella_popover_ricerca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaPopoverRicercaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the current one, so the exception names the first
    // missing child. If ImageViewCellaRicercaPopover is absent, neither TextView is searched.
    missingId: {
      id = R.id.ImageViewCellaRicercaPopover;
      // findChildViewById returns whatever type the call site asks for. A view of another class
      // under this id fails here with ClassCastException rather than being reported as missing.
      PDFViewDrawable ImageViewCellaRicercaPopover = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewCellaRicercaPopover == null) {
        break missingId;
      }

      id = R.id.TextViewSnippetCellaRicercaPopover;
      TextView TextViewSnippetCellaRicercaPopover = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSnippetCellaRicercaPopover == null) {
        break missingId;
      }

      id = R.id.TextViewTitoloCellaRicercaPopover;
      TextView TextViewTitoloCellaRicercaPopover = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTitoloCellaRicercaPopover == null) {
        break missingId;
      }

      return new CellaPopoverRicercaBinding((RelativeLayout) rootView,
          ImageViewCellaRicercaPopover, TextViewSnippetCellaRicercaPopover,
          TextViewTitoloCellaRicercaPopover);
    }
    // getResourceName turns the int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
