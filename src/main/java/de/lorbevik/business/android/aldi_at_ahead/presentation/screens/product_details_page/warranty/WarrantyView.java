/*
 * The contract the warranty presenter drives: showWarranty and showPortalImage fill the screen
 * from the model, and openWebView opens the portal link.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;
import app.screens.mvp.StoreStateView;

public interface WarrantyView extends StoreStateView {

    void showWarranty(@androidx.annotation.NonNull CatalogItem warrantyModel, String portalLink);

    void showPortalImage(@androidx.annotation.NonNull String portalImage);

    void openWebView(@androidx.annotation.NonNull String url);
}
