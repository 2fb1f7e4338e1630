/*
 * Read-only shape of one variant: the fields hold what deserialization wrote, and the object
 * getters return null when a field was absent.
 */
package product;

import androidx.annotation.Nullable;

import java.util.List;

import productentity.Stock;
import response.Asset;

/** A product variant as the backend sends it: code, names, price, stock, link, base product, order limits, images and attributes. */
public class VariantResponse {

    @Nullable private String code;
    @Nullable private String name;
    @Nullable private String displayName;
    @Nullable private Price price;
    @Nullable private Stock stock;
    @Nullable private String url;
    @Nullable private String baseProduct;
    /**
     * Primitive ints, so an absent order limit reads as 0 rather than null; callers cannot tell a
     * missing limit from a zero one.
     */
    private int minOrderQuantity;
    private int maxOrderQuantity;
    @Nullable private List<Asset> images;
    /**
     * Untyped list: its elements are whatever the deserializer made of each attribute, so callers
     * must check types before casting.
     */
    @Nullable private List<Object> attributes;

    @Nullable public String getCode() { return code; }
    @Nullable public String getName() { return name; }
    @Nullable public String getDisplayName() { return displayName; }
    @Nullable public Price getPrice() { return price; }
    @Nullable public Stock getStock() { return stock; }
    @Nullable public String getUrl() { return url; }
    @Nullable public String getBaseProduct() { return baseProduct; }
    public int getMinOrderQuantity() { return minOrderQuantity; }
    public int getMaxOrderQuantity() { return maxOrderQuantity; }
    @Nullable public List<Asset> getImages() { return images; }
    @Nullable public List<Object> getAttributes() { return attributes; }
}
