package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The badge texts of a product, sorted by where they are shown.
 */
public class CatalogGroup {

    @NonNull private final List<String> topLeftBadges;
    @NonNull private final List<String> topRightBadges;
    @NonNull private final List<String> bottomLeftBadges;
    @NonNull private final List<String> bottomRightBadges;
    @NonNull private final List<String> topBelowBadges;
    @NonNull private final List<String> middleBelowBadges;
    @NonNull private final List<String> bottomBelowBadges;
    @NonNull private final List<String> descriptionBadges;
    @NonNull private final List<String> listingBadges;
    @NonNull private final List<String> allBadges;

    public CatalogGroup(@NonNull List<String> topLeftBadges,
                        @NonNull List<String> topRightBadges,
                        @NonNull List<String> bottomLeftBadges,
                        @NonNull List<String> bottomRightBadges,
                        @NonNull List<String> topBelowBadges,
                        @NonNull List<String> middleBelowBadges,
                        @NonNull List<String> bottomBelowBadges,
                        @NonNull List<String> descriptionBadges,
                        @NonNull List<String> listingBadges,
                        @NonNull List<String> allBadges) {
        this.topLeftBadges = topLeftBadges;
        this.topRightBadges = topRightBadges;
        this.bottomLeftBadges = bottomLeftBadges;
        this.bottomRightBadges = bottomRightBadges;
        this.topBelowBadges = topBelowBadges;
        this.middleBelowBadges = middleBelowBadges;
        this.bottomBelowBadges = bottomBelowBadges;
        this.descriptionBadges = descriptionBadges;
        this.listingBadges = listingBadges;
        this.allBadges = allBadges;
    }

    /** Badge texts for the top left corner of the image. */
    @NonNull
    public List<String> getTopLeftBadges() {
        return topLeftBadges;
    }

    /** Badge texts for the top right corner of the image. */
    @NonNull
    public List<String> getTopRightBadges() {
        return topRightBadges;
    }

    /** Badge texts for the bottom left corner of the image. */
    @NonNull
    public List<String> getBottomLeftBadges() {
        return bottomLeftBadges;
    }

    /** Badge texts for the bottom right corner of the image. */
    @NonNull
    public List<String> getBottomRightBadges() {
        return bottomRightBadges;
    }

    /** Badge texts for the line above the name. */
    @NonNull
    public List<String> getTopBelowBadges() {
        return topBelowBadges;
    }

    /** Badge texts for the line below the name. */
    @NonNull
    public List<String> getMiddleBelowBadges() {
        return middleBelowBadges;
    }

    /** Badge texts for the line at the bottom of the tile. */
    @NonNull
    public List<String> getBottomBelowBadges() {
        return bottomBelowBadges;
    }

    /** Badge texts for the product description on the details page. */
    @NonNull
    public List<String> getDescriptionBadges() {
        return descriptionBadges;
    }

    /** Badge texts for the product tiles of lists and carousels. */
    @NonNull
    public List<String> getListingBadges() {
        return listingBadges;
    }

    /** Badge texts for the every badge of the product, in order. */
    @NonNull
    public List<String> getAllBadges() {
        return allBadges;
    }
}
