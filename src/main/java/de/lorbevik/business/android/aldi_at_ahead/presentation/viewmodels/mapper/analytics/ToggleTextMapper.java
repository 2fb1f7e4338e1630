/*
 * Reads the analytics context map and returns the value under the "toggle_text" key, leaving the
 * map unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.Map;

import javax.inject.Inject;

public class ToggleTextMapper extends Mapper<Map<String, String>, String> {

    @Inject
    ToggleTextMapper() {}

    @NonNull
    @Override
    public String map(@NonNull Map<String, String> contextData) {
        // Map.get gives null when the key is absent or mapped to null.
        return contextData.get("toggle_text");
    }
}
