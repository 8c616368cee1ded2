/*
 * Holds typed references to the views of the list_view layout so callers reach them without
 * repeated lookups. Both inflate methods build the layout and end in bind, and bind can also take
 * an existing root directly. bind finds the seven required children by id in a fixed order and
 * builds the holder only when all are present; otherwise it throws, naming the first id it failed
 * to find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnContacts;

  @NonNull
  public final ImageButton btnDownCatalog;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnWeb;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout toolsBar;

  @NonNull
  public final TextView txtPadre;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnContacts,
      @NonNull ImageButton btnDownCatalog, @NonNull ImageButton btnHome,
      @NonNull ImageButton btnWeb, @NonNull ListView listView, @NonNull RelativeLayout toolsBar,
      @NonNull TextView txtPadre) {
    this.rootView = rootView;
    this.btnContacts = btnContacts;
    this.btnDownCatalog = btnDownCatalog;
    this.btnHome = btnHome;
    this.btnWeb = btnWeb;
    this.listView = listView;
    this.toolsBar = toolsBar;
    this.txtPadre = txtPadre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater take layout params from
    // parent while the attach happens below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    missingId: {
      id = R.id.btnContacts;
      ImageButton btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btnDownCatalog;
      ImageButton btnDownCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCatalog == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      ImageButton btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      RelativeLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txtPadre;
      TextView txtPadre = ViewBindings.findChildViewById(rootView, id);
      if (txtPadre == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // gives a ClassCastException, not the missing-id error.
      return new ListViewBinding((LinearLayout) rootView, btnContacts, btnDownCatalog, btnHome,
          btnWeb, listView, toolsBar, txtPadre);
    }
    // Example: with btnHome and listView both absent, the lookups stop at btnHome, so id holds
    // R.id.btnHome and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
