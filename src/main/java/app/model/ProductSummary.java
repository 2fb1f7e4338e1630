/*
 * Read-only summary model extending CartProduct: the constructor copies sixteen values, one of
 * them a boolean flag, into fields, and getters return them unchanged. Unit price, price label,
 * old price, message and summary note are nullable; summary title, code, sku and status icon are
 * marked non-null on both field and getter. Category, brand, volume, size, label and promo text
 * fields carry no annotation, so their getters give callers no nullness hint.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.WebviewOptions;

public class ProductSummary extends CartProduct {

    @NonNull
    private String summaryTitle;

    @Nullable
    private String unitPrice;

    @NonNull
    private String code;

    @NonNull
    private String sku;

    @Nullable
    private String priceLabel;

    @Nullable
    private String oldPrice;

    /**
     * Plain boolean copied from the constructor and read through isFlagged; false unless true is
     * passed.
     */
    private boolean flagged;

    private String category;

    private String brand;

    private String volume;

    private String size;
    /**
     * Package-private, unlike the other fields, so classes in app.model can read or reassign it
     * directly without getStatusIcon.
     */
    @NonNull
    WebviewOptions statusIcon;

    private String label;
    private String promoText;

    @Nullable
    private String message;

    @Nullable
    private String summaryNote;

    /**
     * The third parameter is named code1 but is stored in code; every argument is kept as given,
     * with annotations serving only as tool hints.
     */
    public ProductSummary(@NonNull String summaryTitle,
                          @Nullable String unitPrice,
                          @NonNull String code1,
                          @NonNull String sku,
                          @Nullable String priceLabel,
                          @Nullable String oldPrice,
                          boolean flagged,
                          @NonNull String category,
                          @NonNull String brand,
                          @NonNull String volume,
                          @NonNull String size,
                          @NonNull WebviewOptions statusIcon,
                          @NonNull String label,
                          String promoText,
                          @Nullable String message,
                          @Nullable String summaryNote) {

        this.summaryTitle = summaryTitle;
        this.unitPrice = unitPrice;
        this.code = code1;
        this.sku = sku;
        this.priceLabel = priceLabel;
        this.oldPrice = oldPrice;
        this.flagged = flagged;
        this.category = category;
        this.brand = brand;
        this.volume = volume;
        this.size = size;
        this.statusIcon = statusIcon;
        this.label = label;
        this.promoText = promoText;
        this.message = message;
        this.summaryNote = summaryNote;
    }


    @NonNull
    public String getSummaryTitle() {
        return summaryTitle;
    }

    @Nullable
    public String getSummaryNote() {
        return summaryNote;
    }

    @Nullable
    public String getPriceLabel() {
        return priceLabel;
    }

    /**
     * Returns the old price as given, possibly null.
     */
    @Nullable
    public String getOldPrice() {
        return oldPrice;
    }


    @Nullable
    public String getUnitPrice() {
        return unitPrice;
    }

    public String getPromoText() {
        return promoText;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getVolume() {
        return volume;
    }

    public String getSize() {
        return size;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    /**
     * Nullable, like getSummaryNote; callers must handle a missing message.
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    @NonNull
    public WebviewOptions getStatusIcon() {
        return statusIcon;
    }


    /**
     * Reports the flag stored at construction.
     */
    public boolean isFlagged() {
        return flagged;
    }
}
