/*
 * The interface the Hilt component is cast to so it can inject a ProductWarrantyFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

public interface WarrantyFragmentInjector {
    void inject(ProductWarrantyFragment fragment);
}
