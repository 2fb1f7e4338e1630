package itementity

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel
import product.Price
import product.VariantResponse
import productentity.Stock
import response.Asset

/**
 * A product's detail record as the shop backend sends it; every field may be absent.
 */
data class ProductDetailData(
    @SerializedName("name") val name: String?,
    @SerializedName("marketingName") val marketingName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Price?,
    @SerializedName("stock") val stock: Stock?,
    @SerializedName("variantOptions") val variantOptions: List<VariantResponse>?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("baseProduct") val baseProductCode: String?,
    @SerializedName("minOrderQuantity") val minOrderQuantity: Int,
    @SerializedName("maxOrderQuantity") val maxOrderQuantity: Int,
    @SerializedName("images") val images: List<Asset>?,
    @SerializedName("classifications") val classifications: List<AssetViewModel>?
)
