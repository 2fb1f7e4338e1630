package app.config

import com.google.gson.annotations.SerializedName

/**
 * One newsletter preference: its preference code and label.
 */
data class CustomerItem(
    @SerializedName("code") val code: String? = null,
    @SerializedName("value") val value: String? = null
)
