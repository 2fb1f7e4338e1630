package configuration

import app.config.ConfigurationGoLiveEntity
import app.config.CustomerInfo
import app.config.ForceUpgrade
import app.config.HeroSliderConfig
import app.config.MapConfiguration
import app.config.PinRedemptionConfig
import app.config.RateAppData
import app.config.WebviewOptions

/**
 * The app configuration as the app uses it, built by AppConfigurationMapper from the stored or
 * fetched configuration. The constructor order is the mapper's argument order.
 */
class ConfigurationModel(
    val items: List<CartItem>,
    val consentConfig: AnalyticsScreen,
    val isShopLive: Boolean,
    val periodLegalInMonths: Int,
    val showRecipes: Boolean,
    val isCheckoutLive: Boolean,
    val isRegistrationLive: Boolean,
    val isAccountLive: Boolean,
    val isLoyaltyLive: Boolean,
    val baseUrl: String?,
    val paymentPageUrl: String?,
    val detailsUrl: String?,
    val preferencesUrl: String?,
    val checkoutGuestUrl: String?,
    val checkoutLoggedinUrl: String?,
    val warrantyPortal: String?,
    val configurationGoLive: ConfigurationGoLiveEntity?,
    val isThemeConfigActivated: Boolean,
    val entries: List<String>,
    val mapConfiguration: MapConfiguration,
    val themeSettings: String?,
    val categorySettings: String?,
    val loyaltySettings: String?,
    val showPrices: Boolean,
    val showOffers: Boolean,
    val showShoppingList: Boolean,
    val isWishlistLive: Boolean,
    val showOnlineShop: Boolean,
    val showStoreChecker: Boolean,
    val showNorthChecker: Boolean,
    val showAdjacentChecker: Boolean,
    val recipesLive: Boolean,
    val forceUpgrade: ForceUpgrade,
    val rateAppData: RateAppData,
    val showStoreFinder: Boolean,
    val storeFinderMode: String,
    val isCustomStockCheck: Boolean,
    val couponsLive: Boolean,
    val leafletLive: Boolean,
    val showWishlist: Boolean,
    val showProductReviews: Boolean,
    val appConfig: MultiLanguageModel,
    val recipesAvailable: Boolean,
    val homeLayout: String?,
    val showNewsletter: Boolean,
    val showPushNotifications: Boolean,
    val couponsAvailable: Boolean,
    val leafletAvailable: Boolean,
    val shoppingListAvailable: Boolean,
    val storeFinderAvailable: Boolean,
    val wishlistAvailable: Boolean,
    val showLeaflet: Boolean,
    val showZenneTix: Boolean,
    val webCheckout: Boolean,
    val showCoupons: Boolean,
    val handleWebviewYearWheel: Boolean,
    val webViewOptions: WebviewOptions,
    val webviewUserAgent: String,
    val showInAppReview: Boolean,
    val appTheme: String,
    val allowedUrlRules: List<AllowedUrlRule>,
    val showChatbot: Boolean,
    val heroSliderConfig: HeroSliderConfig,
    val pinRedemptionConfig: PinRedemptionConfig,
    val configurationVersion: String?,
    val statusMessage: StatusMessage?
) {
    /**
     * The newsletter settings of the go-live configuration, null when absent.
     */
    val newsletterConfig: CustomerInfo?
        get() = configurationGoLive?.newsLetterCheckBoxConfig

    /**
     * A tracking prompt is needed when the configuration carries an onboarding analytics prompt.
     */
    fun isFeatureEnabled(): Boolean = consentConfig.onboardingAnalyticsTitle.isNotEmpty()
}
