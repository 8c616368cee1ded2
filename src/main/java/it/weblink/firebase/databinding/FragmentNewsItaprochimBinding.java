/*
 * Binds a layout rooted in a LinearLayout with a progress bar, a WebView and an included toolbar.
 * Unlike a plain view, the toolbar is stored as its own ToolbarBinding, built by passing the found
 * toolbar view to ToolbarBinding.bind. Lookup order is progress bar, then toolbar, then WebView.
 * The first missing child ends binding with a NullPointerException that names its id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentNewsItaprochimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarNewsIta;

  /**
   * This field holds a nested binding object, not a View. It is created from the view found under
   * the id toolbar_report.
   */
  @NonNull
  public final ToolbarBinding toolbarReport;

  @NonNull
  public final WebView webViewNewsIta;

  private FragmentNewsItaprochimBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarNewsIta, @NonNull ToolbarBinding toolbarReport,
      @NonNull WebView webViewNewsIta) {
    this.rootView = rootView;
    this.progressBarNewsIta = progressBarNewsIta;
    this.toolbarReport = toolbarReport;
    this.webViewNewsIta = webViewNewsIta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsItaprochimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent makes addView throw NullPointerException. Otherwise the
   * freshly inflated root goes straight to bind.
   */
  @NonNull
  public static FragmentNewsItaprochimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_itaprochim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsItaprochimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBarNewsIta;
      ProgressBar progressBarNewsIta = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsIta == null) {
        break missingId;
      }

      id = R.id.toolbar_report;
      // The lookup is typed as a plain View because only its presence is checked here. Typed
      // access to the toolbar's contents comes from ToolbarBinding.
      View toolbarReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReport == null) {
        break missingId;
      }
      // This runs before the WebView lookup, so any exception thrown inside ToolbarBinding.bind
      // propagates unchanged. In that case webViewNewsIta is never checked and the missing-id
      // message below is not produced.
      ToolbarBinding binding_toolbarReport = ToolbarBinding.bind(toolbarReport);

      id = R.id.webViewNewsIta;
      WebView webViewNewsIta = ViewBindings.findChildViewById(rootView, id);
      if (webViewNewsIta == null) {
        break missingId;
      }

      return new FragmentNewsItaprochimBinding((LinearLayout) rootView, progressBarNewsIta,
          binding_toolbarReport, webViewNewsIta);
    }
    // id holds whichever of the three ids was last assigned before the break. The resource name is
    // taken from that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
