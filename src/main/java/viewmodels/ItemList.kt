package viewmodels

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel

/**
 * The product cells of a listing (e.g. the Preiskick screen), in the order they are shown.
 */
data class ItemList(val items: List<ProductCellViewModel>)
