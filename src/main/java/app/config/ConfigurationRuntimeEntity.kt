package app.config

import com.google.gson.annotations.SerializedName

/**
 * The runtime part of the app configuration. Gson does not enforce Kotlin nullability, so every
 * section is declared nullable; a missing lastModified reads as 0. Keys must match the JSON
 * spelling exactly.
 */
data class ConfigurationRuntimeEntity(
    @SerializedName("lastModified")
    val lastModifiedTimestamp: Long = 0,

    @SerializedName("configurationVersion")
    val configurationVersion: String? = null,

    @SerializedName("navigation")
    val navigation: List<NavigationItem>? = null,

    @SerializedName("consentForAnalyticsScreen")
    val consentForAnalyticsScreen: ConsentForAnalyticsScreenEntity? = null,

    @SerializedName("coreConfigurations")
    val urlConfiguration: CoreConfigurationEntity? = null,

    @SerializedName("featureToggles")
    val featureToggles: FeatureToggles? = null,

    @SerializedName("featureAvailability")
    val featureAvailability: FeatureAvailability? = null,

    @SerializedName("entries")
    val entries: List<String>? = null,

    @SerializedName("filters")
    val filters: ArrayList<Filter>? = null,

    @SerializedName("sortProduct")
    val sortProducts: ArrayList<SortProduct>? = null,

    @SerializedName("sortRecipe")
    val sortRecipes: ArrayList<SortRecipe>? = null,

    @SerializedName("walkthrough")
    val walkThroughMenus: ArrayList<WalkThroughMenuEntity>? = null,

    @SerializedName("mapRadiusConfig")
    val mapConfiguration: MapConfiguration? = null,

    @SerializedName("forceUpdate")
    val forceUpgrade: ForceUpgrade? = null,

    @SerializedName("rateapp")
    val rateAppData: RateAppData? = null,

    @SerializedName("multiLanguage")
    val multiLanguage: MultiLanguage? = null,

    @SerializedName("oneTrustAllowList")
    val domains: ArrayList<DomainEntity>? = null,

    @SerializedName("heroSliderConfig")
    val heroSliderConfig: HeroSliderConfig? = null,

    @SerializedName("mobileConfRuntimePinRedemption")
    val pinRedemptionConfig: PinRedemptionConfig? = null,
)
