/*
 * Pairs a filter code with its label, mapped from snake_case JSON keys.
 */
package app.config

import com.google.gson.annotations.SerializedName

 data class Filter(
    @SerializedName("filter_code")
    var filterCode: String,
    @SerializedName("filter_label")
    var filterLabel: String
)
