/*
 * Binds the dialog_input layout, whose LinearLayout root holds one required EditText,
 * dialogInputText. inflate creates the tree first. bind finds dialogInputText below the given root
 * and builds the binding, or throws a NullPointerException naming the id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogInputText;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogInputText) {
    this.rootView = rootView;
    this.dialogInputText = dialogInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it. Attaching happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogInputText;
      EditText dialogInputText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputText == null) {
        break missingId;
      }

      // The lookup succeeded. The root cast still requires a LinearLayout at the top of the tree.
      return new DialogInputBinding((LinearLayout) rootView, dialogInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
