package app.config

import com.google.gson.annotations.SerializedName
import app.asset.AssetType

/**
 * navigation, consentForAnalyticsScreen and otherConfiguration are declared non-null, but Gson
 * does not enforce Kotlin nullability, so a missing key still yields null. A missing lastModified
 * or showSpecialbuyThemes reads as 0 or false. Keys such as asset_Types_List must match the JSON
 * spelling exactly.
 */
internal data class ConfigurationRuntimeEntity(
    @SerializedName("lastModified")
    val lastModifiedTimestamp: Long,

    @SerializedName("navigation")
    val navigation: List<NavigationItem>,

    @SerializedName("consentForAnalyticsScreen")
    val consentForAnalyticsScreen: ConsentForAnalyticsScreenEntity,

    @SerializedName("coreConfigurations")
    val coreConfiguration: CoreConfigurationEntity?,

    @SerializedName("otherConfiguration")
    val otherConfiguration: RuntimeOtherConfiguration,
    @SerializedName("ratingAndReviews")
    val ratingAndReviewConfiguration: RatingAndReviewConfig?,

    @SerializedName("showSpecialbuyThemes")
    val showSpecialbuyThemes: Boolean,
    @SerializedName("filters")
    val filters: ArrayList<Filter>?,
    @SerializedName("sortProduct")
    val sortProducts: ArrayList<SortProduct>?,
    @SerializedName("sortRecipe")
    val sortRecipes: ArrayList<SortRecipe>?,

    @SerializedName("walkthrough")
    val walkThroughMenuEntities: ArrayList<WalkThroughMenuEntity>?,
    @SerializedName("asset_Types_List")
    val assetTypes: ArrayList<AssetType>?,
    @SerializedName("mapRadiusConfig")
    val mapConfigurations: MapConfiguration?,

    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpgrade?,

    @SerializedName("rateapp")
    val rateAppEntity: RateAppData?,

    @SerializedName("multiLanguage")
    val multiLanguageEntity: MultiLanguage?,
    @SerializedName("oneTrustAllowList")
    val oneTrustAllowList: ArrayList<DomainEntity>?,

    @SerializedName("heroSliderConfig")
    val heroSliderConfig: HeroSliderConfig?,
    @SerializedName("mobileConfRuntimePinRedemption")
    val pinRedemptionConfiguration: PinRedemptionConfig?,
)
