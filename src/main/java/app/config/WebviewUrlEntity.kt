/*
 * Gson model of six web view addresses: payment, details, preferences, guest and logged-in
 * checkout, and the warranty portal, each mapped from its JSON key.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class WebviewUrlEntity(
    @SerializedName("paymentPage")
    val paymentPageUrl: String,

    @SerializedName("details")
    val detailsUrl: String,

    @SerializedName("preferences")
    val preferencesUrl: String,

    @SerializedName("checkoutGuest")
    val checkoutGuestUrl: String,

    @SerializedName("checkoutLoggedIn")
    val checkoutLoggedinUrl: String,

    @SerializedName("warrantyPortal")
    val warrantyPortal: String
)
