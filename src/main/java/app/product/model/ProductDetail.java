/*
 * Holds the details of one product exactly as given to the constructor. The class only reads those
 * values back and has no setters.
 */
package app.product.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ProductDetail {

    /**
     * The only final field, and unlike sku and title it has no nullness annotation.
     */
    private final String id;
    private double price;
    @NonNull
    private String title;
    @NonNull
    private String sku;
    @Nullable
    private String imageUrl;
    private boolean available;
    private int quantity;
    private List<String> tags;

    /**
     * Parameter order differs from field order: title comes first and id last, right after sku, so
     * two adjacent Strings can be swapped without a compile error.
     */
    public ProductDetail(@NonNull String title, double price, int quantity, @Nullable String imageUrl, boolean available, List<String> tags, @NonNull String sku, String id) {
        this.title = title;
        this.price = price;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.available = available;
        this.tags = tags;
        this.sku = sku;
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAvailable() {
        return available;
    }
}
