/*
 * Binds a list layout rooted in a LinearLayout with a progress bar and a RecyclerView. inflate
 * builds the tree from the layout resource, and bind looks up both children before the private
 * constructor stores them with the root. If either child is absent, binding fails with a
 * NullPointerException that names the first missing id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentNewslistItaprochimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarNewsListIta;

  @NonNull
  public final RecyclerView recyclerViewNewsItaprochim;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null views.
   */
  private FragmentNewslistItaprochimBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarNewsListIta,
      @NonNull RecyclerView recyclerViewNewsItaprochim) {
    this.rootView = rootView;
    this.progressBarNewsListIta = progressBarNewsListIta;
    this.recyclerViewNewsItaprochim = recyclerViewNewsItaprochim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewslistItaprochimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentNewslistItaprochimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newslist_itaprochim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return statement throws ClassCastException
   * after both lookups pass.
   */
  @NonNull
  public static FragmentNewslistItaprochimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBarNewsListIta;
      ProgressBar progressBarNewsListIta = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsListIta == null) {
        break missingId;
      }

      // The id recycler_view_news_itaprochim differs in form from the field name, so a failure
      // message shows this underscored name.
      id = R.id.recycler_view_news_itaprochim;
      RecyclerView recyclerViewNewsItaprochim = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewsItaprochim == null) {
        break missingId;
      }

      return new FragmentNewslistItaprochimBinding((LinearLayout) rootView, progressBarNewsListIta,
          recyclerViewNewsItaprochim);
    }
    // Reached only through a break. id then equals R.id.progressBarNewsListIta if the first lookup
    // failed, or the RecyclerView id if only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
