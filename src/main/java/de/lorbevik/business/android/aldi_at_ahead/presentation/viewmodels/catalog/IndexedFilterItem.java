package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;

/**
 * A row of a grouped filter list: either a group header carrying the group name, or a filter entry
 * with its running index and name.
 */
public class IndexedFilterItem {

    private final int index;
    @NonNull
    private final String name;
    private final boolean header;

    public IndexedFilterItem(int index, @NonNull String name, boolean header) {
        this.index = index;
        this.name = name;
        this.header = header;
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public boolean isHeader() {
        return header;
    }
}
