package delivery

import com.google.gson.annotations.SerializedName

/**
 * One product entry of the delivery-and-returns response. Only JSON objects that carry
 * "delivery_qualifier_identifier" are read as such an entry (see
 * DeliveryAndReturnsProductsEntityTypeAdapter).
 */
data class DeliveryAndReturnsItem(
    @SerializedName(value = "delivery_qualifier_identifier", alternate = ["deliveryQualifierIdentifier"])
    val deliveryQualifierIdentifier: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("price")
    val price: String = "",
    @SerializedName(value = "image_url", alternate = ["imageUrl"])
    val imageUrl: String? = null,
    @SerializedName(value = "delivery_date", alternate = ["deliveryDate"])
    val deliveryDate: String? = null,
    @SerializedName(value = "return_date", alternate = ["returnDate"])
    val returnDate: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName(value = "product_code", alternate = ["productCode"])
    val productCode: String? = null,
)
