/*
 * Wraps the order note layout, with its note text field and its save and cancel buttons, in a
 * holder of typed references. inflate creates the tree from R.layout.layout_order_note, adds it to
 * a parent if asked, then calls bind. bind looks up the three children in a fixed order and either
 * returns a complete holder or throws, naming the first one that is absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutOrderNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button orderNoteButtonCancel;

  @NonNull
  public final Button orderNoteButtonSave;

  @NonNull
  public final EditText orderNoteEditText;

  private LayoutOrderNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button orderNoteButtonCancel, @NonNull Button orderNoteButtonSave,
      @NonNull EditText orderNoteEditText) {
    this.rootView = rootView;
    this.orderNoteButtonCancel = orderNoteButtonCancel;
    this.orderNoteButtonSave = orderNoteButtonSave;
    this.orderNoteEditText = orderNoteEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel button, save button, then text field. For example, with only the save
    // button missing, id is R.id.orderNoteButtonSave at the break, and the exception reads Missing
    // required view with ID: followed by that resource name in package:id/name form.
    missingId: {
      id = R.id.orderNoteButtonCancel;
      Button orderNoteButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteButtonCancel == null) {
        break missingId;
      }

      id = R.id.orderNoteButtonSave;
      Button orderNoteButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteButtonSave == null) {
        break missingId;
      }

      id = R.id.orderNoteEditText;
      EditText orderNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteEditText == null) {
        break missingId;
      }

      return new LayoutOrderNoteBinding((RelativeLayout) rootView, orderNoteButtonCancel,
          orderNoteButtonSave, orderNoteEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
