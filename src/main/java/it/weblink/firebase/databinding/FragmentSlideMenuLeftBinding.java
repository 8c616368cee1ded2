/*
 * Binds the views of the fragment_slide_menu_left layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods
 * or pass an already inflated view to bind. Both paths end in bind, which finds each required
 * child by id and fails at once if any is absent. The resulting object only holds references to
 * views that stay owned by their hierarchy.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentSlideMenuLeftBinding implements ViewBinding {
  /**
   * The layout root. It is the same object later stored in menuContainer, and it is what getRoot
   * returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentImageAndNameContainer;

  @NonNull
  public final ListView agentListView;

  @NonNull
  public final TextView agentNameTextView;

  @NonNull
  public final LinearLayout agentVisibleLayout;

  @NonNull
  public final ImageButton hideAgentButton;

  @NonNull
  public final FrameLayout hideAgentButtonFrame;

  @NonNull
  public final LinearLayout layoutAgent;

  @NonNull
  public final ListView listaMenuLeft;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private FragmentSlideMenuLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agentImageAndNameContainer, @NonNull ListView agentListView,
      @NonNull TextView agentNameTextView, @NonNull LinearLayout agentVisibleLayout,
      @NonNull ImageButton hideAgentButton, @NonNull FrameLayout hideAgentButtonFrame,
      @NonNull LinearLayout layoutAgent, @NonNull ListView listaMenuLeft,
      @NonNull RelativeLayout menuContainer, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.agentImageAndNameContainer = agentImageAndNameContainer;
    this.agentListView = agentListView;
    this.agentNameTextView = agentNameTextView;
    this.agentVisibleLayout = agentVisibleLayout;
    this.hideAgentButton = hideAgentButton;
    this.hideAgentButtonFrame = hideAgentButtonFrame;
    this.layoutAgent = layoutAgent;
    this.listaMenuLeft = listaMenuLeft;
    this.menuContainer = menuContainer;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and the
    // inflater returns the layout root itself, which bind needs, rather than the parent. A true
    // attachToParent therefore requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_slide_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideMenuLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found. For example, if agentNameTextView is absent, the two earlier lookups succeeded
    // and id equals R.id.agentNameTextView when control jumps out.
    missingId: {
      id = R.id.agentImageAndNameContainer;
      LinearLayout agentImageAndNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentImageAndNameContainer == null) {
        break missingId;
      }

      id = R.id.agentListView;
      ListView agentListView = ViewBindings.findChildViewById(rootView, id);
      if (agentListView == null) {
        break missingId;
      }

      id = R.id.agentNameTextView;
      TextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      id = R.id.agentVisibleLayout;
      LinearLayout agentVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentVisibleLayout == null) {
        break missingId;
      }

      id = R.id.hideAgentButton;
      ImageButton hideAgentButton = ViewBindings.findChildViewById(rootView, id);
      if (hideAgentButton == null) {
        break missingId;
      }

      id = R.id.hideAgentButtonFrame;
      FrameLayout hideAgentButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (hideAgentButtonFrame == null) {
        break missingId;
      }

      id = R.id.layoutAgent;
      LinearLayout layoutAgent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgent == null) {
        break missingId;
      }

      id = R.id.listaMenuLeft;
      ListView listaMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (listaMenuLeft == null) {
        break missingId;
      }

      // The root is not searched for because it is itself menuContainer. It is cast instead, and a
      // root of any other type fails here with ClassCastException.
      RelativeLayout menuContainer = (RelativeLayout) rootView;

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      return new FragmentSlideMenuLeftBinding((RelativeLayout) rootView,
          agentImageAndNameContainer, agentListView, agentNameTextView, agentVisibleLayout,
          hideAgentButton, hideAgentButtonFrame, layoutAgent, listaMenuLeft, menuContainer,
          welcomeTextView);
    }
    // Reached only through a break. getResourceName turns the last tried id into its
    // "package:id/name" form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
