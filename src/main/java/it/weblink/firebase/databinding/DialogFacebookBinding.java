/*
 * Binds the dialog_facebook layout: a RelativeLayout root with two buttons, one EditText and an
 * inner RelativeLayout. inflate creates the tree and passes it to bind. bind checks the four ids
 * in order and throws on the first missing one. Otherwise the private constructor stores every
 * view, and getRoot returns the root.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class DialogFacebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelShareFacebook;

  @NonNull
  public final Button btnOkShareFacebook;

  @NonNull
  public final EditText editTextShareFacebook;

  /**
   * This layout is found as a descendant of the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutColorareFacebookTwitter;

  private DialogFacebookBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelShareFacebook, @NonNull Button btnOkShareFacebook,
      @NonNull EditText editTextShareFacebook,
      @NonNull RelativeLayout relativeLayoutColorareFacebookTwitter) {
    this.rootView = rootView;
    this.btnCancelShareFacebook = btnCancelShareFacebook;
    this.btnOkShareFacebook = btnOkShareFacebook;
    this.editTextShareFacebook = editTextShareFacebook;
    this.relativeLayoutColorareFacebookTwitter = relativeLayoutColorareFacebookTwitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. The separate addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacebookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if only editTextShareFacebook is missing, both button lookups pass and id is
    // R.id.editTextShareFacebook at the break. The message names that id.
    missingId: {
      id = R.id.btnCancelShareFacebook;
      Button btnCancelShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShareFacebook == null) {
        break missingId;
      }

      id = R.id.btnOkShareFacebook;
      Button btnOkShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnOkShareFacebook == null) {
        break missingId;
      }

      id = R.id.editTextShareFacebook;
      EditText editTextShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (editTextShareFacebook == null) {
        break missingId;
      }

      id = R.id.relativeLayoutColorareFacebookTwitter;
      RelativeLayout relativeLayoutColorareFacebookTwitter = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutColorareFacebookTwitter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another top view type throws
      // ClassCastException here even when all four children exist.
      return new DialogFacebookBinding((RelativeLayout) rootView, btnCancelShareFacebook,
          btnOkShareFacebook, editTextShareFacebook, relativeLayoutColorareFacebookTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
