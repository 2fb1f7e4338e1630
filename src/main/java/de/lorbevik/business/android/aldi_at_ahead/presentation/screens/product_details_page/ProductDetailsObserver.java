/*
 * A single callback, run by the registry's notifyAllObservers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

public interface ProductDetailsObserver {
    void onDataChanged();
}
