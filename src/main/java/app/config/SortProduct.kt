/*
 * Gson maps one key and value pair from JSON.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Both default to null, so either may be missing.
 */
data class SortProduct(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
