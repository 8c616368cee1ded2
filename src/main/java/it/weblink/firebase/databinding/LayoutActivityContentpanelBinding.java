package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding for the layout file {@code layout_activity_contentpanel.xml}.
 */
public final class LayoutActivityContentpanelBinding implements ViewBinding {
  /**
   * The toolbar field is a nested binding rather than a view; its root is the view found under the
   * toolbar id.
   */
  private final RelativeLayout rootView;

  public final FrameLayout container;

  /** The binding of the included toolbar layout. */
  public final ToolbarBinding toolbar;

  private LayoutActivityContentpanelBinding(RelativeLayout rootView, FrameLayout container,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy with the given inflater, without a parent.
   */
  @NonNull
  public static LayoutActivityContentpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy with the given inflater and parent.
   *
   * @param inflater the inflater to use to inflate the view hierarchy
   * @param parent the parent view group used for inflation and root view binding
   * @param attachToParent {@code true} if the inflated view hierarchy should be
   *     attached to {@code parent}, {@code false} otherwise
   */
  @NonNull
  public static LayoutActivityContentpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this layout's own root is returned and bound.
    View root = inflater.inflate(R.layout.layout_activity_contentpanel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the provided view hierarchy.
   */
  @NonNull
  public static LayoutActivityContentpanelBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.toolbar;
    // Looked up as a plain View because it is the root of an included layout; its concrete type is
    // left to the nested binding.
    View toolbar = ViewBindings.findChildViewById(rootView, viewId);
    // The include itself must be present; a missing one throws here, before the nested binding is
    // attempted.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The found view becomes the root for the toolbar's own binding, which does its own child
    // lookups.
    ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

    // The root must be a RelativeLayout; this cast runs only after both the container and the
    // toolbar have been bound.
    return new LayoutActivityContentpanelBinding((RelativeLayout) rootView, container,
        binding_toolbar);
  }
}
