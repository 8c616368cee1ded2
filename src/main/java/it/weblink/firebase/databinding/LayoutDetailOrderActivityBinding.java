/*
 * Binds the detail order layout, which holds an included toolbar and a WebView under a
 * LinearLayout root. The toolbar is found as a plain view and wrapped in its own ToolbarBinding,
 * so its inner views are reached through that nested binding and not through fields here.
 * Instances come only from bind, called directly or through inflate.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding class for the XML resource file res/layout/layout_detail_order_activity.xml.
 */
@SuppressWarnings("unused")
public final class LayoutDetailOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar, built in bind from the view whose id is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webViewDetailOrder;

  private LayoutDetailOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull WebView webViewDetailOrder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewDetailOrder = webViewDetailOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching, when requested, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailOrderActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      id = R.id.toolbar;
      // Typed as a plain View because it is only handed to ToolbarBinding.bind; the field keeps
      // the nested binding, not this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the WebView lookup, so any exception it throws leaves this
      // method before webViewDetailOrder is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webViewDetailOrder;
      WebView webViewDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetailOrder == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutDetailOrderActivityBinding((LinearLayout) rootView, binding_toolbar,
          webViewDetailOrder);
    }
    // Reports whichever of the two ids was assigned last, toolbar or webViewDetailOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
