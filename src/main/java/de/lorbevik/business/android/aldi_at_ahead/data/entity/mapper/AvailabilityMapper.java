/*
 * Converts an AvailabilityEntity into a CategoryRecord by copying code, name, status, message and
 * type in that order. No defaults are applied, so null fields pass through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.AvailabilityEntity;

import model.CategoryRecord;

import javax.inject.Inject;

public class AvailabilityMapper extends BaseMapper<AvailabilityEntity, CategoryRecord> {

    @Inject
    public AvailabilityMapper() {
    }

    @NonNull
    @Override
    public CategoryRecord map(@NonNull AvailabilityEntity availability) {
        // The argument order must match the CategoryRecord constructor, because every value is
        // passed by position.
        return new CategoryRecord(availability.getCode(),
                availability.getName(),
                availability.getStatus(),
                availability.getMessage(),
                availability.getType());
    }
}
