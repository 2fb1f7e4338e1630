/*
 * Request object carrying one error text, which Gson writes under the JSON key errorstring.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ErrorReportRequest {

    @SerializedName("errorstring")
    @NonNull
    private String errorString;

    public ErrorReportRequest(@NonNull String errorString) {
        this.errorString = errorString;
    }
}
