package deliverymodel

/**
 * One ordered product with its delivery and return state.
 */
data class DeliveryAndReturnsItemModel(
    val name: String,
    val quantity: Int,
    val price: String,
    val imageUrl: String,
    val deliveryDate: String,
    val returnDate: String,
    val status: String,
    val productCode: String
)
