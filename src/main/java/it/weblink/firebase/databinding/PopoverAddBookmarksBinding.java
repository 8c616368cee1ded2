/*
 * Binds the popover_add_bookmarks layout: a RelativeLayout root with a top bar and a bottom view,
 * two buttons, and title and notes input fields. inflate builds the tree without attaching it,
 * then hands it to bind, and bind can also be used on a tree that already exists. bind resolves
 * all six children in a fixed order before constructing anything. It either returns a fully
 * populated binding or throws naming the first id it could not find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * Every field is final and non-null once built, and instances come only from bind.
 */
public final class PopoverAddBookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested RelativeLayout found by id below the root; it is a different object from
   * rootView.
   */
  @NonNull
  public final RelativeLayout bottomViewAddBookmarks;

  @NonNull
  public final Button btnCancelAddBookmarks;

  @NonNull
  public final Button btnSaveAddBookmarks;

  @NonNull
  public final EditText editTextNotesAddBookmarks;

  @NonNull
  public final EditText editTextTitleAddBookmarks;

  @NonNull
  public final RelativeLayout topBarAddBookmarks;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private PopoverAddBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomViewAddBookmarks, @NonNull Button btnCancelAddBookmarks,
      @NonNull Button btnSaveAddBookmarks, @NonNull EditText editTextNotesAddBookmarks,
      @NonNull EditText editTextTitleAddBookmarks, @NonNull RelativeLayout topBarAddBookmarks) {
    this.rootView = rootView;
    this.bottomViewAddBookmarks = bottomViewAddBookmarks;
    this.btnCancelAddBookmarks = btnCancelAddBookmarks;
    this.btnSaveAddBookmarks = btnSaveAddBookmarks;
    this.editTextNotesAddBookmarks = editTextNotesAddBookmarks;
    this.editTextTitleAddBookmarks = editTextTitleAddBookmarks;
    this.topBarAddBookmarks = topBarAddBookmarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverAddBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverAddBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the popover's root rather than parent.
    // With a parent, the root still receives that parent's LayoutParams.
    View root = inflater.inflate(R.layout.popover_add_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverAddBookmarksBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order is bottomViewAddBookmarks, btnCancelAddBookmarks, btnSaveAddBookmarks,
    // editTextNotesAddBookmarks, editTextTitleAddBookmarks, topBarAddBookmarks. If both buttons
    // are missing, the error names btnCancelAddBookmarks, because the first miss ends the block.
    missingId: {
      id = R.id.bottomViewAddBookmarks;
      RelativeLayout bottomViewAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewAddBookmarks == null) {
        break missingId;
      }

      id = R.id.btnCancelAddBookmarks;
      Button btnCancelAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddBookmarks == null) {
        break missingId;
      }

      id = R.id.btnSaveAddBookmarks;
      Button btnSaveAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddBookmarks == null) {
        break missingId;
      }

      id = R.id.editTextNotesAddBookmarks;
      EditText editTextNotesAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotesAddBookmarks == null) {
        break missingId;
      }

      id = R.id.editTextTitleAddBookmarks;
      EditText editTextTitleAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitleAddBookmarks == null) {
        break missingId;
      }

      id = R.id.topBarAddBookmarks;
      RelativeLayout topBarAddBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (topBarAddBookmarks == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new PopoverAddBookmarksBinding((RelativeLayout) rootView, bottomViewAddBookmarks,
          btnCancelAddBookmarks, btnSaveAddBookmarks, editTextNotesAddBookmarks,
          editTextTitleAddBookmarks, topBarAddBookmarks);
    }
    // Reached only via a break. getResourceName gives the failing id's full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
