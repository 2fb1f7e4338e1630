package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.DropshipVoucherView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryNavigator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterAnalyticsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoTracker;

/**
 * This module declares a binding between an interface and its implementation on the Activity level.
 * <p>
 * This binding resolves to Binds<interface, implementation>
 */
@Module
public interface FilterAndVideoBindingsModule {

    @Binds
    FilterAnalyticsView bindFilterAnalytics(FilterActivity activity);

    @Binds
    ProductVideoTracker bindProductVideoTracker(ProductVideoActivity activity);

    @Binds
    YoutubeVideoTracker bindYoutubeVideoTracker(YoutubeVideoActivity activity);

    /**
     * Only one binding per interface may exist in the component, so EntryNavigator and
     * DropshipVoucherView must not be bound again elsewhere.
     */
    @Binds
    EntryNavigator bindEntryNavigator(EntryActivity activity);

    @Binds
    DropshipVoucherView bindRedeemVoucherNavigator(RedeemVoucherActivity activity);

}
