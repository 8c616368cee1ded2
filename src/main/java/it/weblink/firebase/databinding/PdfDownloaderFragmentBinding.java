/*
 * Gives typed access to the pdf_downloader_fragment layout: two buttons, a progress bar and a
 * status text under a LinearLayout root. A caller either uses inflate, optionally adding the
 * result to a parent, or passes an existing tree to bind. Both paths end in bind, which resolves
 * the four children in a fixed order. bind then builds a binding whose fields never change, or
 * throws for the first absent id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class PdfDownloaderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar downloadPercentageProgressBar;

  @NonNull
  public final TextView downloadStatusTextView;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null.
   */
  private PdfDownloaderFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button closeButton, @NonNull ProgressBar downloadPercentageProgressBar,
      @NonNull TextView downloadStatusTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.downloadPercentageProgressBar = downloadPercentageProgressBar;
    this.downloadStatusTextView = downloadStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDownloaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: there is no parent, nothing is attached, and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDownloaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.pdf_downloader_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDownloaderFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookup order is cancelButton, closeButton, downloadPercentageProgressBar, then
    // downloadStatusTextView. The first miss stops the search, so only that id is reported.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.downloadPercentageProgressBar;
      ProgressBar downloadPercentageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercentageProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadStatusTextView;
      TextView downloadStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast, but only after all four
      // lookups succeed.
      return new PdfDownloaderFragmentBinding((LinearLayout) rootView, cancelButton, closeButton,
          downloadPercentageProgressBar, downloadStatusTextView);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
