/*
 * Read-only overview model extending CartProduct: ten constructor arguments are stored as given
 * and returned by getters. Only note is marked nullable; the WebviewOptions argument is stored as
 * status and returned by getStatus.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.WebviewOptions;

public class ProductOverview extends CartProduct {

    @NonNull
    private String title;

    @NonNull
    private String nameValue;

    @NonNull
    private String code;

    @NonNull
    private String description;

    @NonNull
    private String subtitle;

    @NonNull
    private String imageUrl;

    @NonNull
    private String currency;

    @NonNull
    private String badge;

    /**
     * Assigns every argument directly; nullness annotations are tool hints, so nulls are not
     * rejected at runtime.
     */
    public ProductOverview(@NonNull String title, @NonNull String nameValue, @NonNull String code, @NonNull String description, @NonNull String subtitle, @NonNull String imageUrl, @NonNull String currency, @NonNull String badge, @NonNull WebviewOptions status, @Nullable String note) {
        this.title = title;
        this.nameValue = nameValue;
        this.code = code;
        this.description = description;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.currency = currency;
        this.badge = badge;
        this.status = status;
        this.note = note;
    }

    /**
     * Has no initializer, so the value the constructor assigns is kept even though the field is
     * declared after it.
     */
    private WebviewOptions status;

    @Nullable
    private String note;

    /*
        Public Getter for class Variables
     */
    @NonNull
    public String getNameValue() {
        return nameValue;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the note exactly as passed, which may be null.
     */
    @Nullable
    public String getNote() {
        return note;
    }

    @NonNull
    public WebviewOptions getStatus() {
        return status;
    }

}
