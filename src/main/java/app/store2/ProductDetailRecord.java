/*
 * Holds one product's details as final fields set once in the constructor and read through
 * getters. The price is a Country, the stock a ProductStock, and each variant a VariantRecord with
 * the same kind of fields. Only tags and assets accept null, which the constructor turns into
 * empty lists; the other references are stored as given.
 */
package app.store2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;

/** A product's details as the domain keeps them, with its variants. */
public class ProductDetailRecord {

    @NonNull private final String code;
    @NonNull private final String title;
    @NonNull private final String description;
    @NonNull private final Country spec;
    @NonNull private final ProductStock stock;
    @NonNull private final List<VariantRecord> variants;
    @NonNull private final String brand;
    @NonNull private final String sku;
    @NonNull private final String imageUrl;
    private final int quantity;
    private final int minQuantity;
    private final int maxQuantity;
    @NonNull private final List<CatalogItem> tags;
    @NonNull private final List<AssetViewModel> assets;

    /**
     * The parameter order puts sku before imageUrl and brand, unlike the field order. All three
     * are Strings, so positional callers must follow this signature exactly.
     */
    public ProductDetailRecord(@NonNull String code, @NonNull String title, @NonNull String description, @NonNull Country spec,
                               @NonNull ProductStock stock, @NonNull List<VariantRecord> variants, @NonNull String sku,
                               @NonNull String imageUrl, @NonNull String brand,
                               int quantity, int minQuantity, int maxQuantity,
                               @Nullable List<CatalogItem> tags, @Nullable List<AssetViewModel> assets) {
        this.code = code;
        this.title = title;
        this.description = description;
        this.spec = spec;
        this.stock = stock;
        // The caller's list is kept, not copied, so changes the caller makes later show through
        // getVariants.
        this.variants = variants;
        this.brand = brand;
        this.sku = sku;
        this.imageUrl = imageUrl;
        // The three quantities are stored as given; no order between minQuantity, quantity and
        // maxQuantity is checked here.
        this.quantity = quantity;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        // Null becomes the immutable Collections.emptyList(), so adding to the tags or assets of
        // such a record throws UnsupportedOperationException.
        this.tags = tags != null ? tags : Collections.emptyList();
        this.assets = assets != null ? assets : Collections.emptyList();
    }

    @NonNull public String getCode() { return code; }
    @NonNull public String getTitle() { return title; }
    @NonNull public String getDescription() { return description; }
    @NonNull public Country getSpec() { return spec; }
    @NonNull public ProductStock getStock() { return stock; }
    @NonNull public List<VariantRecord> getVariants() { return variants; }
    @NonNull public String getBrand() { return brand; }
    @NonNull public String getSku() { return sku; }
    @NonNull public String getImageUrl() { return imageUrl; }
    public int getQuantity() { return quantity; }
    public int getMinQuantity() { return minQuantity; }
    public int getMaxQuantity() { return maxQuantity; }
    @NonNull public List<CatalogItem> getTags() { return tags; }
    @NonNull public List<AssetViewModel> getAssets() { return assets; }
}
