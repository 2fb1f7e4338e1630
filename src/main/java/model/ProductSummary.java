package model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import recipe.RecipeItem;
import tags.ProductTagModel;

/**
 * One page of a recipe (catalog) listing as the repositories return it: the page id, the paging,
 * the sort options, the facets (filters), the description, the recipes on the page and the
 * listing's url. Not to be confused with app.model.ProductSummary, the display values of one
 * product.
 */
public class ProductSummary {

    @Nullable private final String id;
    @Nullable private final CategoryRecord pagination;
    @NonNull private final List<ProductTagModel> sorts;
    @NonNull private final List<Facet> facets;
    @NonNull private final String description;
    @NonNull private final List<RecipeItem> items;
    @NonNull private final String url;

    /**
     * Null lists are kept as empty lists and null texts as empty texts; the id and the paging are
     * kept as given.
     */
    public ProductSummary(@Nullable String id,
                          @Nullable CategoryRecord pagination,
                          @Nullable List<ProductTagModel> sorts,
                          @Nullable List<Facet> facets,
                          @Nullable String description,
                          @Nullable List<RecipeItem> items,
                          @Nullable String url) {
        this.id = id;
        this.pagination = pagination;
        this.sorts = sorts != null ? sorts : Collections.emptyList();
        this.facets = facets != null ? facets : Collections.emptyList();
        this.description = description != null ? description : "";
        this.items = items != null ? items : Collections.emptyList();
        this.url = url != null ? url : "";
    }

    @Nullable
    public String getId() {
        return id;
    }

    /**
     * The paging of the listing (current page, page size, totals, sort).
     */
    @Nullable
    public CategoryRecord getPagination() {
        return pagination;
    }

    /**
     * The sort options offered for the listing, the selected one flagged.
     */
    @NonNull
    public List<ProductTagModel> getSorts() {
        return sorts;
    }

    @NonNull
    public List<Facet> getFacets() {
        return facets;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /**
     * The recipes of this page, in the order the backend sent them. The list is the one held here,
     * so flags set on its items are seen by every reader of this page.
     */
    @NonNull
    public List<RecipeItem> getItems() {
        return items;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
