/*
 * Presenter for the warranty screen. setWarrantyDetails rejects a null model, stores the portal
 * link, and pushes the details and the portal image text to the view. openPortalLink later reuses
 * that stored link to open a web view. Calling openPortalLink before setWarrantyDetails finds a
 * null link and does nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;

import javax.inject.Inject;

public class WarrantyPresenter extends BasePresenter<WarrantyView, AppStartupInteractor> {
    /**
     * Null until setWarrantyDetails runs. The fragment passes "" instead of null when the argument
     * is missing.
     */
    private String portalLink;

    @Inject
    WarrantyPresenter(@NonNull WarrantyView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void setWarrantyDetails(@Nullable CatalogItem warrantyModel, @Nullable String portalLink) {
        // A null model is rejected here, because showWarranty and showPortalImage both dereference
        // it.
        if (warrantyModel == null) {
            throw new IllegalArgumentException("No warranty provided");
        }

        this.portalLink = portalLink;

        // Two separate view calls, in a fixed order: the details and button first, then the portal
        // description.
        applyToView(view -> showWarrantyDetails(warrantyModel, portalLink, view));
        applyToView(view -> showPortalImage(warrantyModel, view));
    }

    public void openPortalLink() {
        // A null or empty link ends the click here, so openWebView is never called with an empty
        // URL.
        if (TextFormatUtils.isNullOrEmpty(portalLink)) {
            return;
        }
        applyToView(this::openWebView);
    }

    private void openWebView(WarrantyView view) {
        view.openWebView(portalLink);
    }

    private static void showWarrantyDetails(CatalogItem warrantyModel, String portalLink, WarrantyView view) {
        view.showWarranty(warrantyModel, portalLink);
    }

    private static void showPortalImage(CatalogItem warrantyModel, WarrantyView view) {
        view.showPortalImage(warrantyModel.getPortalImageUrl());
    }
}
