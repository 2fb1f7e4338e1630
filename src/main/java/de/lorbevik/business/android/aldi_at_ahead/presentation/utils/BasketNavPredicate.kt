package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import configuration.CartItem

/**
 * The predicate to find if the given navigation item belongs to the
 * basket or not.
 */
internal object BasketNavPredicate : (CartItem) -> Boolean {

    /**
     * This is an exact, case-sensitive match on the whole key, not a substring check.
     */
    override fun invoke(nav: CartItem): Boolean = nav.key.contentEquals(NavigationScreen.BASKET.key)
}
