package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;

import java.util.List;

/**
 * Holds the parts of a product listing page: a page description built by CategoryMapper, the
 * listing items, selectable tags, filter facets and an optional message. The listings and the
 * message may be null, while tags and filters are non-null lists. Every value is set once in the
 * constructor and read back unchanged through getters.
 */
public class ProductResult {

    @NonNull
    private String title;
    @NonNull
    private PageInfo brand;
    /**
     * Nullable, so callers must treat a missing list apart from an empty one.
     */
    @Nullable
    private List<PlaceholderListingItem> listings;
    @NonNull
    private List<ProductTag> tags;
    @NonNull
    private List<Facet> filters;
    /**
     * Optional text, stored and returned exactly as given, null included.
     */
    @Nullable
    private String message;

    public ProductResult(@NonNull String title, @NonNull PageInfo brand, @Nullable List<PlaceholderListingItem> listings,
                         @NonNull List<ProductTag> tags, @NonNull List<Facet> filters, @Nullable String message) {
        this.title = title;
        this.brand = brand;
        this.listings = listings;
        this.tags = tags;
        this.filters = filters;
        this.message = message;
    }

    @NonNull
    public List<Facet> getFilters() {
        return filters;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @NonNull
    public PageInfo getBrand() {
        return brand;
    }

    @Nullable
    public List<PlaceholderListingItem> getListings() {
        return listings;
    }

    @NonNull
    public List<ProductTag> getTags() {
        return tags;
    }

}
