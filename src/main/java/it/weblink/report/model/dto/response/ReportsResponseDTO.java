/*
 * Response that adds a list of ReportDTO under the JSON key "reports" to the inherited Status; the
 * constructor sets both once.
 */
package it.weblink.report.model.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.weblink.report.model.dto.request.ReportDTO;

import java.util.List;

public class ReportsResponseDTO extends BaseResponseDTO {

    @SerializedName("reports") @Expose public List<ReportDTO> Reports;

    public ReportsResponseDTO(ResponseStatusEnum status, List<ReportDTO> reports) {
        super(status);
        this.Reports = reports;
    }

}
