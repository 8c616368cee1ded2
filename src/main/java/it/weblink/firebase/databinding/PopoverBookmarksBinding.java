/*
 * Binds the popover_bookmarks layout: a RelativeLayout root with a top bar, a bottom view, add and
 * modify buttons, and a list of bookmarks. Callers use inflate to build and optionally attach the
 * tree, or call bind on an existing one. In both cases bind looks up the five children in a fixed
 * order. It then returns a binding with every field set, or throws naming the first id that is
 * absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class PopoverBookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomViewListaBookmarks;

  @NonNull
  public final Button btnAddBookmarks;

  @NonNull
  public final Button btnModifyBookmarks;

  /**
   * Only the ListView reference is held here; this class sets no adapter on it.
   */
  @NonNull
  public final ListView listaPopoverBookmarks;

  @NonNull
  public final RelativeLayout topBarListaBookmarks;

  /**
   * Private, so each instance comes from bind with every argument already checked for null.
   */
  private PopoverBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomViewListaBookmarks, @NonNull Button btnAddBookmarks,
      @NonNull Button btnModifyBookmarks, @NonNull ListView listaPopoverBookmarks,
      @NonNull RelativeLayout topBarListaBookmarks) {
    this.rootView = rootView;
    this.bottomViewListaBookmarks = bottomViewListaBookmarks;
    this.btnAddBookmarks = btnAddBookmarks;
    this.btnModifyBookmarks = btnModifyBookmarks;
    this.listaPopoverBookmarks = listaPopoverBookmarks;
    this.topBarListaBookmarks = topBarListaBookmarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the popover's own root, which bind needs; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.popover_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverBookmarksBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The search runs in this order: bottomViewListaBookmarks, btnAddBookmarks,
    // btnModifyBookmarks, listaPopoverBookmarks, topBarListaBookmarks. The first one not found
    // stops it, and that id alone is reported.
    missingId: {
      id = R.id.bottomViewListaBookmarks;
      RelativeLayout bottomViewListaBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewListaBookmarks == null) {
        break missingId;
      }

      id = R.id.btnAddBookmarks;
      Button btnAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookmarks == null) {
        break missingId;
      }

      id = R.id.btnModifyBookmarks;
      Button btnModifyBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyBookmarks == null) {
        break missingId;
      }

      id = R.id.listaPopoverBookmarks;
      ListView listaPopoverBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (listaPopoverBookmarks == null) {
        break missingId;
      }

      id = R.id.topBarListaBookmarks;
      RelativeLayout topBarListaBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (topBarListaBookmarks == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and then fails here with
      // ClassCastException.
      return new PopoverBookmarksBinding((RelativeLayout) rootView, bottomViewListaBookmarks,
          btnAddBookmarks, btnModifyBookmarks, listaPopoverBookmarks, topBarListaBookmarks);
    }
    // id still holds the lookup that returned null; getResourceName turns it into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
