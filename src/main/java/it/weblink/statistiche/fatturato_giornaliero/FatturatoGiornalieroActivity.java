/*
 * Shows daily invoiced revenue for a date range and, for super agents, for a chosen agent.
 * onCreate first fills the range with the first day of the current month through today, then sets
 * the agent filter, then builds the list. Each pick from the date or agent picker writes the new
 * value into a field or text box and calls setAdater again. setAdater builds a new adapter that
 * queries its rows in its constructor, reading the dates straight from the text boxes and the
 * agent from agentID.
 */
package it.weblink.statistiche.fatturato_giornaliero;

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

public class FatturatoGiornalieroActivity extends AppCompatActivity implements DatePickerListener, ListPickerFragmentListener {

    //region Variables
    private String agentID;
    /**
     * The text of these boxes is the query input itself: setAdater passes whatever they hold to
     * the adapter as the date range.
     */
    private EditText edtTxtDataFrom;
    private EditText edtTxtDataTo;
    private EditText edtTxtAgent;
    private ListView list;
    //endregion

    //region Super methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatturato_giornaliero);

        // TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(R.string.fatturato_giornaliero);

        edtTxtDataFrom = (EditText) findViewById(R.id.edtTxtDataFrom);
        edtTxtDataTo = (EditText) findViewById(R.id.edtTxtDataTo);
        edtTxtAgent = (EditText) findViewById(R.id.edtTxtAgent);
        TextView lblRagioneSociale = (TextView) findViewById(R.id.lblRagioneSociale);
        TextView lblFatturato = (TextView) findViewById(R.id.lblFatturato);

        lblRagioneSociale.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblFatturato.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        // Must run before setAdater, because the adapter reads its date range from these text
        // boxes.
        setDateTexts();

        // Super agents start with the "all" filter and get a clickable agent picker. Other agents
        // never see the picker and are always filtered to their own code.
        if (AgentInfo.SUPERAGENT) {
            this.agentID = "all";
            edtTxtAgent.setText(getString(R.string.all));
            setPickerAgent();
        } else {
            findViewById(R.id.layoutAgentPicker).setVisibility(View.GONE);
            this.agentID = AgentInfo.CODE;
        }

        // The list must be assigned before setAdater, which sets the adapter on it.
        list = (ListView) findViewById(R.id.list);
        setAdater();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow enabled above, closes the screen.
        finish();
        return true;
    }
    //endregion

    //region Private methods
    private void setAdater() {
        // A new adapter is built on every call. Its constructor runs the query right away, so
        // getCount below already reflects the current filters.
        FatturatoGiornalieroAdapter adapter = new FatturatoGiornalieroAdapter(this, edtTxtDataFrom.getText().toString(), edtTxtDataTo.getText().toString(), this.agentID);
        list.setAdapter(adapter);

        // INVISIBLE rather than GONE keeps the label's space in the layout when there are rows.
        if (adapter.getCount() == 0)
            findViewById(R.id.lblNoContent).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.lblNoContent).setVisibility(View.INVISIBLE);
    }

    private void setDateTexts() {
        Calendar cal = Calendar.getInstance();
        edtTxtDataTo.setText(Procedure.getStringFromDate(cal.getTime(), "dd-MM-yyyy"));
        // Only the day is moved back. For example, if today is the 17th, "from" becomes the 1st of
        // the same month and year, and "to" stays on the 17th.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        edtTxtDataFrom.setText(Procedure.getStringFromDate(cal.getTime(), "dd-MM-yyyy"));

        edtTxtDataFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("from");
            }
        });

        edtTxtDataTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("to");
            }
        });
    }

    private void setPickerAgent() {
        // The agent list is loaded once, when the picker is set up, and every picker opened
        // afterwards reuses it.
        final ArrayList data = ModelStatistics.getDailyInvoicedAgents(this, true);
        edtTxtAgent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The "agent" tag comes back in onPickerSelected, which uses it to tell this
                // picker's results apart.
                ListPickerFragment.newInstance(FatturatoGiornalieroActivity.this, "agent", data, FatturatoGiornalieroActivity.this).show(getSupportFragmentManager(), null);
            }
        });
    }

    private void showDatePicker(String tag) {
        new DatePickerFragment();
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setListener(this, tag);
        datePicker.show(getFragmentManager(), null);
    }
    //endregion

    //region Listeners methods
    @Override
    public void onPickerDateSet(String theDate, String tag) {
        // The tags must match the strings passed in setDateTexts. A result with any other tag is
        // ignored, and no reload happens.
        if (tag.equals("from")) {
            edtTxtDataFrom.setText(theDate);
            setAdater();
        } else if (tag.equals("to")) {
            edtTxtDataTo.setText(theDate);
            setAdater();
        }
    }

    @Override
    public void onPickerSelected(String text, String ID, String tag, int index) {
        if (tag.equals("agent")) {
            edtTxtAgent.setText(text);
            // The picker row's ID becomes the agent filter, and its text is what the user sees.
            agentID = ID;
            setAdater();
        }
    }
    //endregion
}
