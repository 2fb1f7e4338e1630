/*
 * Holds one offer. Two constructors cover two data shapes: one carries stock and a description,
 * the other a brand. Fields that the chosen constructor skips keep Java defaults, and the getters
 * return those defaults.
 */
package app.product.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class OfferDetail {

    @NonNull
    private final String sku;
    private final double price;
    @Nullable
    private final String imageUrl;
    @NonNull
    private final List<String> tags;
    @NonNull
    private final String title;
    private final int quantity;
    private int stock;
    private String description;
    private String brand;

    /**
     * Used when stock and description are known; brand stays null.
     */
    public OfferDetail(
            @NonNull String sku,
            double price,
            @Nullable String imageUrl,
            @NonNull List<String> tags,
            @NonNull String title,
            int quantity,
            int stock,
            String description) {
        this.sku = sku;
        this.price = price;
        this.imageUrl = imageUrl;
        // The list is stored as passed, not copied, so later changes by the caller show through
        // getTags.
        this.tags = tags;
        this.title = title;
        this.quantity = quantity;
        this.stock = stock;
        this.description = description;
    }

    /**
     * Used when a brand is known; stock stays 0 and description stays null, so getStock cannot
     * tell unknown stock from no stock.
     */
    public OfferDetail(
            @NonNull String sku,
            double price,
            @Nullable String imageUrl,
            @NonNull List<String> tags,
            @NonNull String title,
            String brand,
            int quantity) {
        this.sku = sku;
        this.price = price;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.title = title;
        this.brand = brand;
        this.quantity = quantity;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public int getStock() {
        return stock;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
}
