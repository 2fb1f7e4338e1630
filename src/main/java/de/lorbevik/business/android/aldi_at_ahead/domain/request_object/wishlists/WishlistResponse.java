package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import entity.FreeTextEntryEntity;
import entity.WishListEntryUpdate;
import model.MyListFreeTextItemModel;
import model.MyListProductItemModel;

/**
 * The user's saved list: free-text and product items (local form) and free-text and wishlist
 * entries (online form). An empty instance has empty lists.
 */
public class WishlistResponse {

    @SerializedName("freeTextItems")
    private List<MyListFreeTextItemModel> freeTextItems = new ArrayList<>();

    @SerializedName("productItems")
    private List<MyListProductItemModel> productItems = new ArrayList<>();

    @SerializedName("freeTextEntries")
    private List<FreeTextEntryEntity> freeTextEntries = new ArrayList<>();

    @SerializedName("wishlistEntries")
    private List<WishListEntryUpdate> wishlistEntries = new ArrayList<>();

    /** An empty list, as Gson fills it. */
    public WishlistResponse() {
    }

    /**
     * The saved list in its local form; null lists are kept empty. The online-form lists stay
     * empty.
     */
    public WishlistResponse(List<MyListFreeTextItemModel> freeTextItems,
                            List<MyListProductItemModel> productItems,
                            List<WishListEntryUpdate> wishlistEntries) {
        if (freeTextItems != null) {
            this.freeTextItems = new ArrayList<>(freeTextItems);
        }
        if (productItems != null) {
            this.productItems = new ArrayList<>(productItems);
        }
        if (wishlistEntries != null) {
            this.wishlistEntries = new ArrayList<>(wishlistEntries);
        }
    }

    public List<MyListFreeTextItemModel> getFreeTextItems() {
        return freeTextItems;
    }

    public List<MyListProductItemModel> getProductItems() {
        return productItems;
    }

    public List<FreeTextEntryEntity> getFreeTextEntries() {
        return freeTextEntries;
    }

    public List<WishListEntryUpdate> getWishlistEntries() {
        return wishlistEntries;
    }
}
