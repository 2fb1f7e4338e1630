package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.Nullable;

/**
 * The badge shown on a product: its text and optional icon and colour. A badge without text is
 * not shown.
 */
public class BadgeViewModel {

    @Nullable
    private final String text;
    @Nullable
    private final String icon;
    @Nullable
    private final String color;

    public BadgeViewModel(@Nullable String text, @Nullable String icon, @Nullable String color) {
        this.text = text;
        this.icon = icon;
        this.color = color;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    @Nullable
    public String getColor() {
        return color;
    }
}
