/*
 * Lets the user filter cedole details by date range, by cedola and, for superagents, by agent, and
 * lists the results through CedoleAdapter. The date fields default to the current month. Changing
 * a date reloads the cedola choices and resets the selection to the first one, while choosing an
 * agent or cedola only rebuilds the list. The agent and cedola codes live in fields, but every
 * refresh reads the dates straight from the text fields, so the text must be set before reloading.
 */
package it.weblink.statistiche.cedole;

import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.picker.DatePickerFragment;
import it.weblink.picker.DatePickerListener;
import it.weblink.picker.ListPickerFragment;
import it.weblink.picker.ListPickerFragmentListener;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import model.statistics.ModelStatistics;

/**
 * Receives both date picker and list picker callbacks, told apart by their string tags.
 */
public class CedoleActivity extends AppCompatActivity implements DatePickerListener, ListPickerFragmentListener
{

	private EditText edtTxtDataFrom;
	private EditText edtTxtDataTo;
	private EditText edtTxtAgent;
	private EditText edtTxtCedola;
	private ListView list;

	//Parametri comuni dialog list
	private String agentID, cedolaID;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cedole);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		setTitle(R.string.cedole);

		//Trovo i control
		edtTxtDataFrom = findViewById(R.id.edtTxtDataFrom);
		edtTxtDataTo = findViewById(R.id.edtTxtDataTo);
		edtTxtAgent = findViewById(R.id.edtTxtAgent);
		edtTxtCedola = findViewById(R.id.edtTxtCedola);
		final TextView lblBook = findViewById(R.id.lblBook);
		final TextView lblTarget = findViewById(R.id.lblTarget);
		final TextView lblReached = findViewById(R.id.lblReached);
		final TextView lblFatturato = findViewById(R.id.lblFatturato);

		lblBook.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		lblTarget.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		lblReached.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		lblFatturato.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
		list = findViewById(R.id.list);

		// Superagents start with the "all" agent code and can pick an agent. Other agents are
		// fixed to their own code, with the picker hidden.
		if (AgentInfo.SUPERAGENT)
		{
			agentID = "all";

			edtTxtAgent.setText(getString(R.string.all));
			setPickerAgent();
		}
		else
		{
			//Nascondo Agent se sono Agente
			View layoutAgentPicker = findViewById(R.id.layoutAgentPicker);
			layoutAgentPicker.setVisibility(View.GONE);

			//Prendo il codice
			agentID = AgentInfo.CODE;
		}

		//Setup controils
		setDateTexts();
		// Must run after setDateTexts, because the cedola choices are read from the date fields it
		// fills.
		setPickerCedole();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		finish();
		return true;
	}

	/**
	 * Builds a new adapter from the current fields on each call, then shows the no-content label
	 * when there are no rows. INVISIBLE keeps the label's space in the layout.
	 */
	private void setAdater()
	{
		CedoleAdapter adapter = new CedoleAdapter(this,
												  edtTxtDataFrom.getText().toString(),
												  edtTxtDataTo.getText().toString(),
												  agentID,
												  cedolaID);

		this.list.setAdapter(adapter);
		if (adapter.getCount() == 0)
			findViewById(R.id.lblNoContent).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.lblNoContent).setVisibility(View.INVISIBLE);
	}

	/**
	 * Agent choices are loaded once; the picker tagged "agent" reports back through
	 * onPickerSelected.
	 */
	private void setPickerAgent()
	{
		// Popola il list
		final ArrayList data = ModelStatistics.getCedoleAgents (this, true);

		edtTxtAgent.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ListPickerFragment pickerFragment = ListPickerFragment.newInstance(CedoleActivity.this, "agent", data, CedoleActivity.this);
				pickerFragment.show(getSupportFragmentManager(), null);
			}
		});
	}

	/**
	 * Reloads the cedola choices for the current dates and selects the first one, or clears the
	 * selection when there are none, then refreshes the list. The click listener is set again so
	 * that it captures the newly loaded list.
	 */
	private void setPickerCedole()
	{
		// Popola il list
		final ArrayList data = ModelStatistics.getCedole (this, edtTxtDataFrom.getText().toString(), edtTxtDataTo.getText().toString());
		if (data.size() > 0)
		{
			// Each choice carries its label under "testi" and its code under "valori".
			edtTxtCedola.setText(((ContentValues) data.get(0)).getAsString("testi"));
			cedolaID = ((ContentValues) data.get(0)).getAsString("valori");
		}
		else
		{
			edtTxtCedola.setText("");
			cedolaID = "";
		}

		setAdater();

		edtTxtCedola.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ListPickerFragment pickerFragment = ListPickerFragment.newInstance(CedoleActivity.this, "cedola", data, CedoleActivity.this);
				pickerFragment.show(getSupportFragmentManager(), null);
			}
		});
	}

	/**
	 * Sets the range to the whole current month. The last day is set first and day 1 second, both
	 * in the same month. For a 30-day month this gives a "to" date starting with 30- and a "from"
	 * date starting with 01-, both formatted dd-MM-yyyy.
	 */
	private void setDateTexts()
	{
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
		String fine = Procedure.getStringFromDate(cal.getTime(),"dd-MM-yyyy");

		cal.set(Calendar.DATE, 1);
		String inizio = Procedure.getStringFromDate(cal.getTime(),"dd-MM-yyyy");

		edtTxtDataTo.setText(fine);
		edtTxtDataFrom.setText(inizio);
		edtTxtDataFrom.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDatePicker("from");
			}
		});
		edtTxtDataTo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDatePicker("to");
			}
		});
	}

	private void showDatePicker(String tag)
	{
		DatePickerFragment dialog = new DatePickerFragment();
		dialog.setListener(this, tag);
		dialog.show(getFragmentManager(), null);
	}

	/**
	 * Either date change reloads the cedola choices, since they depend on the range, and this also
	 * resets the chosen cedola to the first one.
	 */
	@Override
	public void onPickerDateSet(String date, String tag)
	{

		if (tag.equals("from"))
		{
			edtTxtDataFrom.setText(date);
			setPickerCedole();
		}

		if (tag.equals("to"))
		{
			edtTxtDataTo.setText(date);
			setPickerCedole();
		}
	}

	/**
	 * Agent or cedola changes keep the date range and only rebuild the list with the new code.
	 */
	@Override
	public void onPickerSelected(String testo, String item_code, String tag, int pos)
	{
		if (tag.equals("agent"))
		{
			edtTxtAgent.setText(testo);
			agentID = item_code;
			setAdater();
		}

		if (tag.equals("cedola"))
		{
			edtTxtCedola.setText(testo);
			cedolaID = item_code;
			setAdater();
		}
	}

}
