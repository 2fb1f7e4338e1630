/*
 * Holds the delivery-and-returns texts and links; unlike DeliveryAndReturnsDetails, every field is
 * non-null.
 */
package deliverymodel

data class DeliveryAndReturnsDetailsModel(
    val title: String,
    val deliveryText: String,
    val returnsText: String,
    val deliveryLink: String,
    val returnsLink: String
)
