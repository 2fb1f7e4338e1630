/*
 * Gson reads each JSON key named in @SerializedName into the matching property. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor; Gson can start from it,
 * and a key missing from the JSON then leaves null, or false for hasVariantsOrAdditionalServices.
 * The boxed numbers and flags keep an absent value as null rather than 0 or false. As a plain
 * class rather than a data class, two instances with equal fields are not equal, and there is no
 * copy().
 */
package item

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import product.Price
import productentity.Stock
import productmodel.PriceModel
import response.BadgeGroup

/**
 * One catalog item as the content service sends it inside carousels, relations and wish-list
 * entries: a product or a recipe, told apart by [type]. The recipe fields stay null for products.
 * [mboxID] is not part of the JSON: a carousel sets it to the target (mbox) id it was shown under.
 */
class ItemModel(
    @SerializedName("type") val type: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("averageRating") val averageRating: Double? = null,
    @SerializedName("ratingCount") val ratingCount: Int? = null,
    @SerializedName("cookingTime") val cookingTime: String? = null,
    @SerializedName("totalTime") val totalTime: String? = null,
    @SerializedName("servings") val servings: String? = null,
    @SerializedName("difficulty") val difficulty: String? = null,
    @SerializedName("badges") val badges: BadgeGroup? = null,
    // Product fields; they stay null (false) for recipes.
    @SerializedName("price") val price: Price? = null,
    @SerializedName("shortDescription") val shortDescription: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("stock") val stock: Stock? = null,
    @SerializedName("inStock") val inStock: Boolean? = null,
    @SerializedName("minOrderQuantity") val minOrderQuantity: Int? = null,
    @SerializedName("maxOrderQuantity") val maxOrderQuantity: Int? = null,
    @SerializedName("ancestorMaxOrderQuantity") val ancestorMaxOrderQuantity: Int? = null,
    @SerializedName("hasVariantsOrAdditionalServices") val hasVariantsOrAdditionalServices: Boolean = false,
    @SerializedName("approvalStatus") val approvalStatus: String? = null,
    @SerializedName("availabilityDate") val availabilityDate: LocalDateTime? = null,
    @SerializedName("saleStart") val saleStart: LocalDateTime? = null,
    @SerializedName("saleEnd") val saleEnd: LocalDateTime? = null,
    @SerializedName("pickupOnly") val pickupOnly: Boolean? = null,
    @SerializedName("deliveryOnly") val deliveryOnly: Boolean? = null,
    @SerializedName("marketingName") val marketingName: String? = null,
    @SerializedName("priceBadge") val priceBadge: PriceModel? = null,
    @SerializedName("ancestorProductMarketingName") val ancestorProductMarketingName: String? = null,
    @SerializedName("variantLongDescription") val variantLongDescription: String? = null,
    @SerializedName("energyRating") val energyRating: String? = null,
    @SerializedName("spectrum") val spectrum: String? = null,
    @SerializedName("returnable") val returnable: Boolean? = null,
    @SerializedName("taxable") val taxable: Boolean? = null,
    @SerializedName("isEnergyClassLegacy") val isEnergyClassLegacy: Boolean? = null,
    @SerializedName("energyLabelImage") val energyLabelImage: String? = null,
    @SerializedName("energyRatingSheetLink") val energyRatingSheetLink: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("departmentName") val departmentName: String? = null,
    @SerializedName("hasSubstitutes") val hasSubstitutes: Boolean? = null,
    @SerializedName("deepLink") val deepLink: String? = null,
    @SerializedName("genericProductCode") val genericProductCode: String? = null,
    @SerializedName("flagged") val flagged: Boolean? = null
) {
    // kotlin.jvm.Transient marks the backing field transient, and Gson skips transient fields by
    // default in both directions: a "mboxID" key in the JSON is ignored, and serialising the item
    // leaves the value out. It is the only var, so it is null after decoding and changes only when
    // code assigns it; the last assignment decides which id the item carries.
    @Transient
    var mboxID: String? = null
}
