/*
 * Carries one page of a category's product listing to the UI: the paging state, the product cells,
 * the sort options and the filter facets, plus the category code and title. Every field is final
 * and is set once in the constructor. The three lists are kept as passed, not copied, so any later
 * change the caller makes to them shows through the getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

import java.util.List;

/**
 * One page of a category's product list: its paging state, the product cells, the sort options,
 * the filter facets, the category code and the title.
 */
public class CatalogProductViewModel {

    /**
     * id, categoryCode and categoryTitle may each be null. The other four fields are marked
     * non-null, but nothing checks this at runtime.
     */
    @Nullable private final String id;
    @NonNull private final PageInfo pagination;
    @NonNull private final List<ProductCellViewModel> products;
    @NonNull private final List<ProductTag> sortOptions;
    @NonNull private final List<Facet> facets;
    @Nullable private final String categoryCode;
    @Nullable private final String categoryTitle;

    public CatalogProductViewModel(@Nullable String id, @NonNull PageInfo pagination,
                                   @NonNull List<ProductCellViewModel> products,
                                   @NonNull List<ProductTag> sortOptions, @NonNull List<Facet> facets,
                                   @Nullable String categoryCode, @Nullable String categoryTitle) {
        this.id = id;
        this.pagination = pagination;
        // Stored by reference, so getProducts returns this same list object.
        this.products = products;
        this.sortOptions = sortOptions;
        this.facets = facets;
        this.categoryCode = categoryCode;
        this.categoryTitle = categoryTitle;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @NonNull
    public PageInfo getPagination() {
        return pagination;
    }

    @NonNull
    public List<ProductCellViewModel> getProducts() {
        return products;
    }

    @NonNull
    public List<ProductTag> getSortOptions() {
        return sortOptions;
    }

    @NonNull
    public List<Facet> getFacets() {
        return facets;
    }

    @Nullable
    public String getCategoryCode() {
        return categoryCode;
    }

    @Nullable
    public String getCategoryTitle() {
        return categoryTitle;
    }
}
