/*
 * Converts a GreetingTimeEntity into a DateRange through the shared OpeningHoursUtils time parser.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import greeting.DateRange;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils;

import tile.GreetingTimeEntity;

public class PriceDataMapper extends EntityMapper<GreetingTimeEntity, DateRange> {

    @Inject
    public PriceDataMapper() {
    }

    /**
     * The mapper keeps no state, so one instance serves any number of calls; what a malformed or
     * null time string yields depends on OpeningHoursUtils.parseTime.
     */
    @NonNull
    @Override
    public DateRange map(@NonNull GreetingTimeEntity greetingTime) {
        // Start and end are parsed as times of day; the label is passed through unparsed.
        return new DateRange(OpeningHoursUtils.INSTANCE.parseTime(greetingTime.getStartTime()),
                OpeningHoursUtils.INSTANCE.parseTime(greetingTime.getEndTime()),
                greetingTime.getLabel());
    }
}
