package delivery

/**
 * The product block of the delivery-and-returns response. The backend sends it as an object of
 * keyed entries; DeliveryAndReturnsProductsEntityTypeAdapter flattens it into this list.
 */
data class DeliveryAndReturnsProducts(
    val items: List<DeliveryAndReturnsItem> = emptyList(),
)
