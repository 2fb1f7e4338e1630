/*
 * Lists the screen operations PreiskickPresenter drives: saved and quantity updates by row
 * position, energy sheets and labels, the listing with its header values, and limit messages
 * shared with StoreStateView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

import java.util.List;

import app.screens.mvp.StoreStateView;

public interface PreiskickView extends StoreStateView {
    void showSavedCounts(int position, int adCountAfter, int adCountBefore);

    void setProductSaved(int position);

    void setQuantity(int position, int q);

    /**
     * The row's quantity becomes quantity: its first units, or none after the last step down.
     */
    void updateCounter(int position, int quantity, boolean showQuantity);

    void showEnergyRatingSheet(String url);

    void refreshListing();

    /**
     * The presenter passes the campaign id as productIds and the page title last.
     */
    void showListing(@NonNull List<ProductCellViewModel> ads, String validFrom, String validUntil, String productIds, String subtitle, String title);

    @Override
    void showMaxQuantityReached(int position);

    @Override
    void showMinOrderQuantity(int minOrderQuantity, int i);

    void showEnergyLabel(String energyLabelImage);
}
