package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.basket.BasketProductViewModel

/**
 * Copies the product's code, number, quantity and additional services into BasketItem at
 * construction, so later changes to the product are not reflected in those fields.
 */
class BasketGenericProductModel(val product: BasketProductViewModel) : BasketItem(
    product.code, product.productNumber, product.quantity, product.additionalServices
) {

    /**
     * Equality and hash use only the wrapped product, so the copied BasketItem fields play no part
     * in comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketGenericProductModel) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode();
    }

    override fun toString(): String {
        return "BasketGenericProductModel(product=$product)"
    }

}
