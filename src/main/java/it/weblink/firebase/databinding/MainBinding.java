/*
 * Holds typed references to the views of the main layout, whose LinearLayout root is exposed both
 * by getRoot and by the LinearLayout1 field. The inflate methods build the tree and pass it to
 * bind, which checks five children by id in order and throws, naming the first one it cannot find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final LinearLayout ghost;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final RelativeLayout toolsBar;

  @NonNull
  public final TextView txtPadre;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull ImageButton btnSettings, @NonNull LinearLayout ghost, @NonNull GridView gridView,
      @NonNull RelativeLayout toolsBar, @NonNull TextView txtPadre) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.btnSettings = btnSettings;
    this.ghost = ghost;
    this.gridView = gridView;
    this.toolsBar = toolsBar;
    this.txtPadre = txtPadre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the attach happens below, only when requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    missingId: {
      // The root itself fills LinearLayout1 because findChildViewById skips the view it starts
      // from; the cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.ghost;
      LinearLayout ghost = ViewBindings.findChildViewById(rootView, id);
      if (ghost == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      RelativeLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txtPadre;
      TextView txtPadre = ViewBindings.findChildViewById(rootView, id);
      if (txtPadre == null) {
        break missingId;
      }

      return new MainBinding((LinearLayout) rootView, LinearLayout1, btnSettings, ghost, gridView,
          toolsBar, txtPadre);
    }
    // Example: if ghost and gridView are both missing, the block exits at ghost, so the message
    // names R.id.ghost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
