/*
 * Holds the views of the cella_nfc_gruppi layout: a group name text, two image buttons, a frame
 * and a linear container. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order. Only when all are found does it build an immutable holder. The root itself is
 * exposed twice, through getRoot and as categoryCellLayout.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaNfcGruppiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton arrowImgeView;

  @NonNull
  public final RelativeLayout categoryCellLayout;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView groupNameTextView;

  private CellaNfcGruppiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton arrowImgeView, @NonNull RelativeLayout categoryCellLayout,
      @NonNull LinearLayout cellContainer, @NonNull ImageButton editButton,
      @NonNull FrameLayout frameLayout3, @NonNull TextView groupNameTextView) {
    this.rootView = rootView;
    this.arrowImgeView = arrowImgeView;
    this.categoryCellLayout = categoryCellLayout;
    this.cellContainer = cellContainer;
    this.editButton = editButton;
    this.frameLayout3 = frameLayout3;
    this.groupNameTextView = groupNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaNfcGruppiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaNfcGruppiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent, while leaving the adding to the branch below.
    View root = inflater.inflate(R.layout.cella_nfc_gruppi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaNfcGruppiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The label lets every failed lookup jump past the return with id still set to the missing
    // view. When several views are absent, only the first in this order is reported, so
    // arrowImgeView is named before cell_container and so on.
    missingId: {
      id = R.id.arrowImgeView;
      ImageButton arrowImgeView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImgeView == null) {
        break missingId;
      }

      // There is no lookup here: categoryCellLayout is the root view itself. The cast assumes the
      // layout's root is a RelativeLayout and throws ClassCastException otherwise.
      RelativeLayout categoryCellLayout = (RelativeLayout) rootView;

      id = R.id.cell_container;
      LinearLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      return new CellaNfcGruppiBinding((RelativeLayout) rootView, arrowImgeView, categoryCellLayout,
          cellContainer, editButton, frameLayout3, groupNameTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
