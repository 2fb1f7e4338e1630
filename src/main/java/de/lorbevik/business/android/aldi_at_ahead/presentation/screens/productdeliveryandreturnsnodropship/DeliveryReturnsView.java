/*
 * The view contract the delivery-returns presenter calls: filtered items to display, and a
 * selected value to open as a URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.List;

import model.DeliveryReturnItem;

public interface DeliveryReturnsView extends BaseView {

    void showDeliveryItems(List<DeliveryReturnItem> items);

    void openUrl(String url);
}
