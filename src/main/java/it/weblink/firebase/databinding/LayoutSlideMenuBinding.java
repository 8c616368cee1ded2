/*
 * Binds the slide menu screen: a RelativeLayout root that contains a DrawerLayout, the
 * RelativeLayouts ContentMenuSlider, leftMenuSlider, rightMenuSlider and containerLayout, and a
 * toolbar exposed as a nested ToolbarBinding. inflate builds the tree from
 * R.layout.layout_slide_menu and passes it to bind. bind resolves each child by id in a fixed
 * order and wraps the toolbar view with ToolbarBinding.bind last. Each field is therefore present
 * and typed, or the whole bind fails.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutSlideMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ContentMenuSlider;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * A descendant of the root rather than the root itself, found under R.id.drawer_layout; code
   * that needs the drawer must use this field, not getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout leftMenuSlider;

  @NonNull
  public final RelativeLayout rightMenuSlider;

  @NonNull
  public final ToolbarBinding toolbar;

  private LayoutSlideMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ContentMenuSlider, @NonNull RelativeLayout containerLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout leftMenuSlider,
      @NonNull RelativeLayout rightMenuSlider, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ContentMenuSlider = ContentMenuSlider;
    this.containerLayout = containerLayout;
    this.drawerLayout = drawerLayout;
    this.leftMenuSlider = leftMenuSlider;
    this.rightMenuSlider = rightMenuSlider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ContentMenuSlider;
      RelativeLayout ContentMenuSlider = ViewBindings.findChildViewById(rootView, id);
      if (ContentMenuSlider == null) {
        break missingId;
      }

      // Some ids here use underscores (container_layout, drawer_layout) while the fields are
      // camelCase, so the id to search for in the layout differs from the field name.
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.leftMenuSlider;
      RelativeLayout leftMenuSlider = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuSlider == null) {
        break missingId;
      }

      id = R.id.rightMenuSlider;
      RelativeLayout rightMenuSlider = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuSlider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached after the toolbar view is found. Any exception from ToolbarBinding.bind
      // propagates as is and skips the missing-view message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new LayoutSlideMenuBinding((RelativeLayout) rootView, ContentMenuSlider,
          containerLayout, drawerLayout, leftMenuSlider, rightMenuSlider, binding_toolbar);
    }
    // For example, with leftMenuSlider absent, ContentMenuSlider, container_layout and
    // drawer_layout are found first. The break then leaves id at R.id.leftMenuSlider, which is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
