package deliverymodel

/**
 * The delivery-and-returns content: its texts and links, the items concerned and a headline.
 */
data class DeliveryAndReturnsModel(
    val details: DeliveryAndReturnsDetailsModel,
    val items: List<DeliveryAndReturnsItemModel>,
    val headline: String?
)
