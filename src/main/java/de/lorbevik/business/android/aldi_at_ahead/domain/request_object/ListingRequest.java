package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import java.util.List;

/**
 * Request for a product listing: the category (screen prefix), the active filters, and whether
 * it is served from the local data (offline).
 */
public class ListingRequest {

    @NonNull
    private final String categoryId;

    private final List<ParcelableKeyValue> query;

    private final boolean offline;

    public ListingRequest(@NonNull String categoryId, List<ParcelableKeyValue> query, boolean offline) {
        this.categoryId = categoryId;
        this.query = query;
        this.offline = offline;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public List<ParcelableKeyValue> getQuery() {
        return query;
    }

    public boolean isOffline() {
        return offline;
    }
}
