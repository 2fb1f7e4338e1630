package app.config

import assets.AssetType
import com.google.gson.annotations.SerializedName

/**
 * The shop section of the go-live configuration ("configurationGolive.shopConfiguration"): what a
 * guest may do, the basket and rating switches and the product document types. Every key may be
 * missing; ConfigurationModel supplies the defaults.
 */
data class ShopConfigurationEntity(
    @SerializedName("guestAllowed") val isGuestAllowed: Boolean? = null,
    @SerializedName("guestWishlistMaxItems") val guestWishlistMaxItems: Int? = null,
    @SerializedName("maxQuantity") val maxQuantity: String? = null,
    @SerializedName("basketEnabled") val isBasketEnabled: Boolean? = null,
    @SerializedName("ratingsEnabled") val isRatingsEnabled: Boolean? = null,
    @SerializedName("reviewEnabled") val isReviewEnabled: Boolean? = null,
    @SerializedName("deliveryEnabled") val isDeliveryEnabled: Boolean? = null,
    @SerializedName("pickupEnabled") val isPickupEnabled: Boolean? = null,
    @SerializedName("personalizationEnabled") val isPersonalizationEnabled: Boolean? = null,
    @SerializedName("assetTypes") val assetTypes: List<AssetType>? = null,
    @SerializedName("specialBuyModuleEnabled") val isSpecialBuyModuleEnabled: Boolean? = null,
    @SerializedName("dropShipModuleEnabled") val isDropShipModuleEnabled: Boolean? = null,
    @SerializedName("targetParams") val targetParams: String? = null,
    @SerializedName("regionEnabled") val isRegionEnabled: Boolean? = null,
    @SerializedName("coreRangeLabelEnabled") val isCoreRangeLabelEnabled: Boolean? = null,
    @SerializedName("specialBuyLabelEnabled") val isSpecialBuyLabelEnabled: Boolean? = null,
    @SerializedName("amendmentEnabled") val isAmendmentEnabled: Boolean? = null,
    @SerializedName("categoriesEnabled") val isCategoriesEnabled: Boolean? = null,
    @SerializedName("nutritionInfoEnabled") val isNutritionInfoEnabled: Boolean? = null,
    @SerializedName("additionalInfoText") val additionalInfoText: String? = null
)
