/*
 * Binds the cella_bookmarks tree, a RelativeLayout root with a notes TextView and a title
 * TextView. New trees come from inflate, existing ones from bind. Both lookups in bind must
 * succeed before the private constructor stores the references.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * {@link ViewBinding} class for the {@code cella_bookmarks.xml} layout resource file.
 */
public final class CellaBookmarksBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ID: {@code R.id.textViewNotesCellaBookmarks}.
   */
  @NonNull
  public final TextView textViewNotesCellaBookmarks;

  /**
   * ID: {@code R.id.textViewTitleCellaBookmarks}.
   */
  @NonNull
  public final TextView textViewTitleCellaBookmarks;

  /**
   * Only bind calls this, after both text views were found, so neither field holds null.
   */
  private CellaBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewNotesCellaBookmarks,
      @NonNull TextView textViewTitleCellaBookmarks) {
    this.rootView = rootView;
    this.textViewNotesCellaBookmarks = textViewNotesCellaBookmarks;
    this.textViewTitleCellaBookmarks = textViewTitleCellaBookmarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to take layout parameters from and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the cell itself, with parent used only
    // for its layout parameters.
    View root = inflater.inflate(R.layout.cella_bookmarks, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaBookmarksBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The notes view is checked before the title view, which sets which name the error reports
      // when both are absent.
      id = R.id.textViewNotesCellaBookmarks;
      TextView textViewNotesCellaBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotesCellaBookmarks == null) {
        break missingId;
      }

      id = R.id.textViewTitleCellaBookmarks;
      TextView textViewTitleCellaBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCellaBookmarks == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CellaBookmarksBinding((RelativeLayout) rootView, textViewNotesCellaBookmarks,
          textViewTitleCellaBookmarks);
    }
    // Names whichever id failed first; with both text views missing, the message ends with the
    // notes view's name, since the title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
