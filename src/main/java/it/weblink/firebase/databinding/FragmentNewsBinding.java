/*
 * Binds a news layout rooted in a RelativeLayout that holds a progress bar and a WebView. inflate
 * builds the tree and bind checks that both children exist before the private constructor stores
 * them. A missing child produces a NullPointerException that names its id instead of returning a
 * partial binding.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarNews;

  @NonNull
  public final WebView webViewNews;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarNews, @NonNull WebView webViewNews) {
    this.rootView = rootView;
    this.progressBarNews = progressBarNews;
    this.webViewNews = webViewNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, which the constructor call casts to.
   */
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // progressBarNews is checked first. If both children are missing, only progressBarNews is
    // reported, since the block exits at the first null.
    missingId: {
      id = R.id.progressBarNews;
      ProgressBar progressBarNews = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNews == null) {
        break missingId;
      }

      id = R.id.webViewNews;
      WebView webViewNews = ViewBindings.findChildViewById(rootView, id);
      if (webViewNews == null) {
        break missingId;
      }

      return new FragmentNewsBinding((RelativeLayout) rootView, progressBarNews, webViewNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
