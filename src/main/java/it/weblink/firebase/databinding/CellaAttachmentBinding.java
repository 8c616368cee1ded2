/*
 * Binds the cella_attachment tree: a RelativeLayout root holding one required ImageView. Inflating
 * goes through bind, which finds the image view and fails with a named error when it is absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * {@link ViewBinding} class for the {@code cella_attachment.xml} layout resource file.
 */
public final class CellaAttachmentBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ID: {@code R.id.imageViewCellaAttachment}.
   */
  @NonNull
  public final ImageView imageViewCellaAttachment;

  /**
   * Reached only from bind with both views already confirmed non-null.
   */
  private CellaAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCellaAttachment) {
    this.rootView = rootView;
    this.imageViewCellaAttachment = imageViewCellaAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the caller decides where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the cell root; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.cella_attachment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageViewCellaAttachment;
      ImageView imageViewCellaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellaAttachment == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a differently typed root throws ClassCastException
      // before any binding is created.
      return new CellaAttachmentBinding((RelativeLayout) rootView, imageViewCellaAttachment);
    }
    // Only one lookup exists, so reaching here always means imageViewCellaAttachment was not found
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
