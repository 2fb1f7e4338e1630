package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

/**
 * showRatingSubmitted takes the average as a double, so a fractional value such as 4.5 reaches the
 * view unrounded.
 */
public interface RatingSubmitView extends BaseView {

    /**
     * Shows rating submitted info.
     *
     * @param contentTitle     the content title
     * @param contentImageUrl  the content image url
     * @param contentType      the content type
     * @param averageRating    the average rating
     * @param ratingCount      the rating count
     */
    void showRatingsScreen(String productId, String marketingName, ContentType type, double averageRating, int numberOfReviews);

}
