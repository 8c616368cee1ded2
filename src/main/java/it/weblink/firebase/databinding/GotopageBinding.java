package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding for the layout file {@code gotopage.xml}.
 */
public final class GotopageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button goToButton;

  public final EditText pageNumberTextEdit;

  private GotopageBinding(LinearLayout rootView, Button goToButton, EditText pageNumberTextEdit) {
    this.rootView = rootView;
    this.goToButton = goToButton;
    this.pageNumberTextEdit = pageNumberTextEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy with the given inflater, without a parent.
   */
  @NonNull
  public static GotopageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy with the given inflater and parent.
   *
   * @param inflater the inflater to use to inflate the view hierarchy
   * @param parent the parent view group used for inflation and root view binding
   * @param attachToParent {@code true} if the inflated view hierarchy should be
   *     attached to {@code parent}, {@code false} otherwise
   */
  @NonNull
  public static GotopageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the layout root gets proper layout params; inflating with
    // attach false means the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.gotopage, parent, false);
    if (attachToParent) {
      // The parent is marked nullable, yet attachToParent true dereferences it, so attaching
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the provided view hierarchy.
   */
  @NonNull
  public static GotopageBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.goToButton;
    // Each required view must exist under rootView; a missing one throws at once, naming the
    // resource, rather than leaving a null field.
    Button goToButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
    if (goToButton == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.pageNumberTextEdit;
    EditText pageNumberTextEdit = (EditText) ViewBindings.findChildViewById(rootView, viewId);
    if (pageNumberTextEdit == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type fails here with ClassCastException
    // after all id checks have passed.
    return new GotopageBinding((LinearLayout) rootView, goToButton, pageNumberTextEdit);
  }
}
