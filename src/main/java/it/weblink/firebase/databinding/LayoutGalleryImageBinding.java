/*
 * Holds typed references to the views of the gallery image layout, so callers can reach its back
 * and share buttons, image, progress bar and caption without repeated lookups. Either inflate
 * method builds the view tree from R.layout.layout_gallery_image and hands it to bind. bind can
 * also be called directly on a tree inflated elsewhere; it looks up each required child by id and
 * builds a holder whose fields are set once. Any missing child makes bind throw instead of
 * returning a partly filled holder.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutGalleryImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView textCaption;

  private LayoutGalleryImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageView image, @NonNull ProgressBar progressBar1,
      @NonNull ImageButton shareButton, @NonNull TextView textCaption) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.progressBar1 = progressBar1;
    this.shareButton = shareButton;
    this.textCaption = textCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is fixed to false in this call and done by hand below, so attached and detached
    // inflation share one path.
    View root = inflater.inflate(R.layout.layout_gallery_image, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textCaption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      return new LayoutGalleryImageBinding((RelativeLayout) rootView, backButton, image,
          progressBar1, shareButton, textCaption);
    }
    // id still holds the last id assigned before the break, so the message names the first
    // required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
