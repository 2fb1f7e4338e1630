package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/** One keyed item, e.g. a store's service: its key (the badge) and its display value. */
data class KeyedEntity(
        @SerializedName("key")
        val key: String = "",
        @SerializedName("value")
        val value: String? = null
)
