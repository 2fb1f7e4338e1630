/*
 * Gson-mapped status body that keeps both the status code and the timestamp as raw strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Returns status_code exactly as Gson read it, with no parsing and no default applied here.
     */
    @NonNull
    public String getStatusCode() {
        return statusCode;
    }

    @NonNull
    public String getTimestamp() {
        return timestamp;
    }
}
