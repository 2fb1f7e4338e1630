/*
 * Holds five values fixed at construction and returns them through getters, with no logic of its
 * own; only the description may be null, so code reading it must handle that case, while title,
 * unit and code are declared non-null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A titled quantity with its unit, e.g. a warranty ("Warranty", 2, "years") or a nutrient value.
 */
public class CatalogWarranty {

    @NonNull private final String title;
    @NonNull private final String unit;
    /**
     * Kept as a double, so a fractional amount such as 1.5 is carried unchanged.
     */
    private final double duration;
    @Nullable private final String description;
    @NonNull private final String code;

    public CatalogWarranty(@NonNull String title, @NonNull String unit, double duration,
                           @Nullable String description, @NonNull String code) {
        this.title = title;
        this.unit = unit;
        this.duration = duration;
        this.description = description;
        this.code = code;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    public double getDuration() {
        return duration;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getCode() {
        return code;
    }
}
