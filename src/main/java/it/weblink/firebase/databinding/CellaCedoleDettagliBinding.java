/*
 * Binds the cella_cedole_dettagli layout, a LinearLayout holding four labels. inflate creates the
 * view tree without attaching it, adds it to the parent itself when asked, then delegates to bind,
 * which finds each label by id in a fixed order and either returns a holder of all four or throws
 * naming the first one missing.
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

public final class CellaCedoleDettagliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBook;

  @NonNull
  public final TextView lblFatturato;

  @NonNull
  public final TextView lblReached;

  @NonNull
  public final TextView lblTarget;

  private CellaCedoleDettagliBinding(@NonNull LinearLayout rootView, @NonNull TextView lblBook,
      @NonNull TextView lblFatturato, @NonNull TextView lblReached, @NonNull TextView lblTarget) {
    this.rootView = rootView;
    this.lblBook = lblBook;
    this.lblFatturato = lblFatturato;
    this.lblReached = lblReached;
    this.lblTarget = lblTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaCedoleDettagliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaCedoleDettagliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call attaches nothing, so the inflated root rather than the parent comes back
    // for bind; the parent still supplies layout params and is added to by hand, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cella_cedole_dettagli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaCedoleDettagliBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.lblBook;
      // Order matters only for the error: lblBook, lblFatturato, lblReached, then lblTarget; if
      // the last two are both absent, the message names lblReached.
      TextView lblBook = ViewBindings.findChildViewById(rootView, id);
      if (lblBook == null) {
        break missingId;
      }

      id = R.id.lblFatturato;
      TextView lblFatturato = ViewBindings.findChildViewById(rootView, id);
      if (lblFatturato == null) {
        break missingId;
      }

      id = R.id.lblReached;
      TextView lblReached = ViewBindings.findChildViewById(rootView, id);
      if (lblReached == null) {
        break missingId;
      }

      id = R.id.lblTarget;
      TextView lblTarget = ViewBindings.findChildViewById(rootView, id);
      if (lblTarget == null) {
        break missingId;
      }

      return new CellaCedoleDettagliBinding((LinearLayout) rootView, lblBook, lblFatturato,
          lblReached, lblTarget);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
