/*
 * Holds the basket summary with total units, total price, the item list and an amendment flag,
 * with value equality over those four fields. hashCode combines the same fields with the usual
 * multiplier of 31, so it stays consistent with equals.
 */
package app.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketItem

class BasketViewModel(
    private val totalUnits: Int,
    val totalPrice: String,
    val products: List<BasketItem>,
    private val amendmentMode: Boolean,
) {
  /**
   * Starts from amendmentMode and can only change inside the class; equals and hashCode use
   * amendmentMode, not this property.
   */
  var isAmendmentActive: Boolean = amendmentMode
    private set
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is BasketViewModel) return false
    val that = o
    if (totalUnits != that.totalUnits) return false
    if (totalPrice != that.totalPrice) return false
    return if (products != that.products) false else amendmentMode == that.amendmentMode
  }

  override fun hashCode(): Int {
    var result = totalUnits
    result = 31 * result + totalPrice.hashCode()
    result = 31 * result + products.hashCode()
    result = 31 * result + amendmentMode.hashCode()
    return result
  }

  override fun toString(): String {
    return "BasketViewModel(" +
        "totalUnits=" +
        totalUnits +
        ", totalPrice=" +
        totalPrice +
        ", products=" +
        products +
        ", amendmentMode=" +
        amendmentMode +
        ")"
  }
}
