/*
 * Contract for the wishlist data layer: reading the list, its entries and summaries, changing
 * entries, syncing and clearing caches. Most members return an RxJava Single or Completable.
 * refresh, isWishlistEmpty, getCache, setLimit, reset, clear and getFreeTextWishlist instead
 * answer or act directly, without a stream.
 */
package repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType;

import io.reactivex.Single;

import java.util.List;

import request.ConfigRequest;
import mylist.FreeTextEntryContainer;
import model.FreeTextOfflineModel;
import model.MyListResult;
import model.WishListEntryOfflineModel;

import storage.UserWishlistEntity;
import entity.WishlistEntity;
import io.reactivex.Completable;

public interface WishlistRepository {

    Single<MyListResult> getWishlist();

    Single<FreeTextEntryContainer> getWishlistSummary();

    Completable clearWishlist();

    void refresh();

    Single<List<ProductItem>> getProductsForStore(final String myStoreId, final boolean omxOnly);

    Single<List<WishListEntryOfflineModel>> getWishlistItems();

    Single<WishlistResponse> getWishlistResponse();

    Completable addItem(WishListEntryManager wishListEntryManager);

    Completable addItems(MergeMyListRequest request);

    /**
     * group and code are both Strings, so swapping them compiles; isCleared sits between them.
     */
    Completable updateItem(int id, String group, boolean isCleared, String code);

    boolean isWishlistEmpty();

    Single<WishlistEntity> getItemStatus(String code);

    /**
     * updateItems and deleteItems take the same groups, store ID and status arguments, so one can
     * be called in place of the other without a compile error.
     */
    Completable updateItems(List<WishListGroup> groups, String myStoreId, String status);

    Single<List<WishListEntryOfflineModel>> getSavedItems();

    Completable deleteItems(List<WishListGroup> groups, String myStoreId, String status);

    Single<FreeTextOfflineModel> getWishlistInfo();

    UserWishlistEntity getCache();

    Single<Boolean> isSyncing();

    /**
     * Takes two WishListGroup lists and two status Strings; statusFrom and statusTo, and likewise
     * groupList and entries, must each be passed in declared order, since swaps compile.
     */
    Completable moveItems(List<WishListGroup> groupList, String statusFrom, String statusTo, MergeMyListRequest postRequest, List<WishListGroup> entries);

    Single<List<WishListEntryOfflineModel>> getItemsByStore(String myStoreId);

    /**
     * Takes a ConfigRequest and returns a WishlistResponse, the same type getWishlistResponse
     * gives without a request.
     */
    Single<WishlistResponse> fetchPage(ConfigRequest request);

    Completable sync();

    void setLimit(int limit);

    Single<List<String>> getSearchSuggestions(String searchTerm);

    Completable updateWishlistInfo(FreeTextOfflineModel wishlistInfoEntity);

    Completable clearCache();

    void reset();

    Single<List<WishListEntryOfflineModel>> searchItems(String searchTerm);

    Completable updateWishlist(MyListResult wishlistEntity);

    Completable removeAll();

    void clear();

    Completable removeWishlistItem(WishlistType wishlistType);

    /**
     * The entries of the list as stored on the device.
     */
    Single<List<WishListEntryOfflineModel>> getItems();

    /**
     * The entries kept by the former offline list that still wait to be carried over.
     */
    Single<List<WishListEntryOfflineModel>> getItemsForSync();

    Single<WishlistEntity> getWishlistByStore(String type);

    /**
     * The cached free-text list, returned directly like getCache.
     */
    UserWishlistEntity getFreeTextWishlist();

    /**
     * Codes of the entries of the given type kept on the device.
     */
    Single<List<String>> getLocalFavouriteCodes(String type);
}
