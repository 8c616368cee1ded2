/*
 * Shows unpaid amounts grouped by agent. The column headers get the theme colour, the overall
 * total comes from ModelStatistics for the non-legal unpaid type, and the rows come from
 * InsolutiAgenteAdapter. Everything is loaded once in onCreate and never refreshed while the
 * screen is open.
 */
package it.weblink.statistiche.insoluti;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.Objects;

import model.statistics.ModelStatistics;

public class InsolutiAgenteActivity extends AppCompatActivity {

    //region Super methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insoluti_agente);

        // TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(R.string.insoluti_agente);

        TextView lblCode = (TextView) findViewById(R.id.lblCode);
        TextView lblName = (TextView) findViewById(R.id.lblName);
        TextView lblRemaining = (TextView) findViewById(R.id.lblRemaining);

        lblCode.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblName.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblRemaining.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        //region Total
        TextView lblTot = (TextView) findViewById(R.id.lblTot);
        lblTot.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        TextView txtTot = (TextView) findViewById(R.id.txtTot);
        // The total is shown as the string ModelStatistics returns, for the notLegalUnpaid
        // category only.
        txtTot.setText(ModelStatistics.getUnpaid(this, ModelStatistics.UnpaidType.notLegalUnpaid));
        //endregion

        ListView list = (ListView) findViewById(R.id.list);
        // The adapter queries its rows in its constructor, so this line is what loads the
        // per-agent list.
        list.setAdapter(new InsolutiAgenteAdapter(InsolutiAgenteActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return true;
    }
    //endregion
}
