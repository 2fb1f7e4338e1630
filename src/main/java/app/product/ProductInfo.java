/*
 * Holds one product's code, title, image URL, subtitle, price text and availability flag. Each
 * value is set once by the constructor and only read back through getters, since the class has no
 * setters.
 */
package app.product;

import androidx.annotation.NonNull;

public class ProductInfo {
    @NonNull
    private String code;

    @NonNull
    private String title;

    @NonNull
    private String imageUrl;

    @NonNull
    private String subtitle;

    private boolean available;

    @NonNull
    private String price;

    public ProductInfo(@NonNull String code, @NonNull String title, @NonNull String imageUrl, @NonNull String subtitle, boolean available, @NonNull String price) {
        this.code = code;
        this.title = title;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.available = available;
        this.price = price;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    public boolean isAvailable() {
        return available;
    }
}
