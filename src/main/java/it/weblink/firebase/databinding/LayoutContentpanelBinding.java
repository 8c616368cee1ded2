/*
 * Holds typed references to the twenty child views of the content panel layout, so callers reach
 * them without doing their own id lookups. Instances come only from bind. It can be called
 * directly on an already inflated view, or through the inflate overloads, which inflate the layout
 * and then call bind. bind resolves each required id in turn and either builds the binding with
 * all of them or throws, so a returned binding never has a null field. The root comes back through
 * getRoot and must be the LinearLayout that bind casts it to.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding class for the XML resource file res/layout/layout_contentpanel.xml.
 */
@SuppressWarnings("unused")
public final class LayoutContentpanelBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out only through getRoot; it is the same
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor. Each holds the view found under
   * the id of the same name, except tvPriceListContentPanel, which comes from
   * R.id.tv_priceList_contentPanel.
   */
  @NonNull
  public final ImageView btnAddCartAll;

  @NonNull
  public final ImageView btnShowFilter;

  @NonNull
  public final LinearLayout containerQuickInsert;

  @NonNull
  public final RelativeLayout containerTotalCard;

  @NonNull
  public final EditText edtQuantita;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView headerQuickSelection;

  @NonNull
  public final TextView headerUnitDiscountPrice;

  @NonNull
  public final ListView lista;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSold;

  @NonNull
  public final RadioButton radioStandard;

  @NonNull
  public final TextView tvPriceListContentPanel;

  @NonNull
  public final TextView txtCodice;

  @NonNull
  public final TextView txtDescriptionQuickInsertion;

  @NonNull
  public final TextView txtListino;

  @NonNull
  public final TextView txtNomeCliente;

  @NonNull
  public final TextView txtTitleQuickInsertion;

  @NonNull
  public final TextView txtTitleTotalCard;

  @NonNull
  public final TextView txtTotalCard;

  /**
   * Private, so bind is the only caller; it passes views that are already checked for null, and
   * the constructor itself checks nothing.
   */
  private LayoutContentpanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddCartAll,
      @NonNull ImageView btnShowFilter, @NonNull LinearLayout containerQuickInsert,
      @NonNull RelativeLayout containerTotalCard, @NonNull EditText edtQuantita,
      @NonNull EditText edtSearch, @NonNull TextView headerQuickSelection,
      @NonNull TextView headerUnitDiscountPrice, @NonNull ListView lista,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioSold,
      @NonNull RadioButton radioStandard, @NonNull TextView tvPriceListContentPanel,
      @NonNull TextView txtCodice, @NonNull TextView txtDescriptionQuickInsertion,
      @NonNull TextView txtListino, @NonNull TextView txtNomeCliente,
      @NonNull TextView txtTitleQuickInsertion, @NonNull TextView txtTitleTotalCard,
      @NonNull TextView txtTotalCard) {
    this.rootView = rootView;
    this.btnAddCartAll = btnAddCartAll;
    this.btnShowFilter = btnShowFilter;
    this.containerQuickInsert = containerQuickInsert;
    this.containerTotalCard = containerTotalCard;
    this.edtQuantita = edtQuantita;
    this.edtSearch = edtSearch;
    this.headerQuickSelection = headerQuickSelection;
    this.headerUnitDiscountPrice = headerUnitDiscountPrice;
    this.lista = lista;
    this.radioGroup = radioGroup;
    this.radioSold = radioSold;
    this.radioStandard = radioStandard;
    this.tvPriceListContentPanel = tvPriceListContentPanel;
    this.txtCodice = txtCodice;
    this.txtDescriptionQuickInsertion = txtDescriptionQuickInsertion;
    this.txtListino = txtListino;
    this.txtNomeCliente = txtNomeCliente;
    this.txtTitleQuickInsertion = txtTitleQuickInsertion;
    this.txtTitleTotalCard = txtTitleTotalCard;
    this.txtTotalCard = txtTotalCard;
  }

  /**
   * Returns the same root object on every call; after inflate without attaching, this is the view
   * the caller must add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place getRoot itself.
   */
  @NonNull
  public static LayoutContentpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent, and
    // bind would then search and cast the wrong view; parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_contentpanel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up the twenty ids in a fixed order and stops at the first one that is absent. For
   * example, if every view exists except txtNomeCliente, the fifteen lookups before it pass, id
   * still holds R.id.txtNomeCliente when the block exits, and the message names that id.
   */
  @NonNull
  public static LayoutContentpanelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    // The labelled block lets any failed lookup jump straight to the throw without nested ifs; the
    // return inside it is the only normal way out.
    missingId: {
      id = R.id.btnAddCartAll;
      // findChildViewById searches rootView's descendants and its result is assigned to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // instead of the NullPointerException below.
      ImageView btnAddCartAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCartAll == null) {
        break missingId;
      }

      id = R.id.btnShowFilter;
      ImageView btnShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFilter == null) {
        break missingId;
      }

      id = R.id.containerQuickInsert;
      LinearLayout containerQuickInsert = ViewBindings.findChildViewById(rootView, id);
      if (containerQuickInsert == null) {
        break missingId;
      }

      id = R.id.containerTotalCard;
      RelativeLayout containerTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalCard == null) {
        break missingId;
      }

      id = R.id.edtQuantita;
      EditText edtQuantita = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantita == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.headerQuickSelection;
      TextView headerQuickSelection = ViewBindings.findChildViewById(rootView, id);
      if (headerQuickSelection == null) {
        break missingId;
      }

      id = R.id.headerUnitDiscountPrice;
      TextView headerUnitDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerUnitDiscountPrice == null) {
        break missingId;
      }

      id = R.id.lista;
      ListView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioSold;
      RadioButton radioSold = ViewBindings.findChildViewById(rootView, id);
      if (radioSold == null) {
        break missingId;
      }

      id = R.id.radioStandard;
      RadioButton radioStandard = ViewBindings.findChildViewById(rootView, id);
      if (radioStandard == null) {
        break missingId;
      }

      // This id is spelled differently from the field it fills, so renaming either one means
      // updating this lookup.
      id = R.id.tv_priceList_contentPanel;
      TextView tvPriceListContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListContentPanel == null) {
        break missingId;
      }

      id = R.id.txtCodice;
      TextView txtCodice = ViewBindings.findChildViewById(rootView, id);
      if (txtCodice == null) {
        break missingId;
      }

      id = R.id.txtDescriptionQuickInsertion;
      TextView txtDescriptionQuickInsertion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionQuickInsertion == null) {
        break missingId;
      }

      id = R.id.txtListino;
      TextView txtListino = ViewBindings.findChildViewById(rootView, id);
      if (txtListino == null) {
        break missingId;
      }

      id = R.id.txtNomeCliente;
      TextView txtNomeCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtNomeCliente == null) {
        break missingId;
      }

      id = R.id.txtTitleQuickInsertion;
      TextView txtTitleQuickInsertion = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQuickInsertion == null) {
        break missingId;
      }

      id = R.id.txtTitleTotalCard;
      TextView txtTitleTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTotalCard == null) {
        break missingId;
      }

      id = R.id.txtTotalCard;
      TextView txtTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type fails here with
      // ClassCastException, after all lookups have passed.
      return new LayoutContentpanelBinding((LinearLayout) rootView, btnAddCartAll, btnShowFilter,
          containerQuickInsert, containerTotalCard, edtQuantita, edtSearch, headerQuickSelection,
          headerUnitDiscountPrice, lista, radioGroup, radioSold, radioStandard,
          tvPriceListContentPanel, txtCodice, txtDescriptionQuickInsertion, txtListino,
          txtNomeCliente, txtTitleQuickInsertion, txtTitleTotalCard, txtTotalCard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
