/*
 * Turns the runtime configuration's recipe sort options into a FilterResponse of RecipeFilter
 * key/value pairs in source order. map returns an empty list when the runtime configuration or its
 * sort recipes are null, and addPair converts each option.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import app.config.ConfigurationEntity;
import app.config.SortRecipe;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import config.FilterResponse;
import configuration.RecipeFilter;

import timber.log.Timber;

/**
 * Mapper converts the ConfigurationEntity object to FilterResponse.
 *
 */
public class ConfigPairListMapper extends EntityMapper<ConfigurationEntity, FilterResponse> {

    /**
     * No-argument constructor for injection; the mapper holds no state.
     */
    @Inject
    public ConfigPairListMapper() { }

    @NonNull
    @Override
    public FilterResponse map(@NonNull ConfigurationEntity entity) {
        List<RecipeFilter> recipeFilters = new ArrayList<>();
        if ((null != entity.getRuntimeConfiguration())
                && (null != entity.getRuntimeConfiguration().getSortRecipes())) {
            Stream.of(entity.getRuntimeConfiguration().getSortRecipes())
                    .forEach(item -> addPair(recipeFilters, item));
        }
        return new FilterResponse(recipeFilters);
    }

    /**
     * Skips options whose value is null or empty, so a value of "" adds nothing. The key is passed
     * to RecipeFilter as it is, even when null.
     */
    private static void addPair(final List<RecipeFilter> recipeFilters,
                                SortRecipe item) {
        // An exception while building one entry is caught here and passed to Timber.w, so it does
        // not propagate out of map.
        try {
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                recipeFilters.add(new RecipeFilter(item.getKey(), item.getValue()));
            }
        } catch (Exception exception) {
            Timber.w(exception);
        }
    }

}
