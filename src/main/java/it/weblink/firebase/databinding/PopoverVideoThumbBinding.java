/*
 * Gives typed access to the popover_video_thumb layout: a RelativeLayout root containing one
 * GridView found by id. Inflate creates the tree and hands the root to bind. Bind either builds
 * the holder or throws naming the missing id, so a returned instance always has both fields set.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class PopoverVideoThumbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridViewAttachment;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout layoutPopoverGallery;

  private PopoverVideoThumbBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridViewAttachment, @NonNull RelativeLayout layoutPopoverGallery) {
    this.rootView = rootView;
    this.gridViewAttachment = gridViewAttachment;
    this.layoutPopoverGallery = layoutPopoverGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverVideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverVideoThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so that it returns the inflated root instead of parent.
    // AddView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popover_video_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverVideoThumbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.gridViewAttachment;
      GridView gridViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (gridViewAttachment == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-id error.
      RelativeLayout layoutPopoverGallery = (RelativeLayout) rootView;

      return new PopoverVideoThumbBinding((RelativeLayout) rootView, gridViewAttachment,
          layoutPopoverGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
