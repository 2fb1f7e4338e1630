/*
 * Declares one inject method that takes a ProductDetailsFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

public interface ProductDetailsComponent {

    void inject(ProductDetailsFragment detailsFragment);
}
