/*
 * Binds the fragment_agent_zone layout: a RelativeLayout root containing a TabHost, four
 * LinearLayout tab pages, the tab strip and the content frame. inflate creates the tree. bind
 * looks up all seven views in a fixed order, throwing on the first missing one, and the private
 * constructor stores them. Five ids belong to the app and two to the platform.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentAgentZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabHost agentTabs;

  @NonNull
  public final LinearLayout tabCarrello;

  @NonNull
  public final LinearLayout tabClienti;

  @NonNull
  public final LinearLayout tabOrdini;

  @NonNull
  public final LinearLayout tabTemplate;

  /**
   * tabcontent and tabs use platform ids because TabHost looks for children with
   * android.R.id.tabcontent and android.R.id.tabs when it is set up.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  private FragmentAgentZoneBinding(@NonNull RelativeLayout rootView, @NonNull TabHost agentTabs,
      @NonNull LinearLayout tabCarrello, @NonNull LinearLayout tabClienti,
      @NonNull LinearLayout tabOrdini, @NonNull LinearLayout tabTemplate,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.agentTabs = agentTabs;
    this.tabCarrello = tabCarrello;
    this.tabClienti = tabClienti;
    this.tabOrdini = tabOrdini;
    this.tabTemplate = tabTemplate;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs below when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentZoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup starts from the root, so the tab pages are found wherever they sit inside
    // agentTabs.
    missingId: {
      id = R.id.agentTabs;
      TabHost agentTabs = ViewBindings.findChildViewById(rootView, id);
      if (agentTabs == null) {
        break missingId;
      }

      id = R.id.tabCarrello;
      LinearLayout tabCarrello = ViewBindings.findChildViewById(rootView, id);
      if (tabCarrello == null) {
        break missingId;
      }

      id = R.id.tabClienti;
      LinearLayout tabClienti = ViewBindings.findChildViewById(rootView, id);
      if (tabClienti == null) {
        break missingId;
      }

      id = R.id.tabOrdini;
      LinearLayout tabOrdini = ViewBindings.findChildViewById(rootView, id);
      if (tabOrdini == null) {
        break missingId;
      }

      id = R.id.tabTemplate;
      LinearLayout tabTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tabTemplate == null) {
        break missingId;
      }

      // From here id holds platform ids. getResourceName still resolves them, so a missing frame
      // is reported as android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Every view was found. The cast requires the top view to be a RelativeLayout.
      return new FragmentAgentZoneBinding((RelativeLayout) rootView, agentTabs, tabCarrello,
          tabClienti, tabOrdini, tabTemplate, tabcontent, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
