/*
 * Binds the cella_nfc_risultati layout, a result row with title, value, subtitle and subvalue
 * texts, an edit button, a separator frame and a cell container. inflate creates the tree and
 * defers to bind. bind finds seven children by id, treats the root as categoryCellLayout, then
 * stores them in final fields. The holder exposes the views to callers and keeps no other state.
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

public final class CellaNfcRisultatiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same reference as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final RelativeLayout categoryCellLayout;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final ImageButton editButton;

  /**
   * Declared as a FrameLayout, so the view under nfc_separator must be one for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout nfcSeparator;

  @NonNull
  public final TextView nfcSubtitle;

  @NonNull
  public final TextView nfcSubvalue;

  @NonNull
  public final TextView nfcTitle;

  @NonNull
  public final TextView nfcValue;

  private CellaNfcRisultatiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryCellLayout, @NonNull LinearLayout cellContainer,
      @NonNull ImageButton editButton, @NonNull FrameLayout nfcSeparator,
      @NonNull TextView nfcSubtitle, @NonNull TextView nfcSubvalue, @NonNull TextView nfcTitle,
      @NonNull TextView nfcValue) {
    this.rootView = rootView;
    this.categoryCellLayout = categoryCellLayout;
    this.cellContainer = cellContainer;
    this.editButton = editButton;
    this.nfcSeparator = nfcSeparator;
    this.nfcSubtitle = nfcSubtitle;
    this.nfcSubvalue = nfcSubvalue;
    this.nfcTitle = nfcTitle;
    this.nfcValue = nfcValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaNfcRisultatiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root from its layout_*
    // attributes; whoever later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaNfcRisultatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_nfc_risultati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaNfcRisultatiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookup order fixes which missing view is reported. With both nfc_subtitle and nfc_value
    // absent, the break happens at nfc_subtitle and the exception names only it.
    missingId: {
      // The root is reused as categoryCellLayout without any search. A non-RelativeLayout root
      // throws ClassCastException here, before any id is assigned.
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

      id = R.id.nfc_separator;
      FrameLayout nfcSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nfcSeparator == null) {
        break missingId;
      }

      id = R.id.nfc_subtitle;
      TextView nfcSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcSubtitle == null) {
        break missingId;
      }

      id = R.id.nfc_subvalue;
      TextView nfcSubvalue = ViewBindings.findChildViewById(rootView, id);
      if (nfcSubvalue == null) {
        break missingId;
      }

      id = R.id.nfc_title;
      TextView nfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcTitle == null) {
        break missingId;
      }

      id = R.id.nfc_value;
      TextView nfcValue = ViewBindings.findChildViewById(rootView, id);
      if (nfcValue == null) {
        break missingId;
      }

      // The root is cast once more for the private rootView field; the cast above already
      // guarantees this one succeeds.
      return new CellaNfcRisultatiBinding((RelativeLayout) rootView, categoryCellLayout,
          cellContainer, editButton, nfcSeparator, nfcSubtitle, nfcSubvalue, nfcTitle, nfcValue);
    }
    // id still holds the last assigned resource, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
