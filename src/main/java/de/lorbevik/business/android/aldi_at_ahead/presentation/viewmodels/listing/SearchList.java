package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a product search result as the listing shows them. Refreshing a search list sets
 * the saved state and basket quantities of its items.
 */
public class SearchList {

    @NonNull
    private final List<ProductItemViewModel> items;

    public SearchList(@NonNull List<ProductItemViewModel> items) {
        this.items = new ArrayList<>(items);
    }

    @NonNull
    public List<ProductItemViewModel> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
