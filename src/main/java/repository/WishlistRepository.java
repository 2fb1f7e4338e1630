package repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType;

import io.reactivex.t_2;

import java.util.List;

import mylist.ConfigRequest;
import mylist.FreeTextEntryContainer;
import mylist.FreeTextOfflineModel;
import mylist.MyListResult;
import mylist.WishListEntryOfflineModel;

import storage.UserWishlistEntity;
import storage.WishlistEntity;

/**
 * Most operations return reactive types. isWishlistEmpty, getCache, refresh, setLimit, reset and
 * clear return directly.
 */
public interface WishlistRepository {

    t_2<MyListResult> getWishlist();

    t_2<FreeTextEntryContainer> getWishlistSummary();

    io.reactivex.b clearWishlist();

    void refresh();

    t_2<List<ProductItem>> getProductsForStore(final String myStoreId, final boolean omxOnly);

    t_2<List<WishListEntryOfflineModel>> getWishlistItems();

    t_2<WishlistResponse> getWishlistResponse();

    io.reactivex.b addItem(WishListEntryManager wishListEntryManager);

    io.reactivex.b addItems(MergeMyListRequest request);

    io.reactivex.b updateItem(int id, String group, boolean isCleared, String code);

    /**
     * Answers synchronously, unlike getWishlistItems and getSavedItems.
     */
    boolean isWishlistEmpty();

    t_2<WishlistEntity> getItemStatus(String code);

    /**
     * updateItems and deleteItems take the same arguments, so a mixed-up call still compiles.
     */
    io.reactivex.b updateItems(List<WishListGroup> groups, String myStoreId, String status);

    t_2<List<WishListEntryOfflineModel>> getSavedItems();

    io.reactivex.b deleteItems(List<WishListGroup> groups, String myStoreId, String status);

    t_2<FreeTextOfflineModel> getWishlistInfo();

    /**
     * Returns the cached entity directly, without going through a reactive type.
     */
    UserWishlistEntity getCache();

    t_2<Boolean> isSyncing();

    /**
     * Takes two List<WishListGroup> arguments and two status strings. Swapping either pair still
     * compiles.
     */
    io.reactivex.b moveItems(List<WishListGroup> groupList, String statusFrom, String statusTo, MergeMyListRequest postRequest, List<WishListGroup> entries);

    t_2<List<WishListEntryOfflineModel>> getItemsByStore(String myStoreId);

    t_2<WishlistResponse> fetchPage(ConfigRequest request);

    io.reactivex.b sync();

    /**
     * Returns nothing, so callers cannot see whether the limit was applied.
     */
    void setLimit(int limit);

    t_2<List<String>> getSearchSuggestions(String searchTerm);

    io.reactivex.b updateWishlistInfo(FreeTextOfflineModel wishlistInfoEntity);

    io.reactivex.b clearCache();

    void reset();

    t_2<List<WishListEntryOfflineModel>> searchItems(String searchTerm);

    io.reactivex.b updateWishlist(MyListResult wishlistEntity);

    /**
     * removeAll, clear, clearCache, clearWishlist and reset are separate operations and are not
     * interchangeable.
     */
    io.reactivex.b removeAll();

    void clear();

    io.reactivex.b removeWishlistItem(WishlistType wishlistType);
}
