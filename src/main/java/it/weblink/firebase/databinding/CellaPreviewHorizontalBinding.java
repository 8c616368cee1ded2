/*
 * Binds the cella_preview_horizontal layout and exposes its root RelativeLayout, two ImageViews
 * and a TextView as final fields. The inflate overloads create the tree and delegate to bind. bind
 * resolves each child by id and calls the private constructor only after that, so every field is
 * set from a view that was found.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaPreviewHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewCellaPreview;

  @NonNull
  public final TextView TextViewCellaPreview;

  @NonNull
  public final ImageView bookmark;

  private CellaPreviewHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewCellaPreview, @NonNull TextView TextViewCellaPreview,
      @NonNull ImageView bookmark) {
    this.rootView = rootView;
    this.ImageViewCellaPreview = ImageViewCellaPreview;
    this.TextViewCellaPreview = TextViewCellaPreview;
    this.bookmark = bookmark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaPreviewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaPreviewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_preview_horizontal, parent, false);
    // Attaching happens here rather than in inflate, whose third argument is always false. A true
    // flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaPreviewHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. On the first null the block is left and that id goes into
    // the message: a missing bookmark reports R.id.bookmark after both earlier views were found.
    missingId: {
      id = R.id.ImageViewCellaPreview;
      ImageView ImageViewCellaPreview = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewCellaPreview == null) {
        break missingId;
      }

      id = R.id.TextViewCellaPreview;
      TextView TextViewCellaPreview = ViewBindings.findChildViewById(rootView, id);
      if (TextViewCellaPreview == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new CellaPreviewHorizontalBinding((RelativeLayout) rootView, ImageViewCellaPreview,
          TextViewCellaPreview, bookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
