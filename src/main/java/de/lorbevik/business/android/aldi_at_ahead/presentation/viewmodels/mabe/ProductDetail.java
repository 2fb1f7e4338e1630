/*
 * Holds a product page's data as ProductDetailMapper builds it: identity and text fields, an
 * availability status derived from the stock record, that same stock record kept as the price, a
 * formatted spec, tags, matched assets and quantity bounds. Variants are ProductDetail objects
 * too, so one class serves both the product and each variant. The mapper gives variants an empty
 * brand and an empty variant list, so nesting stops one level down. All state is set in the
 * constructor and only read afterwards, and the getters return the stored references, lists
 * included.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import app.store2.ProductStock;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;

import java.util.List;

public class ProductDetail {

    @NonNull
    private AvailabilityStatus availability;
    @NonNull
    private ProductSpec spec;
    @NonNull
    private String imageUrl;
    /**
     * Each entry is a ProductDetail of its own, built by the mapper with no further variants, so
     * code walking this list never needs to recurse.
     */
    @NonNull
    private List<ProductDetail> variants;
    @NonNull
    private String code;
    @NonNull
    private String title;
    @NonNull
    private String sku;
    @NonNull
    private String description;
    @NonNull
    private String brand;
    /**
     * These three values come straight from the record, and nothing here checks that minQuantity
     * <= quantity <= maxQuantity.
     */
    private int quantity;
    private int maxQuantity;
    private int minQuantity;
    private List<String> tags;
    private List<AssetViewModel> options;
    /**
     * The stock record itself, stored as the price. Availability is derived from the same record,
     * so both fields describe one stock state.
     */
    private ProductStock price;


    public ProductDetail(@NonNull String code, @NonNull String title, @NonNull String sku, @NonNull String brand,
                         @NonNull AvailabilityStatus availability, @NonNull ProductStock price,
                         @NonNull ProductSpec spec, @NonNull String imageUrl, @NonNull List<ProductDetail> variants,
                         @NonNull String description, int quantity, int maxQuantity, int minQuantity, List<String> tags, List<AssetViewModel> options) {

        this.code = code;
        this.title = title;
        this.sku = sku;
        this.brand = brand;
        this.availability = availability;
        this.spec = spec;
        this.imageUrl = imageUrl;
        this.variants = variants;
        this.description = description;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
        this.minQuantity = minQuantity;
        this.tags = tags;
        this.price = price;
        this.options= options;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    @NonNull
    public ProductSpec getSpec() {
        return spec;
    }

    public int getQuantity() {
        return quantity;
    }

    @NonNull
    public AvailabilityStatus getAvailability() {
        return availability;
    }

    public ProductStock getPrice() {
        return price;
    }

    public List<AssetViewModel> getOptions() {
        return options;
    }

    @NonNull
    public List<ProductDetail> getVariants() {
        return variants;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The review texts of this variant. The product data carries none per variant, so the list is
     * empty and the page shows the product's reviews.
     */
    @NonNull
    public List<?> getReviews() {
        return java.util.Collections.emptyList();
    }
}
