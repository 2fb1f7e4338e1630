package viewmodels

import app.store2.ProductStock.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem

/**
 * One basket row of a product page: a variant of the shown product that is already in the basket,
 * with the quantity stepper state. Built by ItemMapper from the product details; the quantity,
 * stock flag, labels, price and limits are then kept up to date by ProductDetailsPresenter as the
 * basket changes.
 *
 * @param productCode code of the product in the basket
 * @param name title shown on the row
 * @param subtitle second line under the title
 * @param description optional third line; null when the product has no separate title
 * @param priceLabel label of the price the row is charged at
 * @param productItems the chosen additional services (promotions) of the row
 * @param maximumOrder largest quantity that can be ordered
 * @param stepQuantity quantity added or removed by one step
 * @param productPrice unit price
 * @param stockStatus stock state of the product
 * @param isRestricted whether the product carries a restriction notice (age, quantity)
 * @param availabilityLabel the restriction or availability notice, if any
 * @param basketTotal formatted total of the row
 * @param minimumOrder smallest quantity that can be ordered
 */
class ProductInBasket(
    val productCode: String,
    val name: String?,
    val subtitle: String?,
    val description: String?,
    val priceLabel: String,
    var productItems: List<ProductItem>,
    val maximumOrder: Int,
    val stepQuantity: Int,
    var productPrice: Double,
    val stockStatus: StockStatus,
    val isRestricted: Boolean,
    var availabilityLabel: String?,
    var basketTotal: String,
    var minimumOrder: Int
) {

    /** Same as [productCode]; the name the shared listing helpers use. */
    val code: String
        get() = productCode

    /** The quantity in the basket; the mappers hand it in as [stepQuantity]. */
    var quantity: Int = stepQuantity

    /** False once the quantity has reached the stock level. */
    var hasStock: Boolean = true

    /** Largest quantity the stock allows; no limit until the basket reports one. */
    var stockLevel: Int = Int.MAX_VALUE

    /** Limit the basket sets for this product; 0 when there is none. */
    var basketLimit: Int = 0

    /** A row with services or a restriction cannot have its quantity typed in. */
    val isQuantityLocked: Boolean
        get() = productItems.isNotEmpty() || isRestricted

    fun hasProductItems(): Boolean = productItems.isNotEmpty()
}
