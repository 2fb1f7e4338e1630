package catalogdata

import com.google.gson.annotations.SerializedName

/**
 * A product attribute as the shop backend sends it; each field may be absent.
 */
data class CatalogAttributeResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
)
