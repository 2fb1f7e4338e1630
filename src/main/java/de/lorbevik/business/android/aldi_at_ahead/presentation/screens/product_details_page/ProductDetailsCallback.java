package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import app.databinding.ProductDetailsBinding;

import base.BaseFragment;

/**
 * Toolbar action handler for ProductDetailsFragment. It sends the right (share) icon click to that
 * fragment's presenter.
 */
class ProductDetailsCallback extends BaseFragment<ProductDetailsBinding>.ToolbarActions {
    final ProductDetailsFragment fragment;

    ProductDetailsCallback(ProductDetailsFragment fragment) {
        // fragment.super() makes the given fragment the enclosing instance of the inherited inner
        // class ToolbarActions. Java requires this call before any other statement in the
        // constructor.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onRightIconClicked() {
        fragment.presenter.shareProduct();
    }
}
