/*
 * Response statuses whose JSON form under Gson is exactly the constant name, for example
 * "DATA_NOT_AVAILABLE".
 */
package it.weblink.report.model.dto.response;

import com.google.gson.annotations.SerializedName;

public enum ResponseStatusEnum {

    @SerializedName("UNDEFINED") UNDEFINED,
    @SerializedName("ERROR") ERROR,
    @SerializedName("OK") OK,
    @SerializedName("DATA_NOT_AVAILABLE") DATA_NOT_AVAILABLE,

}
