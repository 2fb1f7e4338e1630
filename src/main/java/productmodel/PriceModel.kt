package productmodel

import app.store2.DepositInformation

/**
 * A product's price as the app shows it: the amount and its texts, the tier prices, the sub-line
 * texts (base price unit, unit price, rebate, title, package information, fig-leaf amount and
 * percentage), the deposit and the legal text.
 */
data class PriceModel(
    val currencyIso: String?,
    val currencySymbol: String,
    val formattedValue: String,
    val priceType: String,
    val priceLabel: String?,
    val value: Double,
    val tierPrices: List<*>,
    val isPromotion: Boolean,
    val validityText: String,
    val basePriceUnit: List<String>,
    val oldPrice: String,
    val unitPriceUnit: String,
    val sublinePrice: String,
    val rebate: String,
    val title: String,
    val packageInformation: String,
    val depositInformation: DepositInformation,
    val sublineBaseUnit: List<String>,
    val figleafAmount: List<String>,
    val figleafPercentage: List<String>,
    val legalText: String
) {
    companion object {
        /** No price known. */
        @JvmField
        val EMPTY = PriceModel(
            "", "", "", "", "", 0.0, emptyList<Any>(), false, "", emptyList(), "", "", "",
            "", "", "", DepositInformation.EMPTY, emptyList(), emptyList(), emptyList(), ""
        )
    }
}
