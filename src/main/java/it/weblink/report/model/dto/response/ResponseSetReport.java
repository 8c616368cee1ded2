/*
 * Immutable pair of a status and a list of Report objects. The constructor keeps the given list
 * itself, so later changes the caller makes to that list show through getReports.
 */
package it.weblink.report.model.dto.response;

import it.weblink.report.model.Report;

import java.util.ArrayList;

public class ResponseSetReport {

    private final ResponseStatusEnum status;
    private final ArrayList<Report> reports;

    public ResponseSetReport (ResponseStatusEnum status, ArrayList<Report> reports) {
        this.status = status;
        this.reports = reports;
    }

    public ArrayList<Report> getReports() {
        return reports;
    }

    public ResponseStatusEnum getStatus() {
        return status;
    }

}
