package app.config

import com.google.gson.annotations.SerializedName

/**
 * Feature switches of the runtime configuration. The nullable ones get their default in
 * AppConfigurationMapper when the key is missing.
 */
data class FeatureToggles(
    @SerializedName("themeConfigActivated") val isThemeConfigActivated: Boolean = false,
    @SerializedName("showStoreChecker") val isShowStoreChecker: Boolean = false,
    @SerializedName("showNorthChecker") val isShowNorthChecker: Boolean = false,
    @SerializedName("showAdjacentChecker") val isShowAdjacentChecker: Boolean = false,
    @SerializedName("customStockCheck") val isCustomStockCheck: Boolean = false,
    @SerializedName("showRecipes") val showRecipes: Boolean? = null,
    @SerializedName("themeSettings") val themeSettings: String? = null,
    @SerializedName("categorySettings") val categorySettings: String? = null,
    @SerializedName("loyaltySettings") val loyaltySettings: String? = null,
    @SerializedName("showPrices") val showPrices: Boolean? = null,
    @SerializedName("showOffers") val showOffers: Boolean? = null,
    @SerializedName("showShoppingList") val showShoppingList: Boolean? = null,
    @SerializedName("showOnlineShop") val showOnlineShop: Boolean? = null,
    @SerializedName("showStoreFinder") val showStoreFinder: Boolean? = null,
    @SerializedName("storeFinderMode") val storeFinderMode: String? = null,
    @SerializedName("showWishlist") val showWishlist: Boolean? = null,
    @SerializedName("showProductReviews") val showProductReviews: Boolean? = null,
    @SerializedName("homeLayout") val homeLayout: String? = null,
    @SerializedName("showNewsletter") val showNewsletter: Boolean? = null,
    @SerializedName("showPushNotifications") val showPushNotifications: Boolean? = null,
    @SerializedName("showLeaflet") val showLeaflet: Boolean? = null,
    @SerializedName("showZenneTix") val showZenneTix: Boolean? = null,
    @SerializedName("webCheckout") val webCheckout: Boolean? = null,
    @SerializedName("showCoupons") val showCoupons: Boolean? = null,
    @SerializedName("handleWebviewYearWheel") val handleWebviewYearWheel: Boolean? = null,
    @SerializedName("webviewOptions") val webviewOptions: WebviewOptions? = null,
    @SerializedName("webviewUserAgent") val webviewUserAgent: String? = null,
    @SerializedName("showInAppReview") val showInAppReview: Boolean? = null,
    @SerializedName("appTheme") val appTheme: String? = null,
    @SerializedName("showChatbot") val showChatbot: Boolean? = null
)
