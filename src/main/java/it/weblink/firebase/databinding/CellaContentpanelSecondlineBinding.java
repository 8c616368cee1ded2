/*
 * Holds typed references to the child views that the R.layout.cella_contentpanel_secondline layout
 * needs, under a LinearLayout root, so callers use public final fields instead of repeated id
 * lookups. Either inflate overload creates the view tree from that layout and passes its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind looks up all 34
 * required ids and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Apart from these references the
 * class keeps no state, and each field points at the same view for the life of the object.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

import librerie_esterne.nestedlistview.NestedListView;

/**
 * Implements ViewBinding, and the private rootView field meets its getRoot contract. An instance
 * only exists once bind has found every child, so no field here is ever null.
 */
public final class CellaContentpanelSecondlineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which narrows the return
   * type to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMessaggioErrore;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final Spinner spinnerListini;

  @NonNull
  public final LinearLayout layoutContoDeposito;

  @NonNull
  public final EditText edtContoDeposito;

  @NonNull
  public final EditText txtScontoPromo;

  @NonNull
  public final LinearLayout discountsContainer;

  @NonNull
  public final LinearLayout containerListini;

  /**
   * listaGiacenze and listaOmaggi are both typed as NestedListView from
   * librerie_esterne.nestedlistview, so the layout must use that class or a subclass for these
   * ids, or the cast in bind fails.
   */
  @NonNull
  public final NestedListView listaGiacenze;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtQtyTotalContoDeposito;

  @NonNull
  public final LinearLayout priceModifiersContainer;

  @NonNull
  public final LinearLayout layoutScontoPallet;

  @NonNull
  public final LinearLayout layoutScontoCliente;

  @NonNull
  public final LinearLayout layoutScontoCliente1;

  @NonNull
  public final LinearLayout layoutScontoCliente2;

  @NonNull
  public final LinearLayout layoutScontoCliente3;

  @NonNull
  public final LinearLayout layoutScontoCliente4;

  @NonNull
  public final LinearLayout layoutScontoCanale;

  @NonNull
  public final LinearLayout layoutScontoPromo;

  @NonNull
  public final LinearLayout layoutScontoCanvass;

  @NonNull
  public final EditText txtScontoCanale;

  /**
   * Typed TextView while txtScontoCliente1 to txtScontoCliente4 are EditText; txtScontoPallet and
   * txtScontoCanvass are TextView too, while txtScontoCanale and txtScontoPromo are EditText.
   * Moving one of these ids to a widget that is not a TextView breaks the cast in bind.
   */
  @NonNull
  public final TextView txtScontoCliente;

  /**
   * This class only stores the reference; it sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView listPreviousOrders;

  @NonNull
  public final EditText txtScontoCliente1;

  @NonNull
  public final EditText txtScontoCliente2;

  @NonNull
  public final EditText txtScontoCliente3;

  @NonNull
  public final EditText txtScontoCliente4;

  @NonNull
  public final TextView txtScontoPallet;

  /**
   * Its id is R.id.btn_copy_discounts, the only snake_case id in this layout, which is why it is
   * the first lookup in bind.
   */
  @NonNull
  public final AppCompatButton btnCopyDiscounts;

  @NonNull
  public final NestedListView listaOmaggi;

  @NonNull
  public final LinearLayout giftsContainer;

  @NonNull
  public final TextView txtScontoCanvass;

  @NonNull
  public final FrameLayout giftsSeparator;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type
   * (LinearLayout, EditText, TextView), so two swapped arguments of the same type would still
   * compile and bind the wrong views. Arguments must stay in this declared order, which differs
   * from the lookup order in bind.
   */
  private CellaContentpanelSecondlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblMessaggioErrore, @NonNull EditText edtNote, @NonNull Spinner spinnerListini,
      @NonNull LinearLayout layoutContoDeposito, @NonNull EditText edtContoDeposito,
      @NonNull EditText txtScontoPromo, @NonNull LinearLayout discountsContainer,
      @NonNull LinearLayout containerListini, @NonNull NestedListView listaGiacenze,
      @NonNull TextView textView2, @NonNull TextView txtQtyTotalContoDeposito,
      @NonNull LinearLayout priceModifiersContainer, @NonNull LinearLayout layoutScontoPallet,
      @NonNull LinearLayout layoutScontoCliente, @NonNull LinearLayout layoutScontoCliente1,
      @NonNull LinearLayout layoutScontoCliente2, @NonNull LinearLayout layoutScontoCliente3,
      @NonNull LinearLayout layoutScontoCliente4, @NonNull LinearLayout layoutScontoCanale,
      @NonNull LinearLayout layoutScontoPromo, @NonNull LinearLayout layoutScontoCanvass,
      @NonNull EditText txtScontoCanale, @NonNull TextView txtScontoCliente,
      @NonNull RecyclerView listPreviousOrders, @NonNull EditText txtScontoCliente1,
      @NonNull EditText txtScontoCliente2, @NonNull EditText txtScontoCliente3,
      @NonNull EditText txtScontoCliente4, @NonNull TextView txtScontoPallet,
      @NonNull AppCompatButton btnCopyDiscounts, @NonNull NestedListView listaOmaggi,
      @NonNull LinearLayout giftsContainer, @NonNull TextView txtScontoCanvass,
      @NonNull FrameLayout giftsSeparator) {
    // No null checks are needed here because bind reaches this constructor only after every lookup
    // returned a view.
    this.rootView = rootView;
    this.lblMessaggioErrore = lblMessaggioErrore;
    this.edtNote = edtNote;
    this.spinnerListini = spinnerListini;
    this.layoutContoDeposito = layoutContoDeposito;
    this.edtContoDeposito = edtContoDeposito;
    this.txtScontoPromo = txtScontoPromo;
    this.discountsContainer = discountsContainer;
    this.containerListini = containerListini;
    this.listaGiacenze = listaGiacenze;
    this.textView2 = textView2;
    this.txtQtyTotalContoDeposito = txtQtyTotalContoDeposito;
    this.priceModifiersContainer = priceModifiersContainer;
    this.layoutScontoPallet = layoutScontoPallet;
    this.layoutScontoCliente = layoutScontoCliente;
    this.layoutScontoCliente1 = layoutScontoCliente1;
    this.layoutScontoCliente2 = layoutScontoCliente2;
    this.layoutScontoCliente3 = layoutScontoCliente3;
    this.layoutScontoCliente4 = layoutScontoCliente4;
    this.layoutScontoCanale = layoutScontoCanale;
    this.layoutScontoPromo = layoutScontoPromo;
    this.layoutScontoCanvass = layoutScontoCanvass;
    this.txtScontoCanale = txtScontoCanale;
    this.txtScontoCliente = txtScontoCliente;
    this.listPreviousOrders = listPreviousOrders;
    this.txtScontoCliente1 = txtScontoCliente1;
    this.txtScontoCliente2 = txtScontoCliente2;
    this.txtScontoCliente3 = txtScontoCliente3;
    this.txtScontoCliente4 = txtScontoCliente4;
    this.txtScontoPallet = txtScontoPallet;
    this.btnCopyDiscounts = btnCopyDiscounts;
    this.listaOmaggi = listaOmaggi;
    this.giftsContainer = giftsContainer;
    this.txtScontoCanvass = txtScontoCanvass;
    this.giftsSeparator = giftsSeparator;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. After the one-argument inflate this
   * view has no parent yet, and the caller must add it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static CellaContentpanelSecondlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate only so the root gets layout params that fit it,
   * always with attachToRoot false. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static CellaContentpanelSecondlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_contentpanel_secondline, parent, false);
    // Attaching by hand keeps root as the view handed to bind; LayoutInflater.inflate with
    // attachToRoot true would return parent instead of the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Only the views beneath rootView are searched, never rootView itself, and rootView must be a
   * LinearLayout holding all required ids.
   */
  @NonNull
  public static CellaContentpanelSecondlineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives a single exit: a break skips the constructor call and falls through
    // to the error path, with id still holding the value of the lookup that failed.
    missingId: {
      // Lookups run sorted by id name, not in field order. If edtNote and txtScontoPromo were both
      // absent, the message would name edtNote, since it is checked earlier.
      id = R.id.btn_copy_discounts;
      // findChildViewById is generic, so assigning its result to an AppCompatButton casts the
      // found view. A view of another class under this id throws ClassCastException here, not the
      // missing-view exception.
      AppCompatButton btnCopyDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDiscounts == null) {
        break missingId;
      }

      id = R.id.containerListini;
      LinearLayout containerListini = ViewBindings.findChildViewById(rootView, id);
      if (containerListini == null) {
        break missingId;
      }

      id = R.id.discountsContainer;
      LinearLayout discountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountsContainer == null) {
        break missingId;
      }

      id = R.id.edtContoDeposito;
      EditText edtContoDeposito = ViewBindings.findChildViewById(rootView, id);
      if (edtContoDeposito == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.giftsContainer;
      LinearLayout giftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftsContainer == null) {
        break missingId;
      }

      id = R.id.giftsSeparator;
      FrameLayout giftsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (giftsSeparator == null) {
        break missingId;
      }

      id = R.id.layoutContoDeposito;
      LinearLayout layoutContoDeposito = ViewBindings.findChildViewById(rootView, id);
      if (layoutContoDeposito == null) {
        break missingId;
      }

      id = R.id.layoutScontoCanale;
      LinearLayout layoutScontoCanale = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCanale == null) {
        break missingId;
      }

      id = R.id.layoutScontoCanvass;
      LinearLayout layoutScontoCanvass = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCanvass == null) {
        break missingId;
      }

      id = R.id.layoutScontoCliente;
      LinearLayout layoutScontoCliente = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCliente == null) {
        break missingId;
      }

      id = R.id.layoutScontoCliente1;
      LinearLayout layoutScontoCliente1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCliente1 == null) {
        break missingId;
      }

      id = R.id.layoutScontoCliente2;
      LinearLayout layoutScontoCliente2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCliente2 == null) {
        break missingId;
      }

      id = R.id.layoutScontoCliente3;
      LinearLayout layoutScontoCliente3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCliente3 == null) {
        break missingId;
      }

      id = R.id.layoutScontoCliente4;
      LinearLayout layoutScontoCliente4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoCliente4 == null) {
        break missingId;
      }

      id = R.id.layoutScontoPallet;
      LinearLayout layoutScontoPallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoPallet == null) {
        break missingId;
      }

      id = R.id.layoutScontoPromo;
      LinearLayout layoutScontoPromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutScontoPromo == null) {
        break missingId;
      }

      id = R.id.lblMessaggioErrore;
      TextView lblMessaggioErrore = ViewBindings.findChildViewById(rootView, id);
      if (lblMessaggioErrore == null) {
        break missingId;
      }

      id = R.id.listPreviousOrders;
      RecyclerView listPreviousOrders = ViewBindings.findChildViewById(rootView, id);
      if (listPreviousOrders == null) {
        break missingId;
      }

      id = R.id.listaGiacenze;
      NestedListView listaGiacenze = ViewBindings.findChildViewById(rootView, id);
      if (listaGiacenze == null) {
        break missingId;
      }

      id = R.id.listaOmaggi;
      NestedListView listaOmaggi = ViewBindings.findChildViewById(rootView, id);
      if (listaOmaggi == null) {
        break missingId;
      }

      id = R.id.priceModifiersContainer;
      LinearLayout priceModifiersContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceModifiersContainer == null) {
        break missingId;
      }

      id = R.id.spinnerListini;
      Spinner spinnerListini = ViewBindings.findChildViewById(rootView, id);
      if (spinnerListini == null) {
        break missingId;
      }

      // Every id in this block is required, textView2 included; removing any one from the layout
      // makes each bind of it throw.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtQtyTotalContoDeposito;
      TextView txtQtyTotalContoDeposito = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyTotalContoDeposito == null) {
        break missingId;
      }

      id = R.id.txtScontoCanale;
      EditText txtScontoCanale = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCanale == null) {
        break missingId;
      }

      id = R.id.txtScontoCanvass;
      TextView txtScontoCanvass = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCanvass == null) {
        break missingId;
      }

      id = R.id.txtScontoCliente;
      TextView txtScontoCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCliente == null) {
        break missingId;
      }

      id = R.id.txtScontoCliente1;
      EditText txtScontoCliente1 = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCliente1 == null) {
        break missingId;
      }

      id = R.id.txtScontoCliente2;
      EditText txtScontoCliente2 = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCliente2 == null) {
        break missingId;
      }

      id = R.id.txtScontoCliente3;
      EditText txtScontoCliente3 = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCliente3 == null) {
        break missingId;
      }

      id = R.id.txtScontoCliente4;
      EditText txtScontoCliente4 = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoCliente4 == null) {
        break missingId;
      }

      id = R.id.txtScontoPallet;
      TextView txtScontoPallet = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoPallet == null) {
        break missingId;
      }

      id = R.id.txtScontoPromo;
      EditText txtScontoPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtScontoPromo == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups pass, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new CellaContentpanelSecondlineBinding((LinearLayout) rootView, lblMessaggioErrore,
          edtNote, spinnerListini, layoutContoDeposito, edtContoDeposito, txtScontoPromo,
          discountsContainer, containerListini, listaGiacenze, textView2, txtQtyTotalContoDeposito,
          priceModifiersContainer, layoutScontoPallet, layoutScontoCliente, layoutScontoCliente1,
          layoutScontoCliente2, layoutScontoCliente3, layoutScontoCliente4, layoutScontoCanale,
          layoutScontoPromo, layoutScontoCanvass, txtScontoCanale, txtScontoCliente,
          listPreviousOrders, txtScontoCliente1, txtScontoCliente2, txtScontoCliente3,
          txtScontoCliente4, txtScontoPallet, btnCopyDiscounts, listaOmaggi, giftsContainer,
          txtScontoCanvass, giftsSeparator);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing edtNote is
    // reported with a name ending in id/edtNote rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so code that wants to handle a missing view must
    // catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
