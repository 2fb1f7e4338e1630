package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption;

import java.util.List;

import app.screens.mvp.StoreStateView;

import app.rating.RatingSummaryViewModel;

/**
 * Each method only displays the values it is given; the view holds no rating logic of its own.
 */
public interface RatingsView extends StoreStateView {

    /**
     * Show rating details
     *
     * @param sortingOption sorting option for the reviews
     */
    void showRatingDetails(SortingOption sortingOption);

    /**
     * Show Rating action
     *
     * @param ratingSummaryViewModel ratingSummaryViewModel
     */
    void showRatingAction(RatingSummaryViewModel ratingSummaryViewModel);

    /**
     * Loader
     */
    void showLoading();

    /**
     * Show rating state
     *
     * @param ratingCount          rating count
     * @param ratingState          ratingState
     * @param canShowRatingSummary boolean
     */
    void showRatingState(int ratingCount, boolean ratingState, boolean canShowRatingSummary);

    /**
     * Show rating comment
     *
     * @param contentTitle title
     * @param contentImageUrl     image
     * @param contentType type
     */
    void showRatingComment(String contentTitle, String contentImageUrl, ContentType contentType);

    /**
     * Show rating count
     *
     * @param ratingCount  rating count
     * @param ratingCount2 a second rating count
     */
    void showRatingCount(int ratingCount, int ratingCount2);

    /**
     * Show Progress
     *
     * @param position position
     */
    void showProgress(int position);

    /**
     * List of all images
     *
     * @param list  list of images
     * @param position position
     */
    void showImages(List<String> list, int position);
}
