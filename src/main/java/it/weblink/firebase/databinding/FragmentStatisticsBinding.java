/*
 * Holds typed references to the views of R.layout.fragment_statistics so calling code can reach
 * them without repeated id lookups. Either inflate overload expands that layout and hands the root
 * of the tree to bind. bind looks up each required child id in a fixed order and stops at the
 * first one that is absent; otherwise it passes all the found views to the private constructor.
 * Callers get the outer LinearLayout from getRoot and read or update the other views through the
 * public final fields.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * root element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the bind lookup with the
   * matching R.id name. Because the fields are final, a caller can change a view's content but
   * cannot change which view a field points to.
   */
  @NonNull
  public final Button btnCedoleMensileDettaglio;

  @NonNull
  public final Button btnFatturatoDettaglio;

  @NonNull
  public final Button btnFatturatoGiornalieroDettaglio;

  @NonNull
  public final Button btnInsolutiAgente;

  @NonNull
  public final Button btnInsolutiDettaglio;

  /**
   * Containers are typed LinearLayout. If the layout element with this id were another ViewGroup
   * type, bind would fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout insolutiLegaliContainer;

  @NonNull
  public final LinearLayout layoutAnnualBudgetHeader;

  @NonNull
  public final LinearLayout layoutBudgets;

  @NonNull
  public final LinearLayout layoutClosedOrders;

  @NonNull
  public final LinearLayout layoutColumnsMonthBudget;

  @NonNull
  public final LinearLayout layoutCurrentMonthBudget;

  @NonNull
  public final LinearLayout layoutDeltaBudget;

  @NonNull
  public final LinearLayout layoutMonthSales;

  @NonNull
  public final LinearLayout layoutRiepilogoOrdini;

  /**
   * A TextView field accepts any TextView subclass in the layout, because the lookup only needs
   * the found view to be assignable to TextView.
   */
  @NonNull
  public final TextView txtAnnualBudget;

  @NonNull
  public final TextView txtAnnualBudgetValue;

  @NonNull
  public final TextView txtCurrentMonthBudget;

  @NonNull
  public final TextView txtCurrentMonthBudgetValue;

  @NonNull
  public final TextView txtCurrentMonthDelta;

  @NonNull
  public final TextView txtCurrentMonthSalesValue;

  @NonNull
  public final TextView txtDeltaBudget;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtMonthBudget;

  @NonNull
  public final TextView txtMonthCumulative;

  @NonNull
  public final TextView txtMonthCustomers;

  @NonNull
  public final TextView txtMonthSales;

  @NonNull
  public final TextView txtMonthTotal;

  @NonNull
  public final TextView txtProgMonthBudgetValue;

  @NonNull
  public final TextView txtProgMonthDelta;

  @NonNull
  public final TextView txtProgMonthSalesValue;

  @NonNull
  public final TextView txtThisYearInvoiced;

  @NonNull
  public final TextView txtTotInsoluti;

  @NonNull
  public final TextView txtTotInsolutiLegali;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * The argument order must match the call in bind exactly: many parameters share a type, so
   * swapping two of them would still compile.
   */
  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCedoleMensileDettaglio, @NonNull Button btnFatturatoDettaglio,
      @NonNull Button btnFatturatoGiornalieroDettaglio, @NonNull Button btnInsolutiAgente,
      @NonNull Button btnInsolutiDettaglio, @NonNull LinearLayout insolutiLegaliContainer,
      @NonNull LinearLayout layoutAnnualBudgetHeader, @NonNull LinearLayout layoutBudgets,
      @NonNull LinearLayout layoutClosedOrders, @NonNull LinearLayout layoutColumnsMonthBudget,
      @NonNull LinearLayout layoutCurrentMonthBudget, @NonNull LinearLayout layoutDeltaBudget,
      @NonNull LinearLayout layoutMonthSales, @NonNull LinearLayout layoutRiepilogoOrdini,
      @NonNull TextView txtAnnualBudget, @NonNull TextView txtAnnualBudgetValue,
      @NonNull TextView txtCurrentMonthBudget, @NonNull TextView txtCurrentMonthBudgetValue,
      @NonNull TextView txtCurrentMonthDelta, @NonNull TextView txtCurrentMonthSalesValue,
      @NonNull TextView txtDeltaBudget, @NonNull TextView txtFirstName,
      @NonNull TextView txtLastName, @NonNull TextView txtMonthBudget,
      @NonNull TextView txtMonthCumulative, @NonNull TextView txtMonthCustomers,
      @NonNull TextView txtMonthSales, @NonNull TextView txtMonthTotal,
      @NonNull TextView txtProgMonthBudgetValue, @NonNull TextView txtProgMonthDelta,
      @NonNull TextView txtProgMonthSalesValue, @NonNull TextView txtThisYearInvoiced,
      @NonNull TextView txtTotInsoluti, @NonNull TextView txtTotInsolutiLegali,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnCedoleMensileDettaglio = btnCedoleMensileDettaglio;
    this.btnFatturatoDettaglio = btnFatturatoDettaglio;
    this.btnFatturatoGiornalieroDettaglio = btnFatturatoGiornalieroDettaglio;
    this.btnInsolutiAgente = btnInsolutiAgente;
    this.btnInsolutiDettaglio = btnInsolutiDettaglio;
    this.insolutiLegaliContainer = insolutiLegaliContainer;
    this.layoutAnnualBudgetHeader = layoutAnnualBudgetHeader;
    this.layoutBudgets = layoutBudgets;
    this.layoutClosedOrders = layoutClosedOrders;
    this.layoutColumnsMonthBudget = layoutColumnsMonthBudget;
    this.layoutCurrentMonthBudget = layoutCurrentMonthBudget;
    this.layoutDeltaBudget = layoutDeltaBudget;
    this.layoutMonthSales = layoutMonthSales;
    this.layoutRiepilogoOrdini = layoutRiepilogoOrdini;
    this.txtAnnualBudget = txtAnnualBudget;
    this.txtAnnualBudgetValue = txtAnnualBudgetValue;
    this.txtCurrentMonthBudget = txtCurrentMonthBudget;
    this.txtCurrentMonthBudgetValue = txtCurrentMonthBudgetValue;
    this.txtCurrentMonthDelta = txtCurrentMonthDelta;
    this.txtCurrentMonthSalesValue = txtCurrentMonthSalesValue;
    this.txtDeltaBudget = txtDeltaBudget;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtMonthBudget = txtMonthBudget;
    this.txtMonthCumulative = txtMonthCumulative;
    this.txtMonthCustomers = txtMonthCustomers;
    this.txtMonthSales = txtMonthSales;
    this.txtMonthTotal = txtMonthTotal;
    this.txtProgMonthBudgetValue = txtProgMonthBudgetValue;
    this.txtProgMonthDelta = txtProgMonthDelta;
    this.txtProgMonthSalesValue = txtProgMonthSalesValue;
    this.txtThisYearInvoiced = txtThisYearInvoiced;
    this.txtTotInsoluti = txtTotInsoluti;
    this.txtTotInsolutiLegali = txtTotInsolutiLegali;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same LinearLayout that bind was given; this is the view to hand to whatever hosts
   * this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns the layout root itself, not
    // the parent. Passing parent still lets the inflater build layout params suited to that
    // parent. Attaching afterwards with addView keeps the returned value as the root, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the freshly inflated layout surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Works on any inflated view tree whose root is this layout's LinearLayout, not only on trees
   * created by inflate.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so when a break leaves this labeled block it still names
    // the view that was not found. The checks run in field order, so only the first absent view is
    // reported even if several are missing.
    missingId: {
      id = R.id.btnCedoleMensileDettaglio;
      // findChildViewById is generic and takes its result type from the variable. A view that
      // exists under this id but is not a Button therefore throws ClassCastException here instead
      // of taking the null branch.
      Button btnCedoleMensileDettaglio = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child has this id. The break skips every remaining lookup and the
      // constructor call.
      if (btnCedoleMensileDettaglio == null) {
        break missingId;
      }

      id = R.id.btnFatturatoDettaglio;
      Button btnFatturatoDettaglio = ViewBindings.findChildViewById(rootView, id);
      if (btnFatturatoDettaglio == null) {
        break missingId;
      }

      id = R.id.btnFatturatoGiornalieroDettaglio;
      Button btnFatturatoGiornalieroDettaglio = ViewBindings.findChildViewById(rootView, id);
      if (btnFatturatoGiornalieroDettaglio == null) {
        break missingId;
      }

      id = R.id.btnInsolutiAgente;
      Button btnInsolutiAgente = ViewBindings.findChildViewById(rootView, id);
      if (btnInsolutiAgente == null) {
        break missingId;
      }

      id = R.id.btnInsolutiDettaglio;
      Button btnInsolutiDettaglio = ViewBindings.findChildViewById(rootView, id);
      if (btnInsolutiDettaglio == null) {
        break missingId;
      }

      id = R.id.insolutiLegaliContainer;
      LinearLayout insolutiLegaliContainer = ViewBindings.findChildViewById(rootView, id);
      if (insolutiLegaliContainer == null) {
        break missingId;
      }

      id = R.id.layoutAnnualBudgetHeader;
      LinearLayout layoutAnnualBudgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnualBudgetHeader == null) {
        break missingId;
      }

      id = R.id.layoutBudgets;
      LinearLayout layoutBudgets = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgets == null) {
        break missingId;
      }

      id = R.id.layoutClosedOrders;
      LinearLayout layoutClosedOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosedOrders == null) {
        break missingId;
      }

      id = R.id.layoutColumnsMonthBudget;
      LinearLayout layoutColumnsMonthBudget = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnsMonthBudget == null) {
        break missingId;
      }

      id = R.id.layoutCurrentMonthBudget;
      LinearLayout layoutCurrentMonthBudget = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentMonthBudget == null) {
        break missingId;
      }

      id = R.id.layoutDeltaBudget;
      LinearLayout layoutDeltaBudget = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeltaBudget == null) {
        break missingId;
      }

      id = R.id.layoutMonthSales;
      LinearLayout layoutMonthSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthSales == null) {
        break missingId;
      }

      id = R.id.layoutRiepilogoOrdini;
      LinearLayout layoutRiepilogoOrdini = ViewBindings.findChildViewById(rootView, id);
      if (layoutRiepilogoOrdini == null) {
        break missingId;
      }

      id = R.id.txtAnnualBudget;
      TextView txtAnnualBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnualBudget == null) {
        break missingId;
      }

      id = R.id.txtAnnualBudgetValue;
      TextView txtAnnualBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnualBudgetValue == null) {
        break missingId;
      }

      id = R.id.txtCurrentMonthBudget;
      TextView txtCurrentMonthBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonthBudget == null) {
        break missingId;
      }

      id = R.id.txtCurrentMonthBudgetValue;
      TextView txtCurrentMonthBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonthBudgetValue == null) {
        break missingId;
      }

      id = R.id.txtCurrentMonthDelta;
      TextView txtCurrentMonthDelta = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonthDelta == null) {
        break missingId;
      }

      id = R.id.txtCurrentMonthSalesValue;
      TextView txtCurrentMonthSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonthSalesValue == null) {
        break missingId;
      }

      id = R.id.txtDeltaBudget;
      TextView txtDeltaBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtDeltaBudget == null) {
        break missingId;
      }

      // Example: if the layout has no view with id txtFirstName, every earlier lookup succeeds and
      // id is left as R.id.txtFirstName. The break then jumps past the return, and the exception
      // message ends with that id's resource name, of the form <package>:id/txtFirstName.
      id = R.id.txtFirstName;
      TextView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtMonthBudget;
      TextView txtMonthBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthBudget == null) {
        break missingId;
      }

      id = R.id.txtMonthCumulative;
      TextView txtMonthCumulative = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthCumulative == null) {
        break missingId;
      }

      id = R.id.txtMonthCustomers;
      TextView txtMonthCustomers = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthCustomers == null) {
        break missingId;
      }

      id = R.id.txtMonthSales;
      TextView txtMonthSales = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthSales == null) {
        break missingId;
      }

      id = R.id.txtMonthTotal;
      TextView txtMonthTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthTotal == null) {
        break missingId;
      }

      id = R.id.txtProgMonthBudgetValue;
      TextView txtProgMonthBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProgMonthBudgetValue == null) {
        break missingId;
      }

      id = R.id.txtProgMonthDelta;
      TextView txtProgMonthDelta = ViewBindings.findChildViewById(rootView, id);
      if (txtProgMonthDelta == null) {
        break missingId;
      }

      id = R.id.txtProgMonthSalesValue;
      TextView txtProgMonthSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProgMonthSalesValue == null) {
        break missingId;
      }

      id = R.id.txtThisYearInvoiced;
      TextView txtThisYearInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (txtThisYearInvoiced == null) {
        break missingId;
      }

      id = R.id.txtTotInsoluti;
      TextView txtTotInsoluti = ViewBindings.findChildViewById(rootView, id);
      if (txtTotInsoluti == null) {
        break missingId;
      }

      id = R.id.txtTotInsolutiLegali;
      TextView txtTotInsolutiLegali = ViewBindings.findChildViewById(rootView, id);
      if (txtTotInsolutiLegali == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to LinearLayout assumes the
      // root view passed in is of that type.
      return new FragmentStatisticsBinding((LinearLayout) rootView, btnCedoleMensileDettaglio,
          btnFatturatoDettaglio, btnFatturatoGiornalieroDettaglio, btnInsolutiAgente,
          btnInsolutiDettaglio, insolutiLegaliContainer, layoutAnnualBudgetHeader, layoutBudgets,
          layoutClosedOrders, layoutColumnsMonthBudget, layoutCurrentMonthBudget,
          layoutDeltaBudget, layoutMonthSales, layoutRiepilogoOrdini, txtAnnualBudget,
          txtAnnualBudgetValue, txtCurrentMonthBudget, txtCurrentMonthBudgetValue,
          txtCurrentMonthDelta, txtCurrentMonthSalesValue, txtDeltaBudget, txtFirstName,
          txtLastName, txtMonthBudget, txtMonthCumulative, txtMonthCustomers, txtMonthSales,
          txtMonthTotal, txtProgMonthBudgetValue, txtProgMonthDelta, txtProgMonthSalesValue,
          txtThisYearInvoiced, txtTotInsoluti, txtTotInsolutiLegali, txtTotal);
    }
    // Turns the numeric id into its full resource name so the message shows a readable name
    // instead of a number. This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
