/*
 * A listing entry built on the base product item that adds a title, a badge, an index and its own
 * copy of the analytics mbox id. Its rating visibility starts from the constructor's showRating
 * flag. Once setShouldDisplayRatings has been called, isShowRating uses that value instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rating.StarRatings;

public class PlaceholderListingItem extends ProductItemViewModel {

    @NonNull private String title;
    @Nullable private String badge;
    private int index;
    private String mboxIdForAnalytics;
    /**
     * Boxed so that null can mean no override has been set yet.
     */
    @Nullable private Boolean shouldDisplayRatings;

    public PlaceholderListingItem(boolean visible, @NonNull String id, @NonNull String name, @NonNull String email,
                                  @Nullable String imageUrl, @Nullable StarRatings starRatings, int position,
                                  @Nullable String badge, int index, @NonNull String title, boolean showRating,
                                  boolean showFlag, String analyticsMboxId) {
        // This entry has no external link, energy data or extra labels. In the slots where
        // ProductCellViewModel passes those values, this call passes "" or false.
        super(visible, id, name, email, imageUrl, starRatings, position, showRating, "",
                "", "", false, "", "", false, false, showFlag, analyticsMboxId);
        this.badge = badge;
        this.index = index;
        this.title = title;
        this.mboxIdForAnalytics = analyticsMboxId;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Builds an invisible blank entry: every string is "", the ratings are null, position and
     * index are 0, and showRating and showFlag are false.
     */
    public static PlaceholderListingItem getPlaceholderInstance() {
        return new PlaceholderListingItem(false, "", "", "", "",
                null, 0, "", 0, "", false, false, "");
    }

    /**
     * Returns the id kept in this class rather than reading it back from the base.
     */
    @Override
    public String getMboxId() {
        return mboxIdForAnalytics;
    }

    /**
     * Overwrites whether the rating is shown (set from the ratings and reviews settings); until it
     * is set, the flag given to the constructor holds.
     */
    public void setShouldDisplayRatings(boolean shouldDisplayRatings) {
        this.shouldDisplayRatings = shouldDisplayRatings;
    }

    @Override
    public boolean isShowRating() {
        return shouldDisplayRatings != null ? shouldDisplayRatings : super.isShowRating();
    }
}
