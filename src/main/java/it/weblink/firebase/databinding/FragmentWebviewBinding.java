/*
 * Binds the fragment_webview layout to typed references. Inflate builds the tree detached from any
 * parent, then bind finds the progress bar and web view by id below the RelativeLayout root. A
 * missing id stops binding with an exception, so a built instance never holds a null view.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentWebviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ProgressBar progressBarWebViewFragment;

  public final WebView webViewFragment;

  private FragmentWebviewBinding(RelativeLayout rootView, ProgressBar progressBarWebViewFragment,
      WebView webViewFragment) {
    this.rootView = rootView;
    this.progressBarWebViewFragment = progressBarWebViewFragment;
    this.webViewFragment = webViewFragment;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true the inflater would
    // return the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebviewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBarWebViewFragment;
      ProgressBar progressBarWebViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebViewFragment == null) {
        break missingId;
      }

      id = R.id.webViewFragment;
      WebView webViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragment == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((RelativeLayout) rootView, progressBarWebViewFragment,
          webViewFragment);
    }
    // After a break, id still holds the failed lookup, so the message names that view. For
    // example, if only the web view is absent, the message ends with id/webViewFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
