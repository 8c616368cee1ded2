/*
 * Gives typed access to the popover_share layout, whose root is a RelativeLayout holding three
 * ImageButton children looked up by id. Either inflate overload creates the view tree and hands
 * its root to bind. Bind resolves each button in turn and builds the holder, or throws if any
 * button is absent. All fields are final and set once in the private constructor, so an instance
 * stays tied to the single tree it was bound to.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class PopoverShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnShareEmail;

  @NonNull
  public final ImageButton btnShareFacebook;

  @NonNull
  public final ImageButton btnShareTwitter;

  /**
   * Points to the same object as rootView, because bind casts the root itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final RelativeLayout popoverShare;

  private PopoverShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnShareEmail,
      @NonNull ImageButton btnShareFacebook, @NonNull ImageButton btnShareTwitter,
      @NonNull RelativeLayout popoverShare) {
    this.rootView = rootView;
    this.btnShareEmail = btnShareEmail;
    this.btnShareFacebook = btnShareFacebook;
    this.btnShareTwitter = btnShareTwitter;
    this.popoverShare = popoverShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent, which bind needs.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popover_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first gap. If both btnShareFacebook and
    // btnShareTwitter are missing, id still holds R.id.btnShareFacebook at the break, so only that
    // view is named in the message.
    missingId: {
      id = R.id.btnShareEmail;
      ImageButton btnShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnShareEmail == null) {
        break missingId;
      }

      id = R.id.btnShareFacebook;
      ImageButton btnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFacebook == null) {
        break missingId;
      }

      id = R.id.btnShareTwitter;
      ImageButton btnShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTwitter == null) {
        break missingId;
      }

      RelativeLayout popoverShare = (RelativeLayout) rootView;

      return new PopoverShareBinding((RelativeLayout) rootView, btnShareEmail, btnShareFacebook,
          btnShareTwitter, popoverShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
