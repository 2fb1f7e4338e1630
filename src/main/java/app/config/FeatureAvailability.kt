/*
 * Gson reads one availability flag per feature from the JSON keys named in @SerializedName.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a non-null Boolean that defaults to false, so a key missing from the JSON reads as
 * unavailable.
 */
data class FeatureAvailability(
    @SerializedName("recipesAvailable") val isRecipesAvailable: Boolean = false,
    @SerializedName("couponsAvailable") val isCouponsAvailable: Boolean = false,
    @SerializedName("leafletAvailable") val isLeafletAvailable: Boolean = false,
    @SerializedName("shoppingListAvailable") val isShoppingListAvailable: Boolean = false,
    @SerializedName("storeFinderAvailable") val isStoreFinderAvailable: Boolean = false,
    @SerializedName("wishlistAvailable") val isWishlistAvailable: Boolean = false
)
