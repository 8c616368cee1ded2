/*
 * Binds a layout rooted in a ScrollView that holds a MPAndroidChart BarChart, a ListView and eight
 * TextViews, all required. The inflate methods build the tree and call bind. bind resolves the ten
 * children one by one in a fixed order and, at the first absent one, throws with that view's
 * resource name. A successful bind yields an object whose public fields point at live views of one
 * inflated tree, so callers can fill the chart, list and labels without their own lookups.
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

public final class DashboardFatturatoFragmentBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot hands back the scrolling container itself, not a layout
   * inside it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as BarChart. If a view with this ID in the layout has another type, the assignment from
   * findChildViewById in bind fails with ClassCastException.
   */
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
  public final TextView lblTotFattuato;

  @NonNull
  public final ListView lista;

  @NonNull
  public final TextView txtFatturato1;

  @NonNull
  public final TextView txtFatturato2;

  @NonNull
  public final TextView txtTotFattuato;

  /**
   * Takes the root plus the ten children in the same order that bind finds them. This argument
   * list must stay in step with the fields and with the call at the end of bind.
   */
  private DashboardFatturatoFragmentBinding(@NonNull ScrollView rootView, @NonNull BarChart chart,
      @NonNull TextView lblAnno1, @NonNull TextView lblAnno2, @NonNull TextView lblFatturato1,
      @NonNull TextView lblFatturato2, @NonNull TextView lblTotFattuato, @NonNull ListView lista,
      @NonNull TextView txtFatturato1, @NonNull TextView txtFatturato2,
      @NonNull TextView txtTotFattuato) {
    this.rootView = rootView;
    this.chart = chart;
    this.lblAnno1 = lblAnno1;
    this.lblAnno2 = lblAnno2;
    this.lblFatturato1 = lblFatturato1;
    this.lblFatturato2 = lblFatturato2;
    this.lblTotFattuato = lblTotFattuato;
    this.lista = lista;
    this.txtFatturato1 = txtFatturato1;
    this.txtFatturato2 = txtFatturato2;
    this.txtTotFattuato = txtTotFattuato;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFatturatoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFatturatoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fatturato_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFatturatoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so after a break, id names the first missing
    // view. For example, if lblAnno2 is absent, chart and lblAnno1 are found, id is left at
    // R.id.lblAnno2, and the message names it.
    missingId: {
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

      id = R.id.lblTotFattuato;
      TextView lblTotFattuato = ViewBindings.findChildViewById(rootView, id);
      if (lblTotFattuato == null) {
        break missingId;
      }

      id = R.id.lista;
      ListView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      id = R.id.txtFatturato1;
      TextView txtFatturato1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFatturato1 == null) {
        break missingId;
      }

      id = R.id.txtFatturato2;
      TextView txtFatturato2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFatturato2 == null) {
        break missingId;
      }

      id = R.id.txtTotFattuato;
      TextView txtTotFattuato = ViewBindings.findChildViewById(rootView, id);
      if (txtTotFattuato == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast to ScrollView fails with
      // ClassCastException if the inflated root is another view type.
      return new DashboardFatturatoFragmentBinding((ScrollView) rootView, chart, lblAnno1, lblAnno2,
          lblFatturato1, lblFatturato2, lblTotFattuato, lista, txtFatturato1, txtFatturato2,
          txtTotFattuato);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
