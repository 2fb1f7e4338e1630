/*
 * Turns the runtime configuration's product sort options into an AppConfigResponse of ConfigItem
 * key/value pairs in source order. map returns an empty list when the runtime configuration or its
 * sort products are null, and addItem converts each option.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import app.config.ConfigurationEntity;
import app.config.SortProduct;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import config.AppConfigResponse;
import configuration.ConfigItem;

import timber.log.Timber;

/**
 * Mapper converts the ConfigurationEntity object to AppConfigResponse.
 *
 */
public class ConfigStringListMapper extends EntityMapper<ConfigurationEntity, AppConfigResponse> {

    /**
     * No-argument constructor for injection; the mapper holds no state.
     */
    @Inject
    public ConfigStringListMapper() {
    }

    @NonNull
    @Override
    public AppConfigResponse map(@NonNull ConfigurationEntity entity) {
        List<ConfigItem> configItems = new ArrayList<>();
        if ((null != entity.getRuntimeConfiguration()) && null != entity.getRuntimeConfiguration().getSortProducts()) {
            Stream.of(entity.getRuntimeConfiguration().getSortProducts()).forEach(item -> addItem(configItems, item));
        }
        return new AppConfigResponse(configItems);
    }

    /**
     * Skips options whose value is null or empty, so a value of "" adds nothing. The key is passed
     * to ConfigItem unchanged, even when null.
     */
    private static void addItem(final List<ConfigItem> configItems,
                                SortProduct item) {
        // An exception while building one entry is caught here and passed to Timber.w, so it does
        // not propagate out of map.
        try {
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                configItems.add(new ConfigItem(item.getKey(), item.getValue()));
            }
        } catch (Exception exception) {
            Timber.w(exception);
        }
    }

}
