package configuration

import app.config.ConfigurationGoLiveEntity
import app.config.CustomerInfo
import app.config.ForceUpgrade
import app.config.HeroSliderConfig
import app.config.MapConfiguration
import app.config.PinRedemptionConfig
import app.config.RateAppData
import app.config.ShopConfigurationEntity
import app.config.WebviewOptions
import assets.AssetType
import de.lorbevik.business.android.aldi_at_ahead.utils.Country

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
    val configurationVersion: String?
) {
    /**
     * The Android versions of the force-update entry, as the splash screen reads them: the forced
     * (immediate) update version as downtimeMessage, the soft (flexible) one as
     * temporaryErrorMessage. The splash offers the update while the app's version is not above.
     */
    val statusMessage: StatusMessage?
        get() = StatusMessage(forceUpgrade.forcedUpdateAndroid, forceUpgrade.softUpdateAndroid)

    /**
     * The newsletter settings of the go-live configuration, null when absent.
     */
    val newsletterConfig: CustomerInfo?
        get() = configurationGoLive?.newsLetterCheckBoxConfig

    /**
     * A tracking prompt is needed when the configuration carries an onboarding analytics prompt.
     */
    fun isFeatureEnabled(): Boolean = consentConfig.onboardingAnalyticsTitle.isNotEmpty()

    /**
     * Registration form rules. The stored configuration carries none of them yet, so they keep
     * these defaults (user name optional, the rules of the app's market) unless set.
     * userNameForPresenter: the user name field is required; hasPasswordRule: the user name field
     * may be left out; huMarket: the Hungarian password and user name rules apply, as they do in
     * this HU flavour (its country is "hu").
     */
    var userNameForPresenter: Boolean = false
    var hasPasswordRule: Boolean = false
    var huMarket: Boolean = "hu" == Country.COUNTRY_HU.get()

    /**
     * The configuration carries a walkthrough (runtime configuration "walkthrough" with at least
     * one menu); set by the configuration mapper, off until then.
     */
    var isWalkthroughEnabled: Boolean = false

    /**
     * The dietary needs UI is switched on. The stored configuration carries no such switch yet, so
     * it stays off unless set.
     */
    var dietaryNeedsUIEnabled: Boolean = false

    fun isDietaryNeedsUIEnabled(): Boolean = dietaryNeedsUIEnabled

    /** The shop section of the go-live configuration, null when the configuration has none. */
    private val shopConfiguration: ShopConfigurationEntity?
        get() = configurationGoLive?.shopConfiguration

    /**
     * Most entries a guest's shopping list may hold (configurationGolive.shopConfiguration.
     * guestWishlistMaxItems); unlimited when the configuration sets no limit.
     */
    val maxItems: Int
        get() = shopConfiguration?.guestWishlistMaxItems ?: Int.MAX_VALUE

    /** The guest wishlist limit under the name the list paging reads. */
    val totalCount: Int
        get() = maxItems

    /** A guest may use the shop without logging in; off unless configured. */
    val isGuestAllowed: Boolean
        get() = shopConfiguration?.isGuestAllowed ?: false

    /** Most pieces of one product a basket line may hold, as the product list request sends it; "" when not configured. */
    val maxQuantity: String
        get() = shopConfiguration?.maxQuantity ?: ""

    /** The basket can be used; follows the shop go-live flag unless configured. */
    val isBasketEnabled: Boolean
        get() = shopConfiguration?.isBasketEnabled ?: isShopLive

    /** Ratings are shown; follows the product review toggle unless configured. */
    val isRatingsEnabled: Boolean
        get() = shopConfiguration?.isRatingsEnabled ?: showProductReviews

    /** Written reviews are shown; follows the product review toggle unless configured. */
    val isReviewEnabled: Boolean
        get() = shopConfiguration?.isReviewEnabled ?: showProductReviews

    /** Home delivery can be chosen; follows the online shop toggle unless configured. */
    val isDeliveryEnabled: Boolean
        get() = shopConfiguration?.isDeliveryEnabled ?: showOnlineShop

    /** Store pickup can be chosen; follows the store finder toggle unless configured. */
    val isPickupEnabled: Boolean
        get() = shopConfiguration?.isPickupEnabled ?: showStoreFinder

    /** Personalised lists and recommendations; off unless configured. */
    val isPersonalizationEnabled: Boolean
        get() = shopConfiguration?.isPersonalizationEnabled ?: false

    /** The special-buy availability module on the product page; off unless configured. */
    val isSpecialBuyModuleEnabled: Boolean
        get() = shopConfiguration?.isSpecialBuyModuleEnabled ?: false

    /** The drop-ship availability module on the product page; off unless configured. */
    val isDropShipModuleEnabled: Boolean
        get() = shopConfiguration?.isDropShipModuleEnabled ?: false

    /**
     * The parameters of the recommendation (target) box on the details pages; "" when none are
     * configured, and then no recommendations are requested.
     */
    val targetParams: String
        get() = shopConfiguration?.targetParams ?: ""

    /** Whether recommendations are asked for per region (language); off unless configured. */
    val regionConfig: RegionConfig
        get() = RegionConfig(shopConfiguration?.isRegionEnabled ?: false)

    class RegionConfig(val isEnabled: Boolean)

    /** The product-class labels (core range, special buy) on the product page; off unless configured. */
    val isCoreRangeLabelEnabled: Boolean
        get() = shopConfiguration?.isCoreRangeLabelEnabled ?: false

    val isSpecialBuyLabelEnabled: Boolean
        get() = shopConfiguration?.isSpecialBuyLabelEnabled ?: false

    /** Orders may be amended after checkout; off unless configured. */
    val isAmendmentEnabled: Boolean
        get() = shopConfiguration?.isAmendmentEnabled ?: false

    /** The product page lists the product's categories; off unless configured. */
    val isCategoriesEnabled: Boolean
        get() = shopConfiguration?.isCategoriesEnabled ?: false

    /** The nutrition and general information section of the product page; off unless configured. */
    val isNutritionInfoEnabled: Boolean
        get() = shopConfiguration?.isNutritionInfoEnabled ?: false

    /**
     * The additional-information text of the product page, where "%s" stands for the product
     * code; null when not configured.
     */
    val additionalInfoText: String?
        get() = shopConfiguration?.additionalInfoText

    /** The feature switches grouped as the recipe list reads them. */
    val features: Features
        get() = Features(isPersonalizationEnabled)

    class Features(val isPersonalizationEnabled: Boolean)

    /** The configured product document types (key and name); empty when none are configured. */
    val assetTypes: ArrayList<AssetType>
        get() = ArrayList(shopConfiguration?.assetTypes.orEmpty())
}
