/*
 * Read-only product card model extending CartProduct: the constructor stores its arguments in
 * order and each getter returns its field unchanged. Only price and footer are marked nullable;
 * the WebviewOptions argument is kept in the field code and returned by getCode.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.WebviewOptions;

public class ProductCard extends CartProduct {

    @NonNull
    private String sku;

    @NonNull
    private String headline;

    @NonNull
    private String caption;

    @NonNull
    private String subline;

    /**
     * May be null, so anything showing the price must handle its absence.
     */
    @Nullable
    private String price;

    @NonNull
    private String image;
    private WebviewOptions code;

    @NonNull
    private String label;
    @NonNull
    private String badgeText;

    /**
     * Nullable like price; getFooter passes a null straight through to callers.
     */
    @Nullable
    private String footer;

    /**
     * Stores every argument as given with no checks; the androidx nullness annotations are only
     * hints for tools, so a null passed here is kept as is.
     */
    public ProductCard(@NonNull String sku,
                       @NonNull String headline,
                       @NonNull String caption,
                       @NonNull String subline,
                       @Nullable String price,
                       @NonNull String image,
                       @NonNull WebviewOptions code,
                       @NonNull String label,
                       @NonNull String badgeText,
                       @Nullable String footer) {

        this.sku = sku;
        this.headline = headline;
        this.caption = caption;
        this.subline = subline;
        this.price = price;
        this.image = image;
        this.code = code;
        this.label = label;
        this.badgeText = badgeText;
        this.footer = footer;

    }

    /*
        Public Getter for class Variables
     */
    @NonNull
    public String getHeadline() {
        return headline;
    }

    @NonNull
    public String getSubline() {
        return subline;
    }

    @NonNull
    public String getCaption() {
        return caption;
    }

    @Nullable
    public String getPrice() {
        return price;
    }

    @NonNull
    public String getImage() {
        return image;
    }

    @NonNull
    public String getBadgeText() {
        return badgeText;
    }


    @NonNull
    public String getSku() {
        return sku;
    }

    @Nullable
    public String getFooter() {
        return footer;
    }

    /**
     * Returns the WebviewOptions stored from the constructor's code argument.
     */
    public WebviewOptions getCode() {
        return code;
    }
}
