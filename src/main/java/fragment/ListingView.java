package fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import app.rating.StarRatings;

import app.screens.mvp.StoreStateView;

/**
 * Calls a presenter makes on the listing screen; empty, retry and loading each have separate show
 * and hide calls.
 */
public interface ListingView extends StoreStateView {

    void showProducts(ContentType from);

    void showError();

    void showEmpty();

    void hideEmpty();

    void hideRetry();

    void showRetry();

    void showContent();

    void showLoading();

    void hideLoading();

    void clearItems();

    void showFilter(StarRatings options);

    void scrollToTop();

    void setVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void showItemCount(int count);

    void finish();

    void setSaveEnabled(boolean enabled);

}
