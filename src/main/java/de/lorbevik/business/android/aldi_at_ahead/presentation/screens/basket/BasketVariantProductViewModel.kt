/*
 * Groups the variants of a product into one basket item by passing the whole list to BasketItem.
 * Equality and hash depend only on the products list, so two groups with equal products in the
 * same order are equal.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.basket.BasketProductViewModel

class BasketVariantProductViewModel(val products: List<BasketProductViewModel>) :
    BasketItem(products) {

    /** The variants, in basket order; the name the variant list view reads. */
    val items: List<BasketProductViewModel>
        get() = products


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketVariantProductViewModel) return false

        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        return products.hashCode();
    }

    override fun toString(): String {
        return "BasketVariantProductViewModel(product=$products)"
    }

}
