package preiskick;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import item.ItemModel;

/**
 * The products of a price-cut category page as the backend sends them (GET
 * /mabe/api/v2/categories): {products: [...]}.
 */
public class PreiskickListEntity {

    @SerializedName("products")
    @Nullable
    private List<ItemModel> products;

    /** The products in page order; null when the page has none. */
    @Nullable
    public List<ItemModel> getProducts() {
        return products;
    }
}
