/*
 * Package-private contract for report storage, implemented by BaseReportDataSource, covering
 * insert, listing, lookup by customer and product, and deletion.
 */
package it.weblink.report.service.dataSource;

import it.weblink.report.model.dto.db.ReportDto;

import java.util.ArrayList;

interface ReportDataSource {

        boolean existsDB();

        void setReport(ReportDto reportDto);

        ArrayList<ReportDto> getAllReports();

        ReportDto getReport(String customer, String description);

        void removeRowReport (String id);

        void clearDB();

    }
