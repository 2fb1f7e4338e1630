/*
 * Holds one immutable labelled entry (code, display name, position, type and value), set once in
 * the constructor and read through getters. CatalogItemDetails keeps product images as such
 * entries and reads only their value. It also builds category entries that use the link url as
 * both code and value and the list index as position.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * A labelled entry of a product (a tag): its code, display name, position, type and value.
 */
public class CatalogItem {

    @NonNull private final String code;
    @NonNull private final String name;
    private final int position;
    @NonNull private final String type;
    @NonNull private final String value;

    public CatalogItem(@NonNull String code, @NonNull String name, int position, @NonNull String type,
                       @NonNull String value) {
        this.code = code;
        this.name = name;
        this.position = position;
        this.type = type;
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

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
