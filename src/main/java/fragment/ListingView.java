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

    /** The user name is too short or otherwise not accepted. */
    void showUsernameWrongError();

    void hideRetry();

    void showRetry();

    void showContent();

    void showLoading();

    void hideLoading();

    void clearItems();

    void setItemsRatingStars(StarRatings options);

    /** The review went through; the confirmation is shown. */
    void showReviewSubmitted();

    void setVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void showItemCount(int count);

    void finish();

    void setSaveEnabled(boolean enabled);

}
