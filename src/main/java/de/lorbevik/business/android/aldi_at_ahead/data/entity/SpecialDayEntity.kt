package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Opening hours of a store on one special day (a holiday): the date, whether the store opens, its
 * times, the day's name and a comment. All fields default to null.
 */
data class SpecialDayEntity(
        @SerializedName("date")
        val weekDay: String? = null,
        @SerializedName("open")
        val isOpen: Boolean? = null,
        @SerializedName("openingTime")
        val openingTime: TimeEntity? = null,
        @SerializedName("closingTime")
        val closingTime: TimeEntity? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("comment")
        val description: String? = null
)
