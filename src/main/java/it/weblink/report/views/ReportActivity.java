/*
 * Hosts one fragment container, which starts with the report form. The list fragment is swapped in
 * on the back stack, so Back returns to the form. The activity owns the repository over Report.db
 * and a ReportViewModel. The list fragment reaches both through its activity to read all reports,
 * delete one, or hand one to the view model to reopen. sendReports collects the unsent reports and
 * uploads them through DataService. On an OK answer it stores each one again with Sent set, then
 * runs a callback that the list uses to redraw.
 */
package it.weblink.report.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.firebase.databinding.ActionbarCustomViewReportBinding;
import it.weblink.firebase.databinding.ActivityListReportBinding;
import it.weblink.firebase.databinding.FragmentListReportBinding;
import it.weblink.firebase.databinding.ListitemReportBinding;
import it.weblink.report.model.Report;
import it.weblink.report.model.dto.response.ResponseStatusEnum;
import it.weblink.report.service.dataSource.BaseReportDataSource;
import it.weblink.report.service.repository.BaseReportRepository;
import it.weblink.report.service.restService.DataService;
import it.weblink.report.viewModel.ReportViewModel;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.ArrayList;

/**
 * Visit reports: the report form (FragmentReport) and, from the toolbar button, the list of the agent's reports in
 * Report.db (downloaded from the server when Report.db is empty). Reports not yet sent go to the server when the
 * activity starts and when the list opens. A tap on a report reopens it in the form; the bin deletes it.
 */
public class ReportActivity extends AppCompatActivity {

    /**
     * Obtained through ViewModelProvider for this activity. The list fragment uses this same
     * instance.
     */
    private ReportViewModel viewModel;
    private BaseReportRepository repository;
    /**
     * One DataService per activity. Each send gets its own LiveData from it.
     */
    private final DataService dataService = new DataService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListReportBinding binding = ActivityListReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbarListReport.getRoot();
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The Up arrow acts like Back, so while the list is showing it returns to the form.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActionbarCustomViewReportBinding actionBar = ActionbarCustomViewReportBinding.inflate(getLayoutInflater());
        actionBar.titleToolbarReport.setText(R.string.report);
        actionBar.btnOpenReports.setOnClickListener(v -> openReports());
        getSupportActionBar().setCustomView(actionBar.getRoot());

        // The repository must exist before sendReports below reads from it.
        repository = new BaseReportRepository(new BaseReportDataSource(new DataBaseHelper(this, "Report.db")));
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        viewModel.setContext(this);
        viewModel.ControlExistsDBReport();
        // Only on a fresh start. After a recreation the fragment manager restores the fragment
        // that was showing, and adding the form here would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_list_report, FragmentReport.newInstance()).commit();
        }
        // The upload at start needs nothing done afterwards, so the callback is empty.
        sendReports(() -> { });
    }

    private void openReports() {
        // Without this check, a second tap while the list is showing would push another copy onto
        // the back stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_list_report) instanceof ReportListFragment) return;
        // addToBackStack lets popBackStack or Back bring the form back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_list_report, new ReportListFragment()).addToBackStack(null).commit();
    }

    /** Sends the reports of Report.db not yet sent; when the server answers OK marks them sent and runs onSent. */
    private void sendReports(Runnable onSent) {
        ArrayList<Report> unsent = new ArrayList<>();
        for (Report report : repository.getAllReports())
            if (!report.getSent()) unsent.add(report);
        // With nothing to send there is no request and onSent does not run, so the list keeps what
        // its first refresh drew.
        if (unsent.isEmpty()) return;
        // observe ties the answer to this activity's lifecycle: if the activity is destroyed
        // first, the callback does not run.
        dataService.setReports(unsent).observe(this, response -> {
            // On a status other than OK nothing is marked, so the same reports are tried again the
            // next time the activity starts or the list opens.
            if (response.getStatus() != ResponseStatusEnum.OK) return;
            for (Report report : response.getReports()) {
                report.setSent(true);
                // updateReport deletes by id and inserts again. If mapping fails it returns false
                // before deleting, and the row stays as it was, still unsent.
                repository.updateReport(report);
            }
            // Runs once per answer, after every row is saved, so a refresh sees the new Sent
            // flags.
            onSent.run();
        });
    }

    /** The list of the reports in Report.db. */
    public static class ReportListFragment extends Fragment {

        /**
         * Set in onCreateView, before any refresh or row binding uses it.
         */
        private ReportActivity activity;
        private final ArrayList<Report> reports = new ArrayList<>();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            activity = (ReportActivity) requireActivity();
            FragmentListReportBinding binding = FragmentListReportBinding.inflate(inflater, container, false);
            binding.recyclerViewReport.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerViewReport.setAdapter(new ReportListAdapter());
            // Draws the stored reports at once, then again after a successful upload so the sent
            // boxes update.
            refresh(binding.recyclerViewReport);
            activity.sendReports(() -> refresh(binding.recyclerViewReport));
            return binding.getRoot();
        }

        private void refresh(RecyclerView list) {
            reports.clear();
            // The list is reloaded whole from Report.db each time.
            reports.addAll(activity.repository.getAllReports());
            list.getAdapter().notifyDataSetChanged();
        }

        private class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.Row> {

            class Row extends RecyclerView.ViewHolder {
                final ListitemReportBinding binding;

                Row(ListitemReportBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }
            }

            @NonNull
            @Override
            public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Row(ListitemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Row row, int position) {
                Report report = reports.get(position);
                row.binding.itemListReportId.setText(report.getId());
                row.binding.itemListReportCustomer.setText(report.getCustomer() + " - " + report.getProduct());
                row.binding.itemListReportDate.setText(report.getDate());
                row.binding.itemListReportIsSent.setImageResource(report.getSent()
                        ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                row.binding.getRoot().setOnClickListener(v -> {
                    // The report goes to the view model, and popping the list shows the form
                    // again.
                    activity.viewModel.reopenReport(report);
                    activity.getSupportFragmentManager().popBackStack();
                });
                row.binding.btnDeleteReport.setOnClickListener(v -> {
                    // Removes the report by id from Report.db. remove(report) then finds the
                    // captured object itself, since Report does not override equals, even if
                    // positions have shifted.
                    activity.repository.removeReport(report.getId());
                    reports.remove(report);
                    // Redraws every row, which binds the click listeners again at the new
                    // positions.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return reports.size();
            }
        }
    }
}
