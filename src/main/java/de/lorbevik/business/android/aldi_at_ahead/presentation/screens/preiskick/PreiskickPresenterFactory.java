/*
 * Builds a PreiskickPresenter outside injection by forwarding every dependency to its
 * package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartSummaryInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemsMapper;

import rateapp.RateAppUtil;
import productlist.ProductListTracker;

public final class PreiskickPresenterFactory {
        /**
         * Arguments keep their order; stockFormatter becomes the presenter's page mapper.
         */
        public static PreiskickPresenter newInstance(PreiskickView view, CartSummaryInteractor interactor, ProductListTracker tracker, ItemsMapper listingMapper, PreiskickPageMapper stockFormatter, CartViewMapper itemMapper, RateAppUtil rateAppHelper) {
        return new PreiskickPresenter(view,interactor,tracker,listingMapper,stockFormatter,itemMapper,rateAppHelper);

    }
}
