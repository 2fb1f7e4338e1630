package app.contract;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption;

import io.reactivex.t_2;

import search.ProductSearchResult;

public interface ProductLoader {
    /**
     * page and pageSize select which slice of results for query is loaded.
     */
    t_2<ProductSearchResult> loadProducts(
            @NonNull String query, SortingOption sortingOption, int page, int pageSize
    );
}
