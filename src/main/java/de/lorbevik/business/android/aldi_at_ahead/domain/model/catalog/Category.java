/*
 * Both values are fixed in the constructor and declared non-null, so a Category never changes
 * after it is built and its getters need no null checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * A catalog category: its code and display name.
 */
public class Category {

    @NonNull private final String code;
    @NonNull private final String name;

    public Category(@NonNull String code, @NonNull String name) {
        this.code = code;
        this.name = name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
