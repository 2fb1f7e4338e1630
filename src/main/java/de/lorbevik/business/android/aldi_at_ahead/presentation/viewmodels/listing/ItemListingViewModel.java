package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

/**
 * An entry of a product or recipe listing, as the catalog pages show them in their carousels.
 * Implemented by {@link ProductItemViewModel}, the base of product and recipe cells.
 */
public interface ItemListingViewModel {

    String getCode();

    String getName();

    String getImageUrl();
}
