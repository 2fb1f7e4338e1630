/*
 * The interface the Hilt component is cast to so it can inject a DeliveryReturnsFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

public interface DeliveryReturnsInjector {
    void inject(DeliveryReturnsFragment fragment);
}
