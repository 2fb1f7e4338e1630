/*
 * Immutable holder of three non-null strings, set once in the constructor and returned unchanged
 * by the getters; with no equals or hashCode, two instances compare by identity.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * One attribute of a catalog product: its code, display name and value.
 */
public class CatalogAttribute {

    @NonNull private final String code;
    @NonNull private final String name;
    @NonNull private final String value;

    public CatalogAttribute(@NonNull String code, @NonNull String name, @NonNull String value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
