package delivery

/**
 * The delivery-and-returns response: its texts and links, the product block (flattened by
 * DeliveryAndReturnsProductsEntityTypeAdapter), a headline and the user id it was read for.
 */
data class DeliveryAndReturnsResponse(
    val details: DeliveryAndReturnsDetails = DeliveryAndReturnsDetails(),
    val products: DeliveryAndReturnsProducts? = null,
    val headline: String? = null,
    val userId: String? = null,
)
