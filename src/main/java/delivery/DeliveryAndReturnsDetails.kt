package delivery

/**
 * The texts and links of the delivery-and-returns information; any of them may be absent.
 */
data class DeliveryAndReturnsDetails(
    val title: String? = null,
    val deliveryText: String? = null,
    val returnsText: String? = null,
    val deliveryLink: String? = null,
    val returnsLink: String? = null,
)
