/*
 * Binds the fragment_edit_tagdata_dialog layout, rooted at a LinearLayout, to a FrameLayout, a
 * RecyclerView, a ProgressBar and an appcompat Toolbar. Both inflate overloads defer to bind,
 * which requires all four views. It throws a NullPointerException naming the first one missing,
 * checking in that order. Only a fully resolved set reaches the private constructor, so none of
 * the public fields is null.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentEditTagdataDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the capitalised spelling of its EditProgressContainer id as the field name.
   */
  @NonNull
  public final FrameLayout EditProgressContainer;

  @NonNull
  public final RecyclerView editListView;

  @NonNull
  public final ProgressBar progressBarEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, after its four null checks.
   */
  private FragmentEditTagdataDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout EditProgressContainer, @NonNull RecyclerView editListView,
      @NonNull ProgressBar progressBarEdit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.EditProgressContainer = EditProgressContainer;
    this.editListView = editListView;
    this.progressBarEdit = progressBarEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTagdataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTagdataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; when attachToParent is true the parent, which must then be
    // non-null, receives the view through addView.
    View root = inflater.inflate(R.layout.fragment_edit_tagdata_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTagdataDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.EditProgressContainer;
      FrameLayout EditProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (EditProgressContainer == null) {
        break missingId;
      }

      id = R.id.editListView;
      RecyclerView editListView = ViewBindings.findChildViewById(rootView, id);
      if (editListView == null) {
        break missingId;
      }

      id = R.id.progressBarEdit;
      ProgressBar progressBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to the appcompat Toolbar type, so a view with this id of another
      // class fails with ClassCastException rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditTagdataDialogBinding((LinearLayout) rootView,
          EditProgressContainer, editListView, progressBarEdit, toolbar);
    }
    // The message carries the full resource name, e.g. one ending in ":id/toolbar" when only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
