/*
 * Wraps the view tree of the activity_web_page layout and exposes its web view, its toolbar
 * container and its three image buttons as final fields. Callers get an instance from either
 * inflate overload, which builds the layout and hands its root to bind, or they call bind directly
 * on a view tree already built from that layout. bind resolves every child by ID before
 * constructing the object, so a returned instance never holds a null field. A missing view aborts
 * with a NullPointerException instead.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackWebView;

  @NonNull
  public final ImageButton btnCancelWebView;

  @NonNull
  public final ImageButton btnForwardWebView;

  @NonNull
  public final RelativeLayout toolsBarWebView;

  @NonNull
  public final WebView webViewWebSite;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWebPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackWebView, @NonNull ImageButton btnCancelWebView,
      @NonNull ImageButton btnForwardWebView, @NonNull RelativeLayout toolsBarWebView,
      @NonNull WebView webViewWebSite) {
    this.rootView = rootView;
    this.btnBackWebView = btnBackWebView;
    this.btnCancelWebView = btnCancelWebView;
    this.btnForwardWebView = btnForwardWebView;
    this.toolsBarWebView = toolsBarWebView;
    this.webViewWebSite = webViewWebSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching forced off lets the parent supply layout parameters while this
    // method controls the attach step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackWebView;
      ImageButton btnBackWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWebView == null) {
        break missingId;
      }

      id = R.id.btnCancelWebView;
      ImageButton btnCancelWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelWebView == null) {
        break missingId;
      }

      id = R.id.btnForwardWebView;
      ImageButton btnForwardWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnForwardWebView == null) {
        break missingId;
      }

      id = R.id.toolsBarWebView;
      RelativeLayout toolsBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolsBarWebView == null) {
        break missingId;
      }

      id = R.id.webViewWebSite;
      WebView webViewWebSite = ViewBindings.findChildViewById(rootView, id);
      if (webViewWebSite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityWebPageBinding((LinearLayout) rootView, btnBackWebView, btnCancelWebView,
          btnForwardWebView, toolsBarWebView, webViewWebSite);
    }
    // Reaching here means a break fired, so id is the first unresolved ID. For example, if the
    // back button was found but the cancel button was not, id is R.id.btnCancelWebView, and
    // getResourceName turns it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
