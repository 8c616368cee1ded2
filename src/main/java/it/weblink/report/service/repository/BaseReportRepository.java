package it.weblink.report.service.repository;

import it.weblink.report.model.Report;
import it.weblink.report.model.adapter.ReportAdapter;
import it.weblink.report.model.dto.db.ReportDto;
import it.weblink.report.service.dataSource.BaseReportDataSource;

import java.util.ArrayList;

/**
 * The visit reports of Report.db as Report objects.
 */
public class BaseReportRepository {

    private final BaseReportDataSource dataSource;
    /**
     * One mapper serves all conversions in both directions.
     */
    private final ReportAdapter.Mapper mapper = new ReportAdapter.Mapper();

    public BaseReportRepository(BaseReportDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** @return true if Report.db holds at least one report */
    public boolean existsDB() {
        return dataSource.existsDB();
    }

    /** @return false if the report could not be stored (e.g. kg per year is not a number) */
    public boolean addReport(Report report) {
        try {
            dataSource.setReport(mapper.ToEntity(report));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Replaces the stored report that has the same id. */
    public boolean updateReport(Report report) {
        // Mapping comes first, so a report that cannot be mapped leaves the stored row untouched.
        ReportDto reportDto;
        try {
            reportDto = mapper.ToEntity(report);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The old row is removed before the new one is added, so the id is not stored twice.
        dataSource.removeRowReport(report.getId());
        dataSource.setReport(reportDto);
        return true;
    }

    /** @return the report of the given customer and product, or null */
    public Report getReport(String customer, String product) {
        ReportDto reportDto = dataSource.getReport(customer, product);
        // No matching row gives null, without calling the mapper.
        return reportDto == null ? null : mapper.FromEntity(reportDto);
    }

    public ArrayList<Report> getAllReports() {
        ArrayList<Report> reports = new ArrayList<>();
        for (ReportDto reportDto : dataSource.getAllReports())
            reports.add(mapper.FromEntity(reportDto));
        return reports;
    }

    public void removeReport(String id) {
        dataSource.removeRowReport(id);
    }

    public void clearDB() {
        dataSource.clearDB();
    }
}
