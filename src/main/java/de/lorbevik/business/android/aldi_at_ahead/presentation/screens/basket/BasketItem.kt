package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.basket.BasketProductAdditionalServiceViewModel
import app.basket.BasketProductViewModel

/**
 * One row of the basket list: a single product or a group of variants of one generic product.
 */
abstract class BasketItem(
    val code: String,
    val productNumber: String?,
    val quantity: Int,
    val additionalServices: MutableList<BasketProductAdditionalServiceViewModel>
) {

    /**
     * A group of variants: the code is the generic product code they share, the quantity is the
     * sum of their quantities. A group has no additional services of its own.
     */
    constructor(products: List<BasketProductViewModel>) : this(
        products.firstOrNull()?.genericProductCode.orEmpty(),
        products.firstOrNull()?.productNumber,
        products.sumOf { it.quantity },
        mutableListOf()
    )
}
