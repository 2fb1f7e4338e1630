package app.config

import com.google.gson.annotations.SerializedName

/**
 * Missing keys read as false (or null for the optional ones).
 */
data class GoLiveFlags(
    @SerializedName("shopLive") val isShopLive: Boolean = false,
    @SerializedName("checkoutLive") val isCheckoutLive: Boolean = false,
    @SerializedName("registrationLive") val isRegistrationLive: Boolean = false,
    @SerializedName("accountLive") val isAccountLive: Boolean = false,
    @SerializedName("loyaltyLive") val isLoyaltyLive: Boolean = false,
    @SerializedName("wishlistLive") val isWishlistLive: Boolean = false,
    @SerializedName("recipesLive") val recipesLive: Boolean? = null,
    @SerializedName("couponsLive") val couponsLive: Boolean? = null,
    @SerializedName("leafletLive") val leafletLive: Boolean? = null
)
