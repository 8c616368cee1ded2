/*
 * Holds typed references to the views of the listitem_news_itaprochim layout, whose root is a
 * CardView holding a button and two text views. The inflate methods build the view tree and bind
 * resolves the three children by id, building the holder only when none is missing.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ListitemNewsItaprochimBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button itemListNewsItaprochimButton;

  @NonNull
  public final TextView itemListNewsItaprochimDate;

  @NonNull
  public final TextView itemListNewsItaprochimTitle;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private ListitemNewsItaprochimBinding(@NonNull CardView rootView,
      @NonNull Button itemListNewsItaprochimButton,
      @NonNull TextView itemListNewsItaprochimDate, @NonNull TextView itemListNewsItaprochimTitle) {
    this.rootView = rootView;
    this.itemListNewsItaprochimButton = itemListNewsItaprochimButton;
    this.itemListNewsItaprochimDate = itemListNewsItaprochimDate;
    this.itemListNewsItaprochimTitle = itemListNewsItaprochimTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNewsItaprochimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNewsItaprochimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent's layout params while attaching
    // only on request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.listitem_news_itaprochim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNewsItaprochimBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id; the button is
    // checked first, then the date, then the title.
    missingId: {
      id = R.id.item_list_news_itaprochim_button;
      Button itemListNewsItaprochimButton = ViewBindings.findChildViewById(rootView, id);
      if (itemListNewsItaprochimButton == null) {
        break missingId;
      }

      id = R.id.item_list_news_itaprochim_date;
      TextView itemListNewsItaprochimDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListNewsItaprochimDate == null) {
        break missingId;
      }

      id = R.id.item_list_news_itaprochim_title;
      TextView itemListNewsItaprochimTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemListNewsItaprochimTitle == null) {
        break missingId;
      }

      // The CardView cast happens last, so a root of another type is reported only when all three
      // children were found.
      return new ListitemNewsItaprochimBinding((CardView) rootView, itemListNewsItaprochimButton,
          itemListNewsItaprochimDate, itemListNewsItaprochimTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
