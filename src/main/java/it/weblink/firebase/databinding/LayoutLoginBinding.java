/*
 * Binds the login layout, a RelativeLayout root with a username and a password text field, into a
 * holder whose fields are filled once and never reassigned. The inflate overloads produce the tree
 * and pass it to bind. bind searches the tree for both fields by id and fails at once if either is
 * absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final EditText editTextLoginUsername;

  private LayoutLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextLoginPassword, @NonNull EditText editTextLoginUsername) {
    this.rootView = rootView;
    this.editTextLoginPassword = editTextLoginPassword;
    this.editTextLoginUsername = editTextLoginUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. The password
    // field is checked first, so if both fields are missing the password id is the one reported.
    missingId: {
      id = R.id.editTextLoginPassword;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.editTextLoginUsername;
      EditText editTextLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginUsername == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutLoginBinding((RelativeLayout) rootView, editTextLoginPassword,
          editTextLoginUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
