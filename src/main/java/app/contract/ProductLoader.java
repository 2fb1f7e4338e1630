/*
 * Loads one page of product search results for a query, sort option, page number and page size,
 * delivered as a Single.
 */
package app.contract;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption;

import io.reactivex.Single;

import search.ProductSearchResult;

public interface ProductLoader {
    Single<ProductSearchResult> loadProducts(
            @NonNull String query, SortingOption sortingOption, int page, int pageSize
    );
}
