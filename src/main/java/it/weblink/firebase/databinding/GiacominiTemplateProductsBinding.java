/*
 * Binds the giacomini_template_products layout. Inflate builds it detached under an optional
 * parent, and bind resolves a RecyclerView, three text views, a separator and a RelativeLayout
 * beneath the LinearLayout root before building the holder. Any missing id stops binding with an
 * exception naming that id, so a constructed instance never has a null field.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class GiacominiTemplateProductsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvTemplatesalert;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  public final View secondTemplateProductsSeparator;

  public final AppCompatTextView templateItemCode;

  public final AppCompatTextView templateItemDescription;

  public final AppCompatTextView templateItemTitle;

  public final RelativeLayout templateProductsRl;

  private GiacominiTemplateProductsBinding(LinearLayout rootView, RecyclerView rvTemplatesalert,
      View secondTemplateProductsSeparator, AppCompatTextView templateItemCode,
      AppCompatTextView templateItemDescription, AppCompatTextView templateItemTitle,
      RelativeLayout templateProductsRl) {
    this.rootView = rootView;
    this.rvTemplatesalert = rvTemplatesalert;
    this.secondTemplateProductsSeparator = secondTemplateProductsSeparator;
    this.templateItemCode = templateItemCode;
    this.templateItemDescription = templateItemDescription;
    this.templateItemTitle = templateItemTitle;
    this.templateProductsRl = templateProductsRl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GiacominiTemplateProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation always uses false, so the view
   * passed to bind is the layout's own root, and attaching happens afterwards via addView.
   */
  public static GiacominiTemplateProductsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.giacomini_template_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiacominiTemplateProductsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so after a break id identifies the first missing view. For
    // example, if template_itemCode is absent, the later description, title and container ids are
    // never looked up.
    missingId: {
      id = R.id.rv_templatesalert;
      RecyclerView rvTemplatesalert = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplatesalert == null) {
        break missingId;
      }

      id = R.id.second_templateProductsSeparator;
      View secondTemplateProductsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondTemplateProductsSeparator == null) {
        break missingId;
      }

      id = R.id.template_itemCode;
      AppCompatTextView templateItemCode = ViewBindings.findChildViewById(rootView, id);
      if (templateItemCode == null) {
        break missingId;
      }

      id = R.id.template_itemDescription;
      AppCompatTextView templateItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateItemDescription == null) {
        break missingId;
      }

      id = R.id.template_itemTitle;
      AppCompatTextView templateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateItemTitle == null) {
        break missingId;
      }

      id = R.id.templateProducts_rl;
      RelativeLayout templateProductsRl = ViewBindings.findChildViewById(rootView, id);
      if (templateProductsRl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException if the
      // root element is not a LinearLayout.
      return new GiacominiTemplateProductsBinding((LinearLayout) rootView, rvTemplatesalert,
          secondTemplateProductsSeparator, templateItemCode, templateItemDescription,
          templateItemTitle, templateProductsRl);
    }
    // Converts the failing numeric id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
