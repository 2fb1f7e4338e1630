/*
 * Holds one weekday's store hours as read by Gson, with each field bound to its JSON key and left
 * null when the key is missing from the payload.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreWeekDayEntity(
        @SerializedName("closingTime")
        val closingTime: TimeEntity? = null,
        @SerializedName("openingTime")
        val openingTime: TimeEntity? = null,
        @SerializedName("closed")
        val closed: Boolean? = null,
        @SerializedName("weekDay")
        val weekDay: String? = null,
        @SerializedName("name")
        val name: String? = null
)
