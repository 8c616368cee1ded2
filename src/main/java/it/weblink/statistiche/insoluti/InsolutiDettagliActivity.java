/*
 * Searchable list of unpaid documents grouped by customer. A change in the search box cancels any
 * pending search and schedules a new one 500 ms later on searchHandler. The runnable fills
 * mUnpaids through ModelStatistics.getUnpaidDetail, then posts to the main looper to create or
 * refresh the RecyclerView adapter and hide the progress bar. searchHandler is bound to the looper
 * of the thread that creates the activity, the main thread, so the query runs there as well.
 */
package it.weblink.statistiche.insoluti;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.statistics.ModelStatistics;
import model.statistics.UnpaidModel;

public class InsolutiDettagliActivity extends AppCompatActivity implements TextWatcher {

    //region Variables
    private final Handler searchHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can cancel a search that is scheduled but has
     * not run yet.
     */
    private Runnable searchRunnable;
    private RecyclerView list;
    private InsolutiDettagliAdapter mAdapter;
    /**
     * The query results reach the adapter only through this list. The runnable passes it to
     * getUnpaidDetail and then hands the same list to the adapter.
     */
    private List<UnpaidModel> mUnpaids;
    private EditText edtSearch;
    private ProgressBar mProgressBar;
    //endregion

    //region Super methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insoluti_dettagli);

        // TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(R.string.insoluti);

        TextView lblNumberDoc = (TextView) findViewById(R.id.lblNumberDoc);
        TextView lblDate = (TextView) findViewById(R.id.lblDate);
        TextView lblDeadline = (TextView) findViewById(R.id.lblDeadline);
        TextView lblAmount = (TextView) findViewById(R.id.lblAmount);
        TextView lblAgent = (TextView) findViewById(R.id.lblAgent);

        mProgressBar = findViewById(R.id.progressBar);

        lblNumberDoc.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblDate.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblDeadline.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblAmount.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        lblAgent.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(this);

        // Only super agents see the agent column header.
        if(!AgentInfo.SUPERAGENT) {
            lblAgent.setVisibility(View.GONE);
        }

        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // The search text is read when the runnable runs, not when it is scheduled, so the
                // latest text is used.
                ModelStatistics.getUnpaidDetail(getApplicationContext(), edtSearch.getText().toString(), mUnpaids);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The first completed search creates and attaches the adapter, and later
                        // searches only give it the new list.
                        if (mAdapter == null) {
                            mAdapter = new InsolutiDettagliAdapter(InsolutiDettagliActivity.this, mUnpaids);
                            list.setAdapter(mAdapter);
                        } else
                            mAdapter.update(mUnpaids);

                        mProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        };

        // The runnable needs list, and the first run happens 500 ms after updateUnpaids, by which
        // time list is set.
        list = findViewById(R.id.list);
        list.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);

        mUnpaids = new ArrayList<>();

        // The first load uses the still-empty search box, which is the same case as clearing the
        // search.
        updateUnpaids();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
    //endregion

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty
    }

    //region Searchbar
    @Override
    public void afterTextChanged(Editable s) {
        // Lengths 1 to 4 do nothing. For example, "abc" keeps the current results, "abcde" runs a
        // search, and clearing the box to "" reloads with an empty filter.
        int numFirm = edtSearch.getText().toString().length();
        if (numFirm > 0 && numFirm < 5)
            return;

        // Cancels the pending search, so fast typing leads to one query 500 ms after the last
        // accepted change.
        searchHandler.removeCallbacks(searchRunnable);
        // A fresh list keeps results from earlier searches out of the next one.
        mUnpaids = new ArrayList<>();
        updateUnpaids();
    }

    private void updateUnpaids() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The progress bar appears right away, and the runnable hides it once the adapter has the
        // results.
        searchHandler.postDelayed(searchRunnable, 500);
    }
    //endregion
}
