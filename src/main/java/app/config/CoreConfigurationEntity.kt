/*
 * Groups the base URL and web view URL settings read from JSON.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class CoreConfigurationEntity(
    @SerializedName("baseUrls")
    var baseUrlConfiguration: BaseUrlEntity?,
    @SerializedName("webViewUrls")
    var paymentUrls: WebviewUrlEntity?
)
