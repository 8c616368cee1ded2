/*
 * Binds the cella_omaggi layout, a LinearLayout row with a check box, an edit text and a plain
 * text. bind confirms all three children by id in that order and wraps them with the root in a
 * final holder. Both inflate overloads route through bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaOmaggiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText edtOmaggi;

  @NonNull
  public final TextView text;

  /**
   * The constructor is private; only bind creates instances, after each argument has passed its
   * null check.
   */
  private CellaOmaggiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull EditText edtOmaggi, @NonNull TextView text) {
    this.rootView = rootView;
    this.check = check;
    this.edtOmaggi = edtOmaggi;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaOmaggiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaOmaggiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root, while attachToRoot false keeps the
    // inflater from adding it. Attaching happens only through the explicit branch.
    View root = inflater.inflate(R.layout.cella_omaggi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaOmaggiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.edtOmaggi;
      EditText edtOmaggi = ViewBindings.findChildViewById(rootView, id);
      if (edtOmaggi == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException after all three lookups succeed.
      return new CellaOmaggiBinding((LinearLayout) rootView, check, edtOmaggi, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
