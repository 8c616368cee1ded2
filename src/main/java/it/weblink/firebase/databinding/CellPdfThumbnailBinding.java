/*
 * Binds a cell_pdf_thumbnail item: a LinearLayout root holding a badge image, a page number text,
 * a progress bar and a thumbnail image. bind finds these four by ID in that order and constructs
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing ID. Both inflate overloads end in bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellPdfThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView thumbnail;

  private CellPdfThumbnailBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull TextView pageNumber, @NonNull ProgressBar progressView,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.badge = badge;
    this.pageNumber = pageNumber;
    this.progressView = progressView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPdfThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPdfThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here so that the optional addView below is the single
    // attach point.
    View root = inflater.inflate(R.layout.cell_pdf_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPdfThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The order of lookups sets which ID is reported: with pageNumber and thumbnail both absent,
      // id is R.id.pageNumber at the break.
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new CellPdfThumbnailBinding((LinearLayout) rootView, badge, pageNumber, progressView,
          thumbnail);
    }
    // Runs only after a break; getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
