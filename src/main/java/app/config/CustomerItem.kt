package app.config

import com.google.gson.annotations.SerializedName

/**
 * One newsletter preference: its preference code, which the preference updates send as [value].
 */
data class CustomerItem(
    @SerializedName("code") val code: String? = null
) {
    val value: String?
        get() = code
}
