/*
 * Gson-mapped batch request: the JSON key "reports" carries the list of ReportDTO items, and two
 * int flags travel under the lower-case keys isTestMode and isSuperAgent.
 */
package it.weblink.report.model.dto.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportsDTO implements Serializable {

    @SerializedName("reports") @Expose public List<? extends ReportDTO> reportDTOS;
    @SerializedName("isTestMode") @Expose public int IsTestMode;
    @SerializedName("isSuperAgent") @Expose public int IsSuperAgent;

}
