/*
 * Wraps the textentry layout, whose root is an EditText with no named children. The binding
 * therefore holds only that root and exposes it through getRoot.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.weblink.firebase.R;

public final class TextentryBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private TextentryBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static TextentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextentryBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because, with no lookups, nothing else checks the argument;
    // casting null would succeed and pass it to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an EditText fails here with ClassCastException.
    return new TextentryBinding((EditText) rootView);
  }
}
