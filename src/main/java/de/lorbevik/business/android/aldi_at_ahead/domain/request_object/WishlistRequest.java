package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;

import java.util.List;

/**
 * The placeholder items of a saved list, to be filled with product data.
 */
public class WishlistRequest {

    @NonNull
    private final List<PlaceholderListingItem> items;

    public WishlistRequest(@NonNull List<PlaceholderListingItem> items) {
        this.items = items;
    }

    @NonNull
    public List<PlaceholderListingItem> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
