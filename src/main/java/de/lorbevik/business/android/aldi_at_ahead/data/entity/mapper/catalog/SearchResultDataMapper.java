package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import response.CatalogEntity;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ImageMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper;

import javax.inject.Inject;

import results.SearchResult;

public class SearchResultDataMapper extends EntityMapper<CatalogEntity, SearchResult> {
    @NonNull
    private AvailabilityMapper paginationDataMapper;
    @NonNull
    private RecipeMapper recipeDataMapper;
    @NonNull
    private ImageMapper sortDataMapper;
    @NonNull
    private FacetMapper facetDataMapper;

    @Inject
    public SearchResultDataMapper(@NonNull AvailabilityMapper paginationDataMapper,
                                  @NonNull RecipeMapper recipeDataMapper,
                                  @NonNull ImageMapper sortDataMapper,
                                  @NonNull FacetMapper facetDataMapper) {
        this.paginationDataMapper = paginationDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.sortDataMapper = sortDataMapper;
        this.facetDataMapper = facetDataMapper;
    }

    @NonNull
    @Override
    public SearchResult map(@NonNull CatalogEntity entity) {
        // Only g() passes through with no null default. b() and f() become "", and the list fields
        // rely on the null handling of each mapper's mapList. The field names differ from their
        // mapper types, so check the type before swapping one for another.
        return new SearchResult(
                entity.g(),
                paginationDataMapper.map(entity.c()),
                sortDataMapper.mapList(entity.e()),
                facetDataMapper.mapList(entity.a()),
                firstNonNull(entity.b(), ""),
                recipeDataMapper.mapList(entity.d()),
                firstNonNull(entity.f(), ""));
    }
}
