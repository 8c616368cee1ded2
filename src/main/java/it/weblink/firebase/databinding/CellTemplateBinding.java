/*
 * Holds typed references to the code, date and reference text views and the RelativeLayout of one
 * cell_template tree, with the root LinearLayoutCompat. Both inflate overloads funnel into bind,
 * and bind is the only caller of the private constructor. Views are therefore resolved once, at
 * bind time, and each later access reads a final field.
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
 * {@link ViewBinding} class for the {@code cell_template.xml} layout resource file.
 */
public final class CellTemplateBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ID: {@code R.id.templateAdapter_itemCode}.
   */
  @NonNull
  public final AppCompatTextView templateAdapterItemCode;

  /**
   * ID: {@code R.id.templateAdapter_itemDate}.
   */
  @NonNull
  public final AppCompatTextView templateAdapterItemDate;

  /**
   * ID: {@code R.id.templateAdapter_itemReference}.
   */
  @NonNull
  public final AppCompatTextView templateAdapterItemReference;

  /**
   * ID: {@code R.id.templateAdapter_rl}.
   */
  @NonNull
  public final RelativeLayout templateAdapterRl;

  /**
   * ID: {@code R.id.templateAdapter_secondLinearlayout}.
   */
  @NonNull
  public final LinearLayoutCompat templateAdapterSecondLinearlayout;

  /**
   * Stores references that bind has already checked for null. The same root object arrives as both
   * rootView and templateAdapterSecondLinearlayout.
   */
  private CellTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView templateAdapterItemCode,
      @NonNull AppCompatTextView templateAdapterItemDate,
      @NonNull AppCompatTextView templateAdapterItemReference,
      @NonNull RelativeLayout templateAdapterRl,
      @NonNull LinearLayoutCompat templateAdapterSecondLinearlayout) {
    this.rootView = rootView;
    this.templateAdapterItemCode = templateAdapterItemCode;
    this.templateAdapterItemDate = templateAdapterItemDate;
    this.templateAdapterItemReference = templateAdapterItemReference;
    this.templateAdapterRl = templateAdapterRl;
    this.templateAdapterSecondLinearlayout = templateAdapterSecondLinearlayout;
  }

  /**
   * Gives back the exact LinearLayoutCompat passed to bind, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free to be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching. The explicit addView below is what attaches.
    View root = inflater.inflate(R.layout.cell_template, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; with attachToParent true and a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.templateAdapter_itemCode;
      AppCompatTextView templateAdapterItemCode = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapterItemCode == null) {
        break missingId;
      }

      id = R.id.templateAdapter_itemDate;
      AppCompatTextView templateAdapterItemDate = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapterItemDate == null) {
        break missingId;
      }

      id = R.id.templateAdapter_itemReference;
      AppCompatTextView templateAdapterItemReference = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapterItemReference == null) {
        break missingId;
      }

      id = R.id.templateAdapter_rl;
      RelativeLayout templateAdapterRl = ViewBindings.findChildViewById(rootView, id);
      if (templateAdapterRl == null) {
        break missingId;
      }

      // The root doubles as the second linear layout; no id search happens, and a root of another
      // type fails the cast with ClassCastException.
      LinearLayoutCompat templateAdapterSecondLinearlayout = (LinearLayoutCompat) rootView;

      return new CellTemplateBinding((LinearLayoutCompat) rootView, templateAdapterItemCode,
          templateAdapterItemDate, templateAdapterItemReference, templateAdapterRl,
          templateAdapterSecondLinearlayout);
    }
    // Resolves the id left over from the failing step into its resource name for the message. If
    // templateAdapter_itemDate is absent, for instance, the lookups stop there and the message
    // ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
