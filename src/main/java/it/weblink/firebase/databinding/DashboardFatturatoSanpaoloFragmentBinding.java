/*
 * Binds a layout whose ScrollView root holds a BarChart, a ListView and twenty-two TextViews, all
 * of them required. Callers either go through inflate, which inflates the layout and passes the
 * root to bind, or call bind on a root they already have. bind looks up the twenty-four children
 * in a fixed order and returns an instance only when every one is present. Otherwise it throws,
 * naming the first ID it could not find. Most of the TextViews come in numbered sets of four,
 * beside two lblAnno labels and four lblFatturato labels.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import it.weblink.firebase.R;

public final class DashboardFatturatoSanpaoloFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView; all 24 child fields point to views inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView lblAnno1;

  @NonNull
  public final TextView lblAnno2;

  @NonNull
  public final TextView lblFatturato1;

  @NonNull
  public final TextView lblFatturato2;

  @NonNull
  public final TextView lblFatturato3;

  @NonNull
  public final TextView lblFatturato4;

  @NonNull
  public final ListView lista;

  /**
   * The txtDelta, txtFornito, txtReso and txtVenduto fields form four groups numbered 1 to 4. bind
   * fills the groups one after another, each in number order.
   */
  @NonNull
  public final TextView txtDelta1;

  @NonNull
  public final TextView txtDelta2;

  @NonNull
  public final TextView txtDelta3;

  @NonNull
  public final TextView txtDelta4;

  @NonNull
  public final TextView txtFornito1;

  @NonNull
  public final TextView txtFornito2;

  @NonNull
  public final TextView txtFornito3;

  @NonNull
  public final TextView txtFornito4;

  @NonNull
  public final TextView txtReso1;

  @NonNull
  public final TextView txtReso2;

  @NonNull
  public final TextView txtReso3;

  @NonNull
  public final TextView txtReso4;

  @NonNull
  public final TextView txtVenduto1;

  @NonNull
  public final TextView txtVenduto2;

  @NonNull
  public final TextView txtVenduto3;

  @NonNull
  public final TextView txtVenduto4;

  /**
   * Arguments follow the field order exactly: the root first, then the 24 children. Because most
   * of them are TextViews, swapping two would still compile, so the order here and in the call
   * from bind must be kept matched by hand.
   */
  private DashboardFatturatoSanpaoloFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BarChart chart, @NonNull TextView lblAnno1, @NonNull TextView lblAnno2,
      @NonNull TextView lblFatturato1, @NonNull TextView lblFatturato2,
      @NonNull TextView lblFatturato3, @NonNull TextView lblFatturato4, @NonNull ListView lista,
      @NonNull TextView txtDelta1, @NonNull TextView txtDelta2, @NonNull TextView txtDelta3,
      @NonNull TextView txtDelta4, @NonNull TextView txtFornito1, @NonNull TextView txtFornito2,
      @NonNull TextView txtFornito3, @NonNull TextView txtFornito4, @NonNull TextView txtReso1,
      @NonNull TextView txtReso2, @NonNull TextView txtReso3, @NonNull TextView txtReso4,
      @NonNull TextView txtVenduto1, @NonNull TextView txtVenduto2, @NonNull TextView txtVenduto3,
      @NonNull TextView txtVenduto4) {
    this.rootView = rootView;
    this.chart = chart;
    this.lblAnno1 = lblAnno1;
    this.lblAnno2 = lblAnno2;
    this.lblFatturato1 = lblFatturato1;
    this.lblFatturato2 = lblFatturato2;
    this.lblFatturato3 = lblFatturato3;
    this.lblFatturato4 = lblFatturato4;
    this.lista = lista;
    this.txtDelta1 = txtDelta1;
    this.txtDelta2 = txtDelta2;
    this.txtDelta3 = txtDelta3;
    this.txtDelta4 = txtDelta4;
    this.txtFornito1 = txtFornito1;
    this.txtFornito2 = txtFornito2;
    this.txtFornito3 = txtFornito3;
    this.txtFornito4 = txtFornito4;
    this.txtReso1 = txtReso1;
    this.txtReso2 = txtReso2;
    this.txtReso3 = txtReso3;
    this.txtReso4 = txtReso4;
    this.txtVenduto1 = txtVenduto1;
    this.txtVenduto2 = txtVenduto2;
    this.txtVenduto3 = txtVenduto3;
    this.txtVenduto4 = txtVenduto4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFatturatoSanpaoloFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFatturatoSanpaoloFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is never attached by the
    // inflater. With attachToParent true, the root is added by addView; with a null parent, that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_fatturato_sanpaolo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFatturatoSanpaoloFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all 24 lookups. Any null breaks out with id still
    // holding the ID just tried, and only a complete set reaches the return.
    missingId: {
      // Lookups start with chart, and failure stops at the first missing view. So a layout missing
      // both chart and txtVenduto4 reports only chart.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.lblAnno1;
      TextView lblAnno1 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnno1 == null) {
        break missingId;
      }

      id = R.id.lblAnno2;
      TextView lblAnno2 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnno2 == null) {
        break missingId;
      }

      id = R.id.lblFatturato1;
      TextView lblFatturato1 = ViewBindings.findChildViewById(rootView, id);
      if (lblFatturato1 == null) {
        break missingId;
      }

      id = R.id.lblFatturato2;
      TextView lblFatturato2 = ViewBindings.findChildViewById(rootView, id);
      if (lblFatturato2 == null) {
        break missingId;
      }

      id = R.id.lblFatturato3;
      TextView lblFatturato3 = ViewBindings.findChildViewById(rootView, id);
      if (lblFatturato3 == null) {
        break missingId;
      }

      id = R.id.lblFatturato4;
      TextView lblFatturato4 = ViewBindings.findChildViewById(rootView, id);
      if (lblFatturato4 == null) {
        break missingId;
      }

      id = R.id.lista;
      ListView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      // From here each group of four TextViews is checked in turn. For example, if txtReso3 is
      // missing, the eighteen lookups before it succeed and the message names txtReso3.
      id = R.id.txtDelta1;
      TextView txtDelta1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDelta1 == null) {
        break missingId;
      }

      id = R.id.txtDelta2;
      TextView txtDelta2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDelta2 == null) {
        break missingId;
      }

      id = R.id.txtDelta3;
      TextView txtDelta3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDelta3 == null) {
        break missingId;
      }

      id = R.id.txtDelta4;
      TextView txtDelta4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDelta4 == null) {
        break missingId;
      }

      id = R.id.txtFornito1;
      TextView txtFornito1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFornito1 == null) {
        break missingId;
      }

      id = R.id.txtFornito2;
      TextView txtFornito2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFornito2 == null) {
        break missingId;
      }

      id = R.id.txtFornito3;
      TextView txtFornito3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFornito3 == null) {
        break missingId;
      }

      id = R.id.txtFornito4;
      TextView txtFornito4 = ViewBindings.findChildViewById(rootView, id);
      if (txtFornito4 == null) {
        break missingId;
      }

      id = R.id.txtReso1;
      TextView txtReso1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReso1 == null) {
        break missingId;
      }

      id = R.id.txtReso2;
      TextView txtReso2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReso2 == null) {
        break missingId;
      }

      id = R.id.txtReso3;
      TextView txtReso3 = ViewBindings.findChildViewById(rootView, id);
      if (txtReso3 == null) {
        break missingId;
      }

      id = R.id.txtReso4;
      TextView txtReso4 = ViewBindings.findChildViewById(rootView, id);
      if (txtReso4 == null) {
        break missingId;
      }

      id = R.id.txtVenduto1;
      TextView txtVenduto1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVenduto1 == null) {
        break missingId;
      }

      id = R.id.txtVenduto2;
      TextView txtVenduto2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVenduto2 == null) {
        break missingId;
      }

      id = R.id.txtVenduto3;
      TextView txtVenduto3 = ViewBindings.findChildViewById(rootView, id);
      if (txtVenduto3 == null) {
        break missingId;
      }

      id = R.id.txtVenduto4;
      TextView txtVenduto4 = ViewBindings.findChildViewById(rootView, id);
      if (txtVenduto4 == null) {
        break missingId;
      }

      // All 24 views are non-null at this point. The root cast to ScrollView is the one remaining
      // check, and it throws ClassCastException for another root type.
      return new DashboardFatturatoSanpaoloFragmentBinding((ScrollView) rootView, chart, lblAnno1,
          lblAnno2, lblFatturato1, lblFatturato2, lblFatturato3, lblFatturato4, lista, txtDelta1,
          txtDelta2, txtDelta3, txtDelta4, txtFornito1, txtFornito2, txtFornito3, txtFornito4,
          txtReso1, txtReso2, txtReso3, txtReso4, txtVenduto1, txtVenduto2, txtVenduto3,
          txtVenduto4);
    }
    // Reached only through a break. The resource name comes from the root view's own Resources in
    // package:type/entry form, so the message shows which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
