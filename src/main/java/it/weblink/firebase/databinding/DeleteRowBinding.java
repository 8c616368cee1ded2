/*
 * Binds the delete_row layout. inflate builds the view tree, and bind collects the confirm, undo
 * and text views into final fields, throwing if any required id is missing. rlProductRow and
 * getRoot both give the same top LinearLayout.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class DeleteRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView deleteRowTextView;

  @NonNull
  public final LinearLayout rlProductRow;

  @NonNull
  public final LinearLayout undo;

  @NonNull
  public final TextView undoButton;

  private DeleteRowBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull TextView deleteRowTextView, @NonNull LinearLayout rlProductRow,
      @NonNull LinearLayout undo, @NonNull TextView undoButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.deleteRowTextView = deleteRowTextView;
    this.rlProductRow = rlProductRow;
    this.undo = undo;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.delete_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // it holds R.id.undo when confirm_button and deleteRowTextView exist but undo does not.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deleteRowTextView;
      TextView deleteRowTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRowTextView == null) {
        break missingId;
      }

      // rlProductRow is the root itself. It is taken by a cast because the child lookup searches
      // only below rootView.
      LinearLayout rlProductRow = (LinearLayout) rootView;

      id = R.id.undo;
      LinearLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.undo_button;
      TextView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      return new DeleteRowBinding((LinearLayout) rootView, confirmButton, deleteRowTextView,
          rlProductRow, undo, undoButton);
    }
    // getResourceName turns the int id into its resource name for the message. The failure is
    // thrown as a NullPointerException, not as a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
