package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body carrying a list of product IDs.
 */
public class ProductListRequest {
    
    /**
     * The list passed to the constructor is stored by reference, not copied.
     */
    @SerializedName("productList")
    private List<String> productList;
    
    public ProductListRequest(List<String> productIds) {
        productList = productIds;
    }
}
