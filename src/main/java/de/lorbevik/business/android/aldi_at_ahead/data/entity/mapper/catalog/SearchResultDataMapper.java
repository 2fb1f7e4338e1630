package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import catalog.CatalogEntity;
import catalog.SortEntity;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper;

import javax.inject.Inject;

import tags.ProductTagModel;

import model.ProductSummary;

public class SearchResultDataMapper extends EntityMapper<CatalogEntity, ProductSummary> {
    @NonNull
    private AvailabilityMapper paginationDataMapper;
    @NonNull
    private RecipeMapper recipeDataMapper;
    @NonNull
    private FacetMapper facetDataMapper;

    @Inject
    public SearchResultDataMapper(@NonNull AvailabilityMapper paginationDataMapper,
                                  @NonNull RecipeMapper recipeDataMapper,
                                  @NonNull FacetMapper facetDataMapper) {
        this.paginationDataMapper = paginationDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.facetDataMapper = facetDataMapper;
    }

    @NonNull
    @Override
    public ProductSummary map(@NonNull CatalogEntity entity) {
        // Only the id passes through with no null default. Description and url become "", and
        // the list fields rely on the null handling of each mapper's mapList. The field names
        // differ from their mapper types, so check the type before swapping one for another.
        List<ProductTagModel> sorts = new ArrayList<>();
        if (entity.getSortOptions() != null) {
            for (SortEntity sort : entity.getSortOptions()) {
                sorts.add(mapSort(sort));
            }
        }
        return new ProductSummary(
                entity.getId(),
                paginationDataMapper.map(entity.getPagination()),
                sorts,
                facetDataMapper.mapList(entity.getFacets()),
                firstNonNull(entity.getDescription(), ""),
                recipeDataMapper.mapList(entity.getProducts()),
                firstNonNull(entity.getUrl(), ""));
    }

    /** A missing code or name becomes "", a missing selected flag false. */
    private static ProductTagModel mapSort(@NonNull SortEntity sort) {
        return new ProductTagModel(firstNonNull(sort.getCode(), ""), firstNonNull(sort.getName(), ""),
                firstNonNull(sort.getSelected(), false));
    }
}
