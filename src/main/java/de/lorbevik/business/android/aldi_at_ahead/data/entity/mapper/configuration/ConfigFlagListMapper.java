/*
 * Turns the runtime configuration's walkthrough menus into an AppConfiguration holding a
 * WalkThroughItem for each Android page, in menu order. map yields an empty list when the runtime
 * configuration or its menu list is null. addFlag filters and converts one menu at a time.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import app.config.ConfigurationEntity;
import app.config.WalkThroughMenuEntity;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.AppConfiguration;
import configuration.WalkThroughItem;

import timber.log.Timber;

/**
 * Mapper converts the ConfigurationEntity object to AppConfiguration.
 *
 */
public class ConfigFlagListMapper extends EntityMapper<ConfigurationEntity, AppConfiguration> {

    /**
     * Takes no dependencies; the no-argument constructor exists for injection.
     */
    @Inject
    public ConfigFlagListMapper() {
    }

    @NonNull
    @Override
    public AppConfiguration map(@NonNull ConfigurationEntity entity) {
        List<WalkThroughItem> recipeFilters = new ArrayList<>();
        if ((null != entity.getRuntimeConfiguration())
                && null != entity.getRuntimeConfiguration().getWalkThroughMenus()) {
            Stream.of(entity.getRuntimeConfiguration().getWalkThroughMenus())
                    .forEach(item -> addFlag(recipeFilters, item));
        }
        return new AppConfiguration(recipeFilters);
    }

    /**
     * Appends a WalkThroughItem built from the image URL, title and summary, but only when
     * isAndroidPage is true; other menus add nothing to the list.
     */
    private static void addFlag(final List<WalkThroughItem> recipeFilters,
                                WalkThroughMenuEntity item) {
        // An exception while reading or building one entry is caught here and passed to Timber.w,
        // so it does not propagate out of map.
        try {
            if (item.isAndroidPage()) {
                recipeFilters.add(new WalkThroughItem(item.getImageUrl(),
                        item.getTitle(), item.getSummary()));
            }
        } catch (Exception exception) {
            Timber.w(exception);
        }
    }

}
