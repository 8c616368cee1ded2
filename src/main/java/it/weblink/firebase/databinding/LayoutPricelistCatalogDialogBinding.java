/*
 * Binds the price list catalog dialog: a RelativeLayout root containing a text field, three
 * heading text views, a list view, and the top, bottom and text layouts that hold them. inflate
 * creates the tree from R.layout.layout_pricelist_catalog_dialog and calls bind, which resolves
 * all eight children by id in a fixed order. The result is a holder whose public fields are
 * assigned once and are non-null, because bind throws rather than returning when any child is
 * absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutPricelistCatalogDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextDialogPrezzi;

  @NonNull
  public final TextView intestazioneCodice;

  @NonNull
  public final TextView intestazioneDescrizione;

  @NonNull
  public final TextView intestazionePrezzo;

  @NonNull
  public final RelativeLayout layoutBottomDialogPrezzi;

  @NonNull
  public final LinearLayout layoutTopDialogPrezzi;

  /**
   * Typed as RelativeLayout, as the lookup in bind expects. The view under R.id.linearLayoutText
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout linearLayoutText;

  @NonNull
  public final ListView listViewDialogPrezzi;

  private LayoutPricelistCatalogDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextDialogPrezzi, @NonNull TextView intestazioneCodice,
      @NonNull TextView intestazioneDescrizione, @NonNull TextView intestazionePrezzo,
      @NonNull RelativeLayout layoutBottomDialogPrezzi,
      @NonNull LinearLayout layoutTopDialogPrezzi, @NonNull RelativeLayout linearLayoutText,
      @NonNull ListView listViewDialogPrezzi) {
    this.rootView = rootView;
    this.editTextDialogPrezzi = editTextDialogPrezzi;
    this.intestazioneCodice = intestazioneCodice;
    this.intestazioneDescrizione = intestazioneDescrizione;
    this.intestazionePrezzo = intestazionePrezzo;
    this.layoutBottomDialogPrezzi = layoutBottomDialogPrezzi;
    this.layoutTopDialogPrezzi = layoutTopDialogPrezzi;
    this.linearLayoutText = linearLayoutText;
    this.listViewDialogPrezzi = listViewDialogPrezzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPricelistCatalogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPricelistCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. Adding is left to the explicit branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pricelist_catalog_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPricelistCatalogDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eight lookups share one failure exit: each null result breaks out of the labeled block
    // with id set to the view being sought.
    missingId: {
      id = R.id.editTextDialogPrezzi;
      EditText editTextDialogPrezzi = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogPrezzi == null) {
        break missingId;
      }

      id = R.id.intestazioneCodice;
      TextView intestazioneCodice = ViewBindings.findChildViewById(rootView, id);
      if (intestazioneCodice == null) {
        break missingId;
      }

      id = R.id.intestazioneDescrizione;
      TextView intestazioneDescrizione = ViewBindings.findChildViewById(rootView, id);
      if (intestazioneDescrizione == null) {
        break missingId;
      }

      id = R.id.intestazionePrezzo;
      TextView intestazionePrezzo = ViewBindings.findChildViewById(rootView, id);
      if (intestazionePrezzo == null) {
        break missingId;
      }

      id = R.id.layoutBottomDialogPrezzi;
      // As with every lookup here, the result is cast to the declared type on assignment. A view
      // with this id but of another type throws ClassCastException rather than taking the
      // missing-view path.
      RelativeLayout layoutBottomDialogPrezzi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDialogPrezzi == null) {
        break missingId;
      }

      id = R.id.layoutTopDialogPrezzi;
      LinearLayout layoutTopDialogPrezzi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopDialogPrezzi == null) {
        break missingId;
      }

      id = R.id.linearLayoutText;
      RelativeLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.listViewDialogPrezzi;
      ListView listViewDialogPrezzi = ViewBindings.findChildViewById(rootView, id);
      if (listViewDialogPrezzi == null) {
        break missingId;
      }

      return new LayoutPricelistCatalogDialogBinding((RelativeLayout) rootView, editTextDialogPrezzi,
          intestazioneCodice, intestazioneDescrizione, intestazionePrezzo, layoutBottomDialogPrezzi,
          layoutTopDialogPrezzi, linearLayoutText, listViewDialogPrezzi);
    }
    // Worked case: if the heading intestazionePrezzo is missing, the first three lookups succeed
    // and the fourth breaks, so the message names intestazionePrezzo in package:id/name form.
    // Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
