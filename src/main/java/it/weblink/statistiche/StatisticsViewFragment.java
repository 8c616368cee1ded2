/*
 * Builds the agent statistics summary when the view is created: agent name, yearly and monthly
 * invoicing, monthly customers and unpaid totals, all read through ModelStatistics, plus an
 * optional sales budget block. Five buttons share one click handler, which sets the shared
 * refresh-off flag and opens the matching detail screen. Which rows appear depends on boolean
 * resources and on whether the agent is a superagent, so one layout serves several configurations.
 */
package it.weblink.statistiche;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.statistiche.cedole.CedoleActivity;
import it.weblink.statistiche.fatturato_giornaliero.FatturatoGiornalieroActivity;
import it.weblink.statistiche.insoluti.InsolutiAgenteActivity;
import it.weblink.statistiche.insoluti.InsolutiDettagliActivity;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.util.Calendar;

import model.statistics.ModelStatistics;

public class StatisticsViewFragment extends Fragment implements View.OnClickListener
{
	/**
	 * Kept as fields so onClick can tell by reference which button fired.
	 */
	private Button btnFatturatoDettaglio, btnFatturatoGiornalieroDettaglio, btnCedoleMensileDettaglio;
	private Button btnInsolutiDettaglio, btnInsolutiAgente;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_statistics, container, false);
		TextView txtFirstName = view.findViewById(R.id.txtFirstName);
		TextView txtLastName = view.findViewById(R.id.txtLastName);
		LinearLayout linearLayout = view.findViewById(R.id.layoutRiepilogoOrdini);
		TextView txtMonthTotal = view.findViewById(R.id.txtMonthTotal);
		TextView txtMonthCustomers = view.findViewById(R.id.txtMonthCustomers);
		TextView txtThisYearInvoice = view.findViewById(R.id.txtThisYearInvoiced);
		TextView txtTotInsoluti = view.findViewById(R.id.txtTotInsoluti);
		TextView txtTotInsolutiLegali = view.findViewById(R.id.txtTotInsolutiLegali);

		linearLayout.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
		txtFirstName.setText(AgentInfo.NAME);
		txtLastName.setText(AgentInfo.SURNAME);
		// The year figure gets the localized this-year suffix; the other figures are shown as
		// returned.
		txtThisYearInvoice.setText(ModelStatistics.getThisYearInvoiced(requireActivity()) + " " + getString(R.string.this_year));
		txtMonthTotal.setText(ModelStatistics.getMonthlyInvoiced(getActivity()));
		txtMonthCustomers.setText(ModelStatistics.getMonthlyCustomers(getActivity()));
		txtTotInsoluti.setText(ModelStatistics.getUnpaid(getContext(), ModelStatistics.UnpaidType.notLegalUnpaid));
		// The legal unpaid row is shown only when insolutoLegale is true. Otherwise both the value
		// and its container are hidden, so no empty row is left.
		if (requireContext().getResources().getBoolean(R.bool.insolutoLegale))
			txtTotInsolutiLegali.setText(ModelStatistics.getUnpaid(getContext(), ModelStatistics.UnpaidType.legalUnpaid));
		else
		{
			txtTotInsolutiLegali.setVisibility(View.GONE);
			view.findViewById(R.id.insolutiLegaliContainer).setVisibility(View.GONE);
		}
			

		btnFatturatoDettaglio = view.findViewById(R.id.btnFatturatoDettaglio);
		btnFatturatoGiornalieroDettaglio = view.findViewById(R.id.btnFatturatoGiornalieroDettaglio);
		btnCedoleMensileDettaglio = view.findViewById(R.id.btnCedoleMensileDettaglio);
		btnInsolutiDettaglio = view.findViewById(R.id.btnInsolutiDettaglio);
		btnInsolutiAgente = view.findViewById(R.id.btnInsolutiAgente);

		btnFatturatoDettaglio.setOnClickListener(this);
		btnFatturatoGiornalieroDettaglio.setOnClickListener(this);
		btnCedoleMensileDettaglio.setOnClickListener(this);
		btnInsolutiDettaglio.setOnClickListener(this);
		btnInsolutiAgente.setOnClickListener(this);

		btnFatturatoDettaglio.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		btnFatturatoGiornalieroDettaglio.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		btnCedoleMensileDettaglio.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		btnInsolutiDettaglio.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		btnInsolutiAgente.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

		// The per-agent unpaid screen can be reached only by superagents.
		if (AgentInfo.SUPERAGENT)
			btnInsolutiAgente.setVisibility(View.VISIBLE);
		else
			btnInsolutiAgente.setVisibility(View.GONE);

		// The budget block is filled only when show_agent_sales_budget is true; otherwise its
		// views keep whatever the layout holds.
		if (getResources().getBoolean(R.bool.show_agent_sales_budget))
		{
			TextView txtAnnualBudget = view.findViewById(R.id.txtAnnualBudget);
			TextView txtAnnualBudgetValue = view.findViewById(R.id.txtAnnualBudgetValue);
			TextView txtCurrentMonthBudgetValue = view.findViewById(R.id.txtCurrentMonthBudgetValue);
			TextView txtCurrentYearBudgetValue = view.findViewById(R.id.txtProgMonthBudgetValue);
			TextView txtCurrentMonthSalesValue = view.findViewById(R.id.txtCurrentMonthSalesValue);
			TextView txtCurrentYearSalesValue = view.findViewById(R.id.txtProgMonthSalesValue);
			TextView txtCurrentMonthDelta = view.findViewById(R.id.txtCurrentMonthDelta);
			TextView txtCurrentYearDelta = view.findViewById(R.id.txtProgMonthDelta);

			Calendar calendar = Calendar.getInstance();
			int currentYear = calendar.get(Calendar.YEAR);

			// Appends the current year and a colon to the label text from the layout. The view is
			// inflated fresh on each call, so the suffix is not added twice.
			txtAnnualBudget.setText(txtAnnualBudget.getText().toString() + " " + currentYear + ":");
			String strAnnualBudget = ModelStatistics.getAnnualAgentBudget(getActivity());
			String strMonthBudget = ModelStatistics.getCurrentMonthAgentBudget(getActivity());
			String strYearBudget = ModelStatistics.getCumulativeAgentBudget(getActivity());

			String strDeltaMonth = ModelStatistics.getBudgetMonthDelta(getActivity());
			String strDeltaYear = ModelStatistics.getCumulativeMonthBudgetDelta(getActivity());

			// Cumulative sales come back as a number and are formatted here, while the budget and
			// delta values already arrive as strings.
			double currentYearSales = ModelStatistics.getCumulativeMonthlySales(getActivity());
			String strCurrYearSales = Procedure.formatNumberDecimalAndThousand(currentYearSales, false);

			// Budget values and cumulative sales get a trailing euro sign here; current month
			// sales and the deltas are shown as the model returns them.
			txtAnnualBudgetValue.setText(strAnnualBudget + " \u20AC");
			txtCurrentMonthBudgetValue.setText(strMonthBudget + " \u20AC");
			txtCurrentYearBudgetValue.setText(strYearBudget + " \u20AC");

			// Current month sales reuse the same value shown in the summary above.
			txtCurrentMonthSalesValue.setText(ModelStatistics.getMonthlyInvoiced(getActivity()));
			txtCurrentYearSalesValue.setText(strCurrYearSales + " \u20AC");

			txtCurrentMonthDelta.setText(strDeltaMonth);
			txtCurrentYearDelta.setText(strDeltaYear);
		}

		return view;
	}

    /**
     * The refresh-off flag is set on each click, before the target screen starts.
     */
    @Override
    public void onClick(View v)
    {
		//Disattivo il refresh
		SharedData.disattivaRefresh = true;

		// Compares view references, so each listener registered above must be tested here through
		// the same field.
		if (v == btnFatturatoDettaglio)
		{
			// No extras are passed, so the dashboard covers all customers.
			Intent intent = new Intent(getActivity(), DashboardFatturatoActivity.class);
			startActivity(intent);
		}
        else if (v == btnFatturatoGiornalieroDettaglio)
        {
			Intent intent = new Intent(getActivity(), FatturatoGiornalieroActivity.class);
			startActivity(intent);
        }
		else if (v == btnCedoleMensileDettaglio)
		{
			Intent intent = new Intent(getActivity(), CedoleActivity.class);
			startActivity(intent);
		}
		else if (v == btnInsolutiDettaglio)
        {
			Intent intent = new Intent(getActivity(), InsolutiDettagliActivity.class);
			startActivity(intent);
        }
		else if (v == btnInsolutiAgente)
        {
			// This branch can only be reached by superagents, since the button is hidden for
			// everyone else.
			Intent intent = new Intent(getActivity(), InsolutiAgenteActivity.class);
			startActivity(intent);
        }
    }
}
