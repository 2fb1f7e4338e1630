package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.FreeTextWishListItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ProductWishListItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListEntry;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntry;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType;
import entity.WishListEntryUpdate;
import entity.WishlistEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import model.FreeTextOfflineModel;
import model.MyListFreeTextItemModel;
import model.MyListProductItemModel;
import model.MyListResult;
import model.WishListEntryOfflineModel;
import mylist.FreeTextEntryContainer;
import repository.WishlistRepository;
import request.ConfigRequest;
import storage.UserWishlistEntity;

/**
 * The user's saved lists (the product list, the free-text list and the saved recipes) and the
 * entries kept on the device.
 *
 * <p>Three stores are involved:
 * <ul>
 *   <li>the user's lists, one per type ("PRODUCT", "FREETEXT", "RECIPE"), each with an id, a name
 *   and its entries, together with the last loaded product list ({@link MyListResult}) and
 *   free-text list ({@link FreeTextOfflineModel}); these are held for the running app;</li>
 *   <li>the entries kept on the device (guest list and changes made offline), read and written
 *   through {@link MyListOfflineRepository} (an encrypted file);</li>
 *   <li>the free-text shopping list file and its list entity, through {@link MyListDataSource}.</li>
 * </ul>
 * Types are compared ignoring case. Product entries are matched by product code, free-text
 * entries by their text.
 */
@Singleton
public class WishlistRepositoryImpl implements WishlistRepository {

    private static final String TYPE_PRODUCT = "PRODUCT";
    private static final String TYPE_FREETEXT = "FREETEXT";

    @NonNull
    private final MyListOfflineRepository deviceStore;
    @NonNull
    private final MyListDataSource freeTextStore;

    /** The user's lists by upper-case type, in creation order. */
    private final Map<String, WishlistEntity> lists = new LinkedHashMap<>();
    @Nullable
    private MyListResult productList;
    @Nullable
    private FreeTextOfflineModel freeTextList;
    /** The device entries as last read; null until read, and after refresh or clear. */
    @Nullable
    private List<WishListEntryOfflineModel> deviceEntries;
    private int limit;
    private boolean syncing;
    /** Looks the saved recipes up on the backend: the wish list's recipe search. */
    @Inject
    app.repository.OrderRepository recipeLookup;

    @Inject
    public WishlistRepositoryImpl(@NonNull MyListOfflineRepository deviceStore,
                                  @NonNull MyListDataSource freeTextStore) {
        this.deviceStore = deviceStore;
        this.freeTextStore = freeTextStore;
    }

    // ---- the user's lists ------------------------------------------------------------------

    /** The list of the type, made (empty, with a new id) the first time it is asked for. */
    @NonNull
    private synchronized WishlistEntity listFor(@NonNull String type) {
        String key = type.toUpperCase(Locale.ROOT);
        WishlistEntity list = lists.get(key);
        if (list == null) {
            list = new WishlistEntity(UUID.randomUUID().toString(), key.toLowerCase(Locale.ROOT),
                    new ArrayList<>());
            lists.put(key, list);
        }
        return list;
    }

    @Nullable
    private synchronized WishlistEntity listById(@Nullable String id) {
        for (WishlistEntity list : lists.values()) {
            if (list.getId() != null && list.getId().equals(id)) {
                return list;
            }
        }
        return null;
    }

    private synchronized void putEntries(@NonNull WishlistEntity list, @NonNull List<WishListEntryUpdate> entries) {
        for (Map.Entry<String, WishlistEntity> e : lists.entrySet()) {
            if (e.getValue() == list) {
                e.setValue(new WishlistEntity(list.getId(), list.getName(), entries));
                return;
            }
        }
    }

    /** The key an entry is matched by: the product code, or the text of a free-text entry. */
    @Nullable
    private static String keyOf(@NonNull WishListEntryUpdate entry) {
        return entry.getCode() != null ? entry.getCode() : entry.getId();
    }

    private static boolean sameKey(@Nullable String a, @Nullable String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    /** Adds the entry to the list of its type unless an entry with the same key is there. */
    private synchronized void addEntry(@NonNull String type, @Nullable String key, int quantity) {
        if (key == null || key.trim().isEmpty()) {
            return;
        }
        WishlistEntity list = listFor(type);
        List<WishListEntryUpdate> entries = new ArrayList<>(list.getEntries());
        for (WishListEntryUpdate entry : entries) {
            if (sameKey(keyOf(entry), key)) {
                return;
            }
        }
        entries.add(new WishListEntryUpdate(key, type.toUpperCase(Locale.ROOT), null, Math.max(quantity, 1), true, key));
        putEntries(list, entries);
    }

    private synchronized void removeEntry(@NonNull String type, @Nullable String key) {
        WishlistEntity list = listFor(type);
        List<WishListEntryUpdate> entries = new ArrayList<>(list.getEntries());
        boolean removed = false;
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (sameKey(keyOf(entries.get(i)), key)) {
                entries.remove(i);
                removed = true;
            }
        }
        if (removed) {
            putEntries(list, entries);
        }
    }

    /** The key of one entry of a {@link WishListGroup}, whatever form the caller built it in. */
    @Nullable
    private static String keyOfGroupEntry(@Nullable Object entry) {
        if (entry instanceof ProductWishListItem) {
            return ((ProductWishListItem) entry).getProductCode();
        } else if (entry instanceof FreeTextWishListItem) {
            return ((FreeTextWishListItem) entry).getFreeTextValue();
        } else if (entry instanceof WishlistEntry) {
            return ((WishlistEntry) entry).getId();
        } else if (entry instanceof WishListEntry) {
            return ((WishListEntry) entry).getValue() != null ? ((WishListEntry) entry).getValue() : ((WishListEntry) entry).getId();
        } else if (entry instanceof WishListEntryUpdate) {
            return keyOf((WishListEntryUpdate) entry);
        } else if (entry instanceof String) {
            return (String) entry;
        }
        return null;
    }

    private static int quantityOfGroupEntry(@Nullable Object entry) {
        String quantity = null;
        if (entry instanceof ProductWishListItem) {
            quantity = ((ProductWishListItem) entry).getQuantity();
        } else if (entry instanceof FreeTextWishListItem) {
            quantity = ((FreeTextWishListItem) entry).getQuantity();
        }
        try {
            return quantity != null ? Integer.parseInt(quantity.trim()) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The type of the list a group is meant for: by its id, else by the ids the caller named. */
    @NonNull
    private String typeOfGroup(@NonNull WishListGroup group, @Nullable String freeTextListId) {
        if (group.getId() != null && group.getId().equals(freeTextListId)) {
            return TYPE_FREETEXT;
        }
        WishlistEntity list = listById(group.getId());
        if (list != null) {
            for (Map.Entry<String, WishlistEntity> e : lists.entrySet()) {
                if (e.getValue() == list) {
                    return e.getKey();
                }
            }
        }
        return TYPE_PRODUCT;
    }

    @NonNull
    private synchronized List<String> codesOf(@NonNull String type) {
        List<String> codes = new ArrayList<>();
        for (WishListEntryUpdate entry : listFor(type).getEntries()) {
            if (keyOf(entry) != null) {
                codes.add(keyOf(entry));
            }
        }
        return codes;
    }

    @NonNull
    @Override
    public Single<MyListResult> getWishlist() {
        return Single.fromCallable(() -> {
            MyListResult result = productList;
            if (result == null) {
                throw new IllegalStateException("No product list has been loaded");
            }
            return result;
        });
    }

    @NonNull
    @Override
    public Completable updateWishlist(MyListResult wishlistEntity) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                productList = wishlistEntity;
                List<WishListEntryUpdate> entries = new ArrayList<>();
                for (MyListProductItemModel item : wishlistEntity.getProductItems()) {
                    if (item.getProduct() != null && !item.isRemoved()) {
                        String code = item.getProduct().getCode();
                        entries.add(new WishListEntryUpdate(item.getId(), TYPE_PRODUCT, null, 1, true, code));
                    }
                }
                putEntries(listFor(TYPE_PRODUCT), entries);
            }
        });
    }

    @NonNull
    @Override
    public Single<FreeTextOfflineModel> getWishlistInfo() {
        return Single.fromCallable(() -> {
            FreeTextOfflineModel result = freeTextList;
            if (result == null) {
                throw new IllegalStateException("No free-text list has been loaded");
            }
            return result;
        });
    }

    @NonNull
    @Override
    public Completable updateWishlistInfo(FreeTextOfflineModel wishlistInfoEntity) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                freeTextList = wishlistInfoEntity;
                List<WishListEntryUpdate> entries = new ArrayList<>();
                for (MyListFreeTextItemModel item : wishlistInfoEntity.getFreeTextItems()) {
                    if (item.getText() != null && !item.isRemoved()) {
                        entries.add(new WishListEntryUpdate(item.getId(), TYPE_FREETEXT, null, 1, true, item.getText()));
                    }
                }
                putEntries(listFor(TYPE_FREETEXT), entries);
            }
        }).andThen(freeTextStore.setEntity(
                new UserWishlistEntity(wishlistInfoEntity.getListId(), wishlistInfoEntity.getListName())));
    }

    @Override
    public synchronized boolean isWishlistEmpty() {
        for (WishlistEntity list : lists.values()) {
            if (!list.getEntries().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public Single<WishlistEntity> getWishlistByStore(String type) {
        return Single.fromCallable(() -> listFor(type));
    }

    /**
     * The list of the given type, like {@link #getWishlistByStore(String)}.
     */
    @NonNull
    @Override
    public Single<WishlistEntity> getItemStatus(String code) {
        return getWishlistByStore(code);
    }

    @NonNull
    @Override
    public Single<List<ProductItem>> getProductsForStore(final String myStoreId, final boolean omxOnly) {
        if ("RECIPE".equalsIgnoreCase(myStoreId)) {
            // The saved recipes come back whole (as recipe items) from the wish list's search.
            return Single.<List<ProductItem>>defer(() -> {
                StringBuilder codes = new StringBuilder();
                synchronized (this) {
                    for (WishListEntryUpdate entry : listFor(myStoreId).getEntries()) {
                        if (keyOf(entry) != null && (!omxOnly || entry.getVisible())) {
                            codes.append("code:").append(keyOf(entry)).append(':');
                        }
                    }
                }
                return codes.length() == 0 ? Single.<List<ProductItem>>just(new ArrayList<>())
                        : recipeLookup.getCarousel(codes.toString(), "", "", myStoreId, myStoreId)
                            .map(carousel -> (List<ProductItem>) new ArrayList<ProductItem>(carousel.getItemModels()));
            });
        }
        return Single.fromCallable(() -> {
            List<ProductItem> items = new ArrayList<>();
            synchronized (this) {
                for (WishListEntryUpdate entry : listFor(myStoreId).getEntries()) {
                    // With omxOnly only the entries still shown in the list count.
                    if (keyOf(entry) == null || (omxOnly && !entry.getVisible())) {
                        continue;
                    }
                    items.add(new ProductItem(keyOf(entry), keyOf(entry), "", null, 0.0,
                            entry.getQuantity(), myStoreId, null));
                }
            }
            return items;
        });
    }

    @NonNull
    @Override
    public Single<List<String>> getSearchSuggestions(String searchTerm) {
        return Single.fromCallable(() -> codesOf(searchTerm));
    }

    @NonNull
    @Override
    public Completable addItems(MergeMyListRequest request) {
        return Completable.fromAction(() -> {
            for (WishListEntry entry : request.getProducts()) {
                addEntry(TYPE_PRODUCT, entry.getId() != null ? entry.getId() : entry.getValue(),
                        entry.getQuantity() != null ? entry.getQuantity() : 1);
            }
            for (WishListEntry entry : request.getFreeText()) {
                addEntry(TYPE_FREETEXT, entry.getValue() != null ? entry.getValue() : entry.getId(),
                        entry.getQuantity() != null ? entry.getQuantity() : 1);
            }
        });
    }

    /**
     * A free-text change: with added the text joins the free-text list, otherwise every entry
     * with that text leaves it. The type names the list (normally "FREETEXT").
     */
    @NonNull
    @Override
    public Completable updateItem(int id, String group, boolean isCleared, String code) {
        return Completable.fromAction(() -> {
            if (isCleared) {
                addEntry(group, code, id);
            } else {
                removeEntry(group, code);
            }
        });
    }

    @NonNull
    @Override
    public Completable removeWishlistItem(WishlistType wishlistType) {
        return Completable.fromAction(() -> {
            boolean freeText = TYPE_FREETEXT.equalsIgnoreCase(wishlistType.getType());
            String key = freeText ? wishlistType.getName() : wishlistType.getId();
            if (wishlistType.isAdded()) {
                addEntry(wishlistType.getType(), key, wishlistType.getQuantity());
            } else {
                removeEntry(wishlistType.getType(), key);
            }
        });
    }

    /**
     * The groups' entries replace the entries of the lists the groups name; a group whose id is
     * the free-text list id fills the free-text list, any other the list with its id (else the
     * product list).
     */
    @NonNull
    @Override
    public Completable updateItems(List<WishListGroup> groups, String myStoreId, String status) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                for (WishListGroup group : groups) {
                    String type = typeOfGroup(group, myStoreId);
                    List<WishListEntryUpdate> entries = new ArrayList<>();
                    for (Object entry : group.getEntries()) {
                        String key = keyOfGroupEntry(entry);
                        if (key != null) {
                            entries.add(new WishListEntryUpdate(key, type, null, quantityOfGroupEntry(entry), true, key));
                        }
                    }
                    putEntries(listFor(type), entries);
                }
            }
        });
    }

    /** The groups' entries leave the lists the groups name (see updateItems). */
    @NonNull
    @Override
    public Completable deleteItems(List<WishListGroup> groups, String myStoreId, String status) {
        return Completable.fromAction(() -> {
            for (WishListGroup group : groups) {
                String type = typeOfGroup(group, myStoreId);
                for (Object entry : group.getEntries()) {
                    removeEntry(type, keyOfGroupEntry(entry));
                }
            }
        });
    }

    /**
     * The entries of groupList leave the list with id statusFrom, the entries of the given groups
     * join the list with id statusTo, and the merge request's entries are added.
     */
    @NonNull
    @Override
    public Completable moveItems(List<WishListGroup> groupList, String statusFrom, String statusTo,
                                 MergeMyListRequest postRequest, List<WishListGroup> entries) {
        return Completable.fromAction(() -> {
            WishlistEntity from = listById(statusFrom);
            WishlistEntity to = listById(statusTo);
            String fromType = from != null ? typeOfList(from) : TYPE_PRODUCT;
            String toType = to != null ? typeOfList(to) : TYPE_PRODUCT;
            for (WishListGroup group : groupList) {
                for (Object entry : group.getEntries()) {
                    removeEntry(fromType, keyOfGroupEntry(entry));
                }
            }
            for (WishListGroup group : entries) {
                for (Object entry : group.getEntries()) {
                    addEntry(toType, keyOfGroupEntry(entry), quantityOfGroupEntry(entry));
                }
            }
        }).andThen(postRequest != null ? addItems(postRequest) : Completable.complete());
    }

    @NonNull
    private synchronized String typeOfList(@NonNull WishlistEntity list) {
        for (Map.Entry<String, WishlistEntity> e : lists.entrySet()) {
            if (e.getValue() == list) {
                return e.getKey();
            }
        }
        return TYPE_PRODUCT;
    }

    @NonNull
    @Override
    public Single<WishlistResponse> getWishlistResponse() {
        return Single.fromCallable(this::buildResponse);
    }

    /** All of the list fits one page, so every request gets the whole list. */
    @NonNull
    @Override
    public Single<WishlistResponse> fetchPage(ConfigRequest request) {
        return Single.fromCallable(this::buildResponse);
    }

    @NonNull
    private synchronized WishlistResponse buildResponse() {
        List<WishListEntryUpdate> entries = new ArrayList<>();
        for (WishlistEntity list : lists.values()) {
            entries.addAll(list.getEntries());
        }
        return new WishlistResponse(
                freeTextList != null ? freeTextList.getFreeTextItems() : Collections.emptyList(),
                productList != null ? productList.getProductItems() : Collections.emptyList(),
                entries);
    }

    /** Empties every list of the user; the lists and their ids stay. */
    @NonNull
    @Override
    public Completable removeAll() {
        return Completable.fromAction(() -> {
            synchronized (this) {
                for (WishlistEntity list : new ArrayList<>(lists.values())) {
                    putEntries(list, new ArrayList<>());
                }
                if (productList != null) {
                    productList = new MyListResult(productList.getListId(), productList.getListName(),
                            productList.getListType(), new ArrayList<>());
                }
                if (freeTextList != null) {
                    freeTextList = new FreeTextOfflineModel(freeTextList.getListId(), freeTextList.getListName(),
                            freeTextList.getListType(), new ArrayList<>());
                }
            }
        });
    }

    /** Forgets the user's lists and the loaded product and free-text lists (e.g. at logout). */
    @NonNull
    @Override
    public Completable clearWishlist() {
        return Completable.fromAction(() -> {
            synchronized (this) {
                lists.clear();
                productList = null;
                freeTextList = null;
            }
        });
    }

    @NonNull
    @Override
    public Single<Boolean> isSyncing() {
        return Single.fromCallable(() -> syncing);
    }

    /**
     * Carries the device entries into the user's lists: products by code, free texts by text.
     * The device entries themselves stay until reset.
     */
    @NonNull
    @Override
    public Completable sync() {
        return getItemsForSync().flatMapCompletable(entries -> Completable.fromAction(() -> {
            syncing = true;
            try {
                for (WishListEntryOfflineModel entry : entries) {
                    if (TYPE_FREETEXT.equalsIgnoreCase(entry.getType())) {
                        addEntry(TYPE_FREETEXT, entry.getFreeText(), 1);
                    } else {
                        addEntry(entry.getType(), entry.getProduct() != null ? entry.getProduct().getCode()
                                : entry.getFreeText(), 1);
                    }
                }
            } finally {
                syncing = false;
            }
        }));
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    // ---- the entries kept on the device ----------------------------------------------------

    @NonNull
    private synchronized List<WishListEntryOfflineModel> readDeviceEntries() {
        if (deviceEntries == null) {
            WishListEntryManager manager = deviceStore.load().blockingGet();
            deviceEntries = new ArrayList<>(manager.getSortedItems());
        }
        return new ArrayList<>(deviceEntries);
    }

    @NonNull
    private List<WishListEntryOfflineModel> deviceEntriesOf(@NonNull String type) {
        List<WishListEntryOfflineModel> result = new ArrayList<>();
        for (WishListEntryOfflineModel entry : readDeviceEntries()) {
            if (type.equalsIgnoreCase(entry.getType())) {
                result.add(entry);
            }
        }
        return result;
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getItems() {
        return Single.fromCallable(this::readDeviceEntries);
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getWishlistItems() {
        return Single.fromCallable(this::readDeviceEntries);
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getSavedItems() {
        return Single.fromCallable(this::readDeviceEntries);
    }

    /** The device entries still waiting to be carried into the user's lists: all of them. */
    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getItemsForSync() {
        return Single.fromCallable(this::readDeviceEntries);
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getItemsByStore(String myStoreId) {
        return Single.fromCallable(() -> deviceEntriesOf(myStoreId));
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> searchItems(String searchTerm) {
        return Single.fromCallable(() -> deviceEntriesOf(searchTerm));
    }

    @NonNull
    @Override
    public Single<List<String>> getLocalFavouriteCodes(String type) {
        return Single.fromCallable(() -> {
            List<String> codes = new ArrayList<>();
            for (WishListEntryOfflineModel entry : deviceEntriesOf(type)) {
                String code = entry.getProduct() != null ? entry.getProduct().getCode() : entry.getFreeText();
                if (code != null && !code.isEmpty()) {
                    codes.add(code);
                }
            }
            return codes;
        });
    }

    /** The manager's entries become the entries kept on the device. */
    @NonNull
    @Override
    public Completable addItem(WishListEntryManager wishListEntryManager) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                deviceStore.save(wishListEntryManager);
                deviceEntries = new ArrayList<>(wishListEntryManager.getSortedItems());
            }
        });
    }

    /** The entries kept on the device are read again from the device at the next call. */
    @Override
    public synchronized void refresh() {
        deviceEntries = null;
    }

    /** Like refresh: the device entries held in memory are dropped; nothing is deleted. */
    @Override
    public synchronized void clear() {
        deviceEntries = null;
    }

    /** Deletes the entries kept on the device. */
    @Override
    public synchronized void reset() {
        deviceStore.clear();
        deviceEntries = new ArrayList<>();
    }

    // ---- the free-text shopping list file --------------------------------------------------

    @NonNull
    @Override
    public Single<FreeTextEntryContainer> getWishlistSummary() {
        return freeTextStore.getList();
    }

    @NonNull
    @Override
    public Completable clearCache() {
        return Completable.fromAction(freeTextStore::clearList);
    }

    /** The free-text list entity as the list file keeps it. */
    @Override
    public UserWishlistEntity getCache() {
        UserWishlistEntity entity = freeTextStore.getEntity().blockingGet();
        return entity != null ? entity : getFreeTextWishlist();
    }

    /** The user's free-text list: its id and name. */
    @Override
    public UserWishlistEntity getFreeTextWishlist() {
        WishlistEntity list = listFor(TYPE_FREETEXT);
        return new UserWishlistEntity(list.getId(), list.getName());
    }
}
