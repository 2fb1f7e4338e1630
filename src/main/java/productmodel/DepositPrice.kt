package productmodel

import app.store2.DepositInformation

/** The deposit charged with a product, with its price texts and comparison prices. */
data class DepositPrice(
    val currencySymbol: String?,
    val currencyIso: String,
    val formattedValue: String,
    val priceType: String,
    val unit: String?,
    val value: Double,
    val basePriceValue: Double,
    val basePriceFormatted: String,
    val comparisonDisplayPrice: String,
    val strikePriceFormatted: String,
    val comparisonPriceValue: Double,
    val depositInformation: DepositInformation
)
