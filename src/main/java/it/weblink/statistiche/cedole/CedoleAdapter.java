/*
 * Supplies the rows of the cedole list. The whole result set is loaded once in the constructor.
 * Each row is drawn according to its "Type" value as a date header, a detail line with book,
 * target, reached and sales, or a total. Rows are display-only.
 */
package it.weblink.statistiche.cedole;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.ArrayList;

import model.statistics.ModelStatistics;

public class CedoleAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	private ArrayList<ContentValues> data;

	/**
	 * The data depends only on the constructor arguments, so a new filter needs a new adapter,
	 * which is what CedoleActivity creates.
	 */
	public CedoleAdapter(Context context, String dateFrom, String dateTo, String agentID, String cedolaID)
	{
		if (context != null)
		{
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			data = ModelStatistics.getCedoleDetail(context, dateFrom, dateTo, agentID, cedolaID);
		}
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Every row is disabled, so none can be clicked or selected.
		return false;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View cella;
		// The row kind comes from the "Type" key; only "date", "detail" and "total" produce a
		// cell.
		switch (data.get(position).getAsString("Type"))
		{
			case "date":
				cella = getViewDate(position, parent);
				break;
			case "detail":
				cella = getViewDetail(position, parent);
				break;
			case "total":
				cella = getViewTotal(position, parent);
				break;
			default:
				return null;
		}
		return cella;
	}

	private View getViewDate(int position, ViewGroup parent)
	{
		// Date headers reuse the daily revenue date cell layout.
		View cella = inflater.inflate(R.layout.cella_fatturato_giornaliero_data, parent, false);

		TextView lblDate = cella.findViewById(R.id.lblDate);
		lblDate.setText(data.get(position).getAsString("Date"));
		lblDate.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

		return cella;
	}

	private View getViewDetail(int position, ViewGroup parent)
	{
		View cella = inflater.inflate(R.layout.cella_cedole_dettagli, parent, false);

		TextView lblBook = cella.findViewById(R.id.lblBook);
		TextView lblTarget = cella.findViewById(R.id.lblTarget);
		TextView lblReached = cella.findViewById(R.id.lblReached);
		TextView lblFatturato = cella.findViewById(R.id.lblFatturato);

		// Values are shown as the model's strings, with no formatting here.
		lblBook.setText(data.get(position).getAsString("Book"));
		lblTarget.setText(data.get(position).getAsString("Target"));
		lblReached.setText(data.get(position).getAsString("Reached"));
		lblFatturato.setText(data.get(position).getAsString("Sales"));

		return cella;
	}

	private View getViewTotal(int position, ViewGroup parent)
	{
		View cella = inflater.inflate(R.layout.cella_cedole_totale, parent, false);

		TextView lblTot = cella.findViewById(R.id.lblTot);
		TextView txtTot = cella.findViewById(R.id.txtTot);

		// Only the total label gets the theme colour; the value keeps its layout style.
		lblTot.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		txtTot.setText(data.get(position).getAsString("Total"));

		return cella;
	}

}
