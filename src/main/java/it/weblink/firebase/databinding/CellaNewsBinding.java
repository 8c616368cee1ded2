/*
 * Wraps the cella_news layout: inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up the single WebView child by id and keeps it beside the root in a final,
 * read-only holder. A caller either inflates through this class or passes an already inflated root
 * to bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewCellaNews;

  private CellaNewsBinding(@NonNull RelativeLayout rootView, @NonNull WebView webViewCellaNews) {
    this.rootView = rootView;
    this.webViewCellaNews = webViewCellaNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.cella_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaNewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.webViewCellaNews;
      WebView webViewCellaNews = ViewBindings.findChildViewById(rootView, id);
      if (webViewCellaNews == null) {
        break missingId;
      }

      return new CellaNewsBinding((RelativeLayout) rootView, webViewCellaNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
