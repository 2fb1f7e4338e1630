/*
 * Declares the single method through which a component injects DeliveryReturnsFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

public interface DeliveryReturnsInjector {
    void inject(DeliveryReturnsFragment myFragment);
}
