/*
 * Plain value holder for a product card's display strings and availability flag; every field is
 * assigned only in the constructor and read back through getters, with no setters.
 */
package model2;

import androidx.annotation.NonNull;

public class ProductItem {

    @NonNull
    private String imageUrl;

    @NonNull
    private String name;

    @NonNull
    private String id;

    @NonNull
    private String price;

    private boolean available;

    @NonNull
    private String badge;

    @NonNull
    private String description;

    public ProductItem(@NonNull String id, @NonNull String name, @NonNull String imageUrl, @NonNull String price, boolean available, String badge, @NonNull String description) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
        this.available = available;
        this.badge = badge;
        this.description = description;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public boolean isAvailable() {
        return available;
    }

}
