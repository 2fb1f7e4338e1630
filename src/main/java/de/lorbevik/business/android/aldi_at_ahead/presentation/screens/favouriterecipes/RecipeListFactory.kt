/*
 * Supplies the initializer for the presenter's lazy recipe list, returning a new empty mutable
 * list on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem

internal object RecipeListFactory : () -> MutableList<PlaceholderListingItem> {
    override fun invoke(): MutableList<PlaceholderListingItem> {
        return mutableListOf()
    }
}
