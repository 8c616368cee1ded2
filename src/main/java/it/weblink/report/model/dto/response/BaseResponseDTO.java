/*
 * Response base carrying one status, serialized under the JSON key "Status" as one of
 * ResponseStatusEnum's names.
 */
package it.weblink.report.model.dto.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseDTO {

    @SerializedName("Status") public ResponseStatusEnum Status;

    public BaseResponseDTO(ResponseStatusEnum status) {
        this.Status = status;
    }

}
