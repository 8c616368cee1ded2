/*
 * Binds the cella_bookmarks_modifica tree, whose LinearLayout root carries an image button, a
 * TextView stored under a button name, a disclosure image and the notes and title text views.
 * Either inflate overload leads into bind, which resolves the five children in a fixed order. It
 * builds the binding only if all five exist. The private constructor is called from bind alone, so
 * every field of a live instance is non-null.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * {@link ViewBinding} class for the {@code cella_bookmarks_modifica.xml} layout resource file.
 */
public final class CellaBookmarksModificaBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: {@code R.id.btnActiveDeleteBookmarks}.
   */
  @NonNull
  public final ImageButton btnActiveDeleteBookmarks;

  /**
   * ID: {@code R.id.btnDeleteBookmarks}.
   */
  @NonNull
  public final TextView btnDeleteBookmarks;

  /**
   * ID: {@code R.id.disclosureDeleteBookmarks}.
   */
  @NonNull
  public final ImageView disclosureDeleteBookmarks;

  /**
   * ID: {@code R.id.textViewNotesModificaCellaBookmarks}.
   */
  @NonNull
  public final TextView textViewNotesModificaCellaBookmarks;

  /**
   * ID: {@code R.id.textViewTitleModificaCellaBookmarks}.
   */
  @NonNull
  public final TextView textViewTitleModificaCellaBookmarks;

  /**
   * Receives views already verified by bind. btnDeleteBookmarks is typed TextView even though its
   * id name suggests a button, so callers treat it as text.
   */
  private CellaBookmarksModificaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnActiveDeleteBookmarks, @NonNull TextView btnDeleteBookmarks,
      @NonNull ImageView disclosureDeleteBookmarks,
      @NonNull TextView textViewNotesModificaCellaBookmarks,
      @NonNull TextView textViewTitleModificaCellaBookmarks) {
    this.rootView = rootView;
    this.btnActiveDeleteBookmarks = btnActiveDeleteBookmarks;
    this.btnDeleteBookmarks = btnDeleteBookmarks;
    this.disclosureDeleteBookmarks = disclosureDeleteBookmarks;
    this.textViewNotesModificaCellaBookmarks = textViewNotesModificaCellaBookmarks;
    this.textViewTitleModificaCellaBookmarks = textViewTitleModificaCellaBookmarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root as given to bind.
    return rootView;
  }

  @NonNull
  public static CellaBookmarksModificaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaBookmarksModificaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the cell root; parent here only feeds
    // layout parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.cella_bookmarks_modifica, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException results.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaBookmarksModificaBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order: active delete button, delete text, disclosure image, notes,
      // then title.
      id = R.id.btnActiveDeleteBookmarks;
      ImageButton btnActiveDeleteBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveDeleteBookmarks == null) {
        break missingId;
      }

      id = R.id.btnDeleteBookmarks;
      TextView btnDeleteBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBookmarks == null) {
        break missingId;
      }

      id = R.id.disclosureDeleteBookmarks;
      ImageView disclosureDeleteBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (disclosureDeleteBookmarks == null) {
        break missingId;
      }

      id = R.id.textViewNotesModificaCellaBookmarks;
      TextView textViewNotesModificaCellaBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotesModificaCellaBookmarks == null) {
        break missingId;
      }

      id = R.id.textViewTitleModificaCellaBookmarks;
      TextView textViewTitleModificaCellaBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleModificaCellaBookmarks == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException here instead
      // of producing a binding.
      return new CellaBookmarksModificaBinding((LinearLayout) rootView,
          btnActiveDeleteBookmarks, btnDeleteBookmarks, disclosureDeleteBookmarks,
          textViewNotesModificaCellaBookmarks, textViewTitleModificaCellaBookmarks);
    }
    // The reported name is the first failure in the order above. For example, if both the
    // disclosure image and the title are missing, the message names disclosureDeleteBookmarks
    // because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
