package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A time of day as the backend sends it in opening hours: the text shown ("07:00") and its hour
 * and minute. Any of them may be missing.
 */
data class TimeEntity(
        @SerializedName("formattedHour")
        val value: String? = null,
        @SerializedName("hour")
        val hour: Int? = null,
        @SerializedName("minute")
        val minute: Int? = null
)
