/*
 * Contract the presenter uses to hand finished delivery HTML to the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import androidx.annotation.NonNull;

import app.screens.mvp.StoreStateView;

public interface DeliveryReturnsView extends StoreStateView {
    void showDeliveryInfo(@NonNull String delivery);
}
