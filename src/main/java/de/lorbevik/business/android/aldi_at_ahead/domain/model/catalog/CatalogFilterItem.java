/*
 * Immutable holder of an int position and two non-null strings, all fixed by the constructor;
 * nothing here checks the position's range or sorts by it, so any order comes from the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * One step of a recipe's preparation: its position, title and description.
 */
public class CatalogFilterItem {

    private final int position;
    @NonNull private final String title;
    @NonNull private final String description;

    public CatalogFilterItem(int position, @NonNull String title, @NonNull String description) {
        this.position = position;
        this.title = title;
        this.description = description;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }
}
