package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.Map;

import javax.inject.Inject;

import pagecontent.PreiskickPageData;

/**
 * Reads the Preiskick page header (title, subtitle, validity and campaign id) from the page's
 * text map, the same map AvailabilityNoteMapper reads the availability note from. An absent key
 * gives null.
 */
public class PreiskickPageMapper extends Mapper<Map<String, String>, PreiskickPageData> {

    @Inject
    public PreiskickPageMapper() {
    }

    @NonNull
    @Override
    public PreiskickPageData map(@NonNull Map<String, String> arg) {
        return new PreiskickPageData(arg.get("preiskick_title"), arg.get("preiskick_subtitle"),
                arg.get("preiskick_valid_from"), arg.get("preiskick_valid_until"),
                arg.get("preiskick_campaign_id"));
    }
}
