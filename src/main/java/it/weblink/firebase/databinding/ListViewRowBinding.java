/*
 * Holds typed references to the views of the list_view_row layout, whose RelativeLayout root is
 * exposed twice: through getRoot and through the RelativeLayoutListViewRow field. The inflate
 * methods build the layout and pass it to bind, which checks three children by id in order and
 * throws, naming the first one missing.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ListViewRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutListViewRow;

  @NonNull
  public final ImageView backgroundNavImage;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView titleListView;

  private ListViewRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutListViewRow,
      @NonNull ImageView backgroundNavImage, @NonNull ImageView imgNext,
      @NonNull TextView titleListView) {
    this.rootView = rootView;
    this.RelativeLayoutListViewRow = RelativeLayoutListViewRow;
    this.backgroundNavImage = backgroundNavImage;
    this.imgNext = imgNext;
    this.titleListView = titleListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView runs just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    missingId: {
      // The root itself takes the place of a looked-up child, since findChildViewById searches
      // only below the view it is given; the cast runs before any lookup, so a wrong root type
      // fails with ClassCastException before any id is checked.
      RelativeLayout RelativeLayoutListViewRow = (RelativeLayout) rootView;

      id = R.id.backgroundNavImage;
      ImageView backgroundNavImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundNavImage == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.titleListView;
      TextView titleListView = ViewBindings.findChildViewById(rootView, id);
      if (titleListView == null) {
        break missingId;
      }

      return new ListViewRowBinding((RelativeLayout) rootView, RelativeLayoutListViewRow,
          backgroundNavImage, imgNext, titleListView);
    }
    // id still holds the value set just before the failed lookup, for example R.id.imgNext if only
    // imgNext is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
