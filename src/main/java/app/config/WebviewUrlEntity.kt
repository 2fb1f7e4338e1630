package app.config

import com.google.gson.annotations.SerializedName

data class WebviewUrlEntity(
    @SerializedName("paymentPage")
    val paymentPage: String,

    @SerializedName("details")
    val details: String,

    @SerializedName("preferences")
    val preferences: String,

    @SerializedName("checkoutGuest")
    val checkoutGuest: String,

    @SerializedName("checkoutLoggedIn")
    val checkoutLoggedIn: String,

    @SerializedName("warrantyPortal")
    val warrantyPortal: String
)
