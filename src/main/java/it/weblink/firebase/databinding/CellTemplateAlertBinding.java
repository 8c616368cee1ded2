/*
 * Wraps one inflated cell_template_alert view tree and keeps typed references to its item code,
 * description and quantity text views, its RelativeLayout, and the root LinearLayoutCompat.
 * Callers can build a new tree through either inflate overload or wrap an existing tree with bind.
 * Both paths end in bind, which finds every child once so later access is a plain field read. The
 * constructor is private and is called only from bind, so every instance holds views that were all
 * found non-null.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * {@link ViewBinding} class for the {@code cell_template_alert.xml} layout resource file.
 */
public final class CellTemplateAlertBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ID: {@code R.id.templateAdapteralert_itemCode}.
   */
  @NonNull
  public final AppCompatTextView templateAdapteralertItemCode;

  /**
   * ID: {@code R.id.templateAdapteralert_itemDescription}.
   */
  @NonNull
  public final AppCompatTextView templateAdapteralertItemDescription;

  /**
   * ID: {@code R.id.templateAdapteralert_itemQty}.
   */
  @NonNull
  public final AppCompatTextView templateAdapteralertItemQty;

  /**
   * ID: {@code R.id.templateAdapteralert_rl}.
   */
  @NonNull
  public final RelativeLayout templateAdapteralertRl;

  /**
   * ID: {@code R.id.templateAdapteralert_secondLinearlayout}.
   */
  @NonNull
  public final LinearLayoutCompat templateAdapteralertSecondLinearlayout;

  /**
   * Called only from bind after every lookup has succeeded, so no stored reference is null.
   * rootView and templateAdapteralertSecondLinearlayout receive the same object.
   */
  private CellTemplateAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView templateAdapteralertItemCode,
      @NonNull AppCompatTextView templateAdapteralertItemDescription,
      @NonNull AppCompatTextView templateAdapteralertItemQty,
      @NonNull RelativeLayout templateAdapteralertRl,
      @NonNull LinearLayoutCompat templateAdapteralertSecondLinearlayout) {
    this.rootView = rootView;
    this.templateAdapteralertItemCode = templateAdapteralertItemCode;
    this.templateAdapteralertItemDescription = templateAdapteralertItemDescription;
    this.templateAdapteralertItemQty = templateAdapteralertItemQty;
    this.templateAdapteralertRl = templateAdapteralertRl;
    this.templateAdapteralertSecondLinearlayout = templateAdapteralertSecondLinearlayout;
  }

  /**
   * Returns the LinearLayoutCompat that bind received, typed as the root class so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTemplateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout parameters from any container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTemplateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
    // layout parameters here and the addView below does the attaching. This keeps the returned
    // view the cell root rather than the parent.
    View root = inflater.inflate(R.layout.cell_template_alert, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException,
      // so a parent must be given whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTemplateAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.templateAdapteralert_itemCode;
      AppCompatTextView templateAdapteralertItemCode = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapteralertItemCode == null) {
        break missingId;
      }

      id = R.id.templateAdapteralert_itemDescription;
      AppCompatTextView templateAdapteralertItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapteralertItemDescription == null) {
        break missingId;
      }

      id = R.id.templateAdapteralert_itemQty;
      AppCompatTextView templateAdapteralertItemQty = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapteralertItemQty == null) {
        break missingId;
      }

      id = R.id.templateAdapteralert_rl;
      RelativeLayout templateAdapteralertRl = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapteralertRl == null) {
        break missingId;
      }

      // This view is not looked up by id: the root itself is cast and stored, so this field and
      // getRoot() refer to the same view. A root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      LinearLayoutCompat templateAdapteralertSecondLinearlayout = (LinearLayoutCompat) rootView;

      return new CellTemplateAlertBinding((LinearLayoutCompat) rootView,
          templateAdapteralertItemCode, templateAdapteralertItemDescription,
          templateAdapteralertItemQty, templateAdapteralertRl,
          templateAdapteralertSecondLinearlayout);
    }
    // id still holds the constant set just before the failed lookup, so the message names the
    // first missing view in lookup order. For example, with the item code present but the
    // description absent, it ends in the resource name of templateAdapteralert_itemDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
