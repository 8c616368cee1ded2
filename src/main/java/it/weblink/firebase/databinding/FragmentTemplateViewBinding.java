/*
 * Holds typed references to the views of R.layout.fragment_template_view. Either inflate overload
 * expands that layout and passes the root to bind, which looks up each required child id in turn.
 * bind builds the object only when every view is found; the first absent id ends binding with a
 * NullPointerException that names it. The root must be a ConstraintLayout, and the public final
 * fields give calling code direct access to the button, the RecyclerView, the text views and the
 * containers.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentTemplateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-case forms of the ids used in bind, such as b_refresh and
   * template_clientAddress. Search the layout by the id, not by the field name.
   */
  @NonNull
  public final AppCompatButton bRefresh;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final AppCompatTextView templateClientAddress;

  @NonNull
  public final AppCompatTextView templateClientName;

  @NonNull
  public final LinearLayoutCompat templateFirstLinearlayout;

  /**
   * Typed as plain View, so an element of any type under this id satisfies the lookup; only its
   * absence fails binding.
   */
  @NonNull
  public final View templateFirstSeparator;

  @NonNull
  public final AppCompatTextView templateItemCode;

  @NonNull
  public final AppCompatTextView templateItemDate;

  @NonNull
  public final AppCompatTextView templateItemReference;

  @NonNull
  public final RelativeLayout templateRl;

  @NonNull
  public final LinearLayoutCompat templateSecondLinearlayout;

  @NonNull
  public final View templateSecondSeparator;

  /**
   * Only bind calls this, after every argument has been checked for null. The parameter order must
   * line up with the call at the end of bind.
   */
  private FragmentTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bRefresh, @NonNull RecyclerView rvTemplates,
      @NonNull AppCompatTextView templateClientAddress,
      @NonNull AppCompatTextView templateClientName,
      @NonNull LinearLayoutCompat templateFirstLinearlayout, @NonNull View templateFirstSeparator,
      @NonNull AppCompatTextView templateItemCode, @NonNull AppCompatTextView templateItemDate,
      @NonNull AppCompatTextView templateItemReference, @NonNull RelativeLayout templateRl,
      @NonNull LinearLayoutCompat templateSecondLinearlayout, @NonNull View templateSecondSeparator) {
    this.rootView = rootView;
    this.bRefresh = bRefresh;
    this.rvTemplates = rvTemplates;
    this.templateClientAddress = templateClientAddress;
    this.templateClientName = templateClientName;
    this.templateFirstLinearlayout = templateFirstLinearlayout;
    this.templateFirstSeparator = templateFirstSeparator;
    this.templateItemCode = templateItemCode;
    this.templateItemDate = templateItemDate;
    this.templateItemReference = templateItemReference;
    this.templateRl = templateRl;
    this.templateSecondLinearlayout = templateSecondLinearlayout;
    this.templateSecondSeparator = templateSecondSeparator;
  }

  /**
   * Returns the ConstraintLayout root that bind was given, for adding to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since it is dereferenced for addView.
   */
  @NonNull
  public static FragmentTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while a
    // non-null parent still supplies matching layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the first view that was
    // not found; later lookups are not attempted.
    missingId: {
      id = R.id.b_refresh;
      AppCompatButton bRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bRefresh == null) {
        break missingId;
      }

      id = R.id.rv_templates;
      // The expected type is inferred from the variable. A view with this id but of another class
      // fails with ClassCastException at this assignment instead of being reported as missing.
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.template_clientAddress;
      AppCompatTextView templateClientAddress = ViewBindings.findChildViewById(rootView, id);
      if (templateClientAddress == null) {
        break missingId;
      }

      id = R.id.template_clientName;
      AppCompatTextView templateClientName = ViewBindings.findChildViewById(rootView, id);
      if (templateClientName == null) {
        break missingId;
      }

      id = R.id.template_first_linearlayout;
      LinearLayoutCompat templateFirstLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (templateFirstLinearlayout == null) {
        break missingId;
      }

      id = R.id.template_first_separator;
      View templateFirstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (templateFirstSeparator == null) {
        break missingId;
      }

      id = R.id.template_itemCode;
      AppCompatTextView templateItemCode = ViewBindings.findChildViewById(rootView, id);
      if (templateItemCode == null) {
        break missingId;
      }

      id = R.id.template_itemDate;
      AppCompatTextView templateItemDate = ViewBindings.findChildViewById(rootView, id);
      if (templateItemDate == null) {
        break missingId;
      }

      id = R.id.template_itemReference;
      AppCompatTextView templateItemReference = ViewBindings.findChildViewById(rootView, id);
      if (templateItemReference == null) {
        break missingId;
      }

      id = R.id.template_rl;
      RelativeLayout templateRl = ViewBindings.findChildViewById(rootView, id);
      if (templateRl == null) {
        break missingId;
      }

      id = R.id.template_second_linearlayout;
      LinearLayoutCompat templateSecondLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (templateSecondLinearlayout == null) {
        break missingId;
      }

      id = R.id.template_second_separator;
      View templateSecondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (templateSecondSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root view passed in to be
      // a ConstraintLayout.
      return new FragmentTemplateViewBinding((ConstraintLayout) rootView, bRefresh, rvTemplates,
          templateClientAddress, templateClientName, templateFirstLinearlayout,
          templateFirstSeparator, templateItemCode, templateItemDate, templateItemReference,
          templateRl, templateSecondLinearlayout, templateSecondSeparator);
    }
    // Example: if template_rl is absent, id stays R.id.template_rl and the message ends with its
    // resource name, of the form <package>:id/template_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
