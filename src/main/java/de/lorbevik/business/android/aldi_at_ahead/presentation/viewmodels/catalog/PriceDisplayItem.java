package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;

/**
 * A row of a grouped price list: either a group header carrying the group name, or a formatted
 * price line such as "1.99 EUR each".
 */
public class PriceDisplayItem {

    private final boolean header;
    @NonNull
    private final String text;

    public PriceDisplayItem(boolean header, @NonNull String text) {
        this.header = header;
        this.text = text;
    }

    public boolean isHeader() {
        return header;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
