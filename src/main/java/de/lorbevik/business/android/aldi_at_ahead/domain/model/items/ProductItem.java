/*
 * Base product model with the fields every listed product shares: code, title, brand, subtitle,
 * price, quantity, category and catalog group. The constructor sets them all, and only the code
 * can be replaced afterwards; the selected flag comes from SelectableItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogGroup;

public class ProductItem extends SelectableItem {

    /**
     * Starts true and is what isActive returns.
     */
    private boolean visible = true;

    @NonNull
    private String code;

    @NonNull
    private String title;

    @NonNull
    private String brandName;

    @Nullable
    private String subtitle;

    /**
     * Kept as a double, so decimal prices are held as binary floating-point values and may not be
     * exact.
     */
    private double price;

    private int quantity;

    @NonNull
    private String category;

    private CatalogGroup catalogItem;

    public ProductItem(@NonNull String code, @NonNull String title, @NonNull String brandName,
            @Nullable String subtitle, double price, int quantity, @NonNull String category,
            CatalogGroup catalogItem) {
        this.code = code;
        this.title = title;
        this.brandName = brandName;
        this.subtitle = subtitle;
        this.price = price;
        this.quantity = quantity;
        this.category = category;
        this.catalogItem = catalogItem;
    }

    /** Whether the item is shown as an active cell in listings. */
    public boolean isActive() {
        return visible;
    }

    public double getPrice() {
        return price;
    }

    public CatalogGroup getCatalogItem() {
        return catalogItem;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getBrandName() {
        return brandName;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * The only setter here: it replaces the code from the constructor while every other field
     * stays as constructed.
     */
    public void setCode(@NonNull String code) {
        this.code = code;
    }
}
