/*
 * Binds the PDF attachment screen: a RelativeLayout root holding a content container and a
 * toolbar. The toolbar is exposed as its own nested ToolbarBinding rather than as a plain view.
 * bind finds the container and the toolbar root by id, then passes the toolbar view to
 * ToolbarBinding.bind so its children are reached through that object.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutPdfattachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutPDFAttachment;

  /**
   * Callers reach the toolbar's views through this nested binding; its root is the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private LayoutPdfattachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutPDFAttachment, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.relativeLayoutPDFAttachment = relativeLayoutPDFAttachment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfattachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfattachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdfattachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfattachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.relativeLayoutPDFAttachment;
      RelativeLayout relativeLayoutPDFAttachment = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPDFAttachment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its id is checked here; its children are resolved
      // by ToolbarBinding.bind in the next step. Any exception from that call propagates as is and
      // does not pass through this method's missing-view message.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new LayoutPdfattachmentBinding((RelativeLayout) rootView, relativeLayoutPDFAttachment,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
