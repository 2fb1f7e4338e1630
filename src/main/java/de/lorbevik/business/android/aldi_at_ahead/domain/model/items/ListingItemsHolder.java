package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

import java.util.List;

/**
 * Class used to hold ProductCellViewModel items of a listing.
 */
public class ListingItemsHolder {

    /**
     * Package-private with no setter. It stays null until code in this package assigns it.
     */
    List<ProductCellViewModel> listingItems;

    public List<ProductCellViewModel> getListingItems() {
        return listingItems;
    }
}
