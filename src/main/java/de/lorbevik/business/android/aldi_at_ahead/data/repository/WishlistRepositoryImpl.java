package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalStore;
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
import app.contract.ProductStore;
import auth.model.AuthTokens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import entity.FreeTextEntryEntity;
import entity.WishListEntryUpdate;
import entity.WishlistEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import model.FreeTextOfflineModel;
import model.MyListResult;
import model.WishListEntryOfflineModel;
import mylist.FreeTextEntryContainer;
import repository.WishlistRepository;
import request.ConfigRequest;
import storage.UserWishlistEntity;

/**
 * The shopping list and wish list (products, free texts, saved recipes) of whoever uses the app.
 *
 * <p>Where a list lives depends on the session ({@link ProductStore#getSession()}):
 * <ul>
 *   <li>a guest's list is kept on the device, in the encrypted list file of
 *   {@link MyListOfflineRepository} (MyListOfflineDataSource); it is read from there on every
 *   call, so it stands after the app restarts;</li>
 *   <li>a signed-in user's lists (one per type: "PRODUCT", "FREETEXT", "RECIPE") are the backend's
 *   wish lists, read and written through the remote {@link WishlistDataSource};</li>
 *   <li>the changes made offline (the product and free-text lists of MyListItemsUseCase) are kept
 *   in the encrypted files of the local {@link WishlistLocalStore} (WishlistLocalDataSource);</li>
 *   <li>the free-text shopping list file and its list entity, through {@link MyListDataSource}.</li>
 * </ul>
 * Types are compared ignoring case. Product entries are matched by product code, free-text
 * entries by their text (ignoring case); a list holds each entry once.
 */
@Singleton
public class WishlistRepositoryImpl implements WishlistRepository {

    private static final String TYPE_PRODUCT = "PRODUCT";
    private static final String TYPE_FREETEXT = "FREETEXT";

    @NonNull
    private final MyListOfflineRepository deviceStore;
    @NonNull
    private final MyListDataSource freeTextStore;
    @NonNull
    private final WishlistDataSource remote;
    @NonNull
    private final WishlistLocalStore offlineChanges;
    @NonNull
    private final ProductStore session;

    private int limit;
    private volatile boolean syncing;
    /** Looks the saved recipes up on the backend: the wish list's recipe search. */
    @Inject
    app.repository.OrderRepository recipeLookup;
    /** The count of the list's lines still to shop, which the list tab shows. */
    @Inject
    de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter counter;

    @Inject
    public WishlistRepositoryImpl(@NonNull MyListOfflineRepository deviceStore,
                                  @NonNull MyListDataSource freeTextStore,
                                  @NonNull WishlistDataSource remote,
                                  @Named("local") @NonNull WishlistLocalStore offlineChanges,
                                  @NonNull ProductStore session) {
        this.deviceStore = deviceStore;
        this.freeTextStore = freeTextStore;
        this.remote = remote;
        this.offlineChanges = offlineChanges;
        this.session = session;
    }

    /** The signed-in user's id, or null for a guest. */
    @Nullable
    private String userId() {
        AuthTokens tokens = session.getSession();
        String userId = tokens != null ? tokens.getUserId() : null;
        return userId == null || userId.isEmpty() ? null : userId;
    }

    private static boolean sameKey(@Nullable String a, @Nullable String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    private static boolean isBlank(@Nullable String text) {
        return text == null || text.trim().isEmpty();
    }

    // ---- the signed-in user's lists on the backend -------------------------------------------

    /** The user's list of the type with its entries; an empty list without id if there is none. */
    @NonNull
    private WishlistEntity remoteList(@NonNull String userId, @NonNull String type) {
        for (UserWishlistEntity list : remote.getWishlists(userId).blockingGet()) {
            if (type.equalsIgnoreCase(list.getType()) && list.getId() != null) {
                return remote.getWishlistEntries(list.getId(), userId).blockingGet();
            }
        }
        return new WishlistEntity(null, type.toLowerCase(Locale.ROOT), new ArrayList<>());
    }

    private void putRemote(@NonNull String userId, @NonNull WishlistEntity list,
                           @NonNull List<WishListEntryUpdate> entries) {
        if (list.getId() != null) {
            remote.updateWishlist(list.getId(), userId,
                    new WishlistEntity(list.getId(), list.getName(), entries)).blockingGet();
        }
    }

    @Nullable
    private static String keyOf(@NonNull WishListEntryUpdate entry) {
        return entry.getCode() != null ? entry.getCode() : entry.getId();
    }

    // ---- the guest's list on the device ------------------------------------------------------

    @NonNull
    private WishListEntryManager device() {
        return deviceStore.load().blockingGet();
    }

    @Nullable
    private static String keyOf(@NonNull WishListEntryOfflineModel entry) {
        if (TYPE_PRODUCT.equalsIgnoreCase(entry.getType()) && entry.getProduct() != null) {
            return entry.getProduct().getCode();
        }
        return entry.getFreeText();
    }

    // ---- one change, wherever the list lives -------------------------------------------------

    /** Adds the entry to the list of its type unless an entry with the same key is there. */
    private void addEntry(@NonNull String type, @Nullable String key, int quantity,
                          @Nullable ProductCellViewModel product) {
        if (isBlank(key)) {
            return;
        }
        String upper = type.toUpperCase(Locale.ROOT);
        String userId = userId();
        if (userId != null) {
            WishlistEntity list = remoteList(userId, upper);
            List<WishListEntryUpdate> entries = new ArrayList<>(list.getEntries());
            for (WishListEntryUpdate entry : entries) {
                if (sameKey(keyOf(entry), key)) {
                    return;
                }
            }
            entries.add(new WishListEntryUpdate(key.trim(), upper, null, Math.max(quantity, 1), true,
                    TYPE_FREETEXT.equals(upper) ? null : key.trim()));
            putRemote(userId, list, entries);
            return;
        }
        WishListEntryManager manager = device();
        for (WishListEntryOfflineModel entry : manager.getSortedItems()) {
            if (upper.equalsIgnoreCase(entry.getType()) && sameKey(keyOf(entry), key)) {
                return;
            }
        }
        if (TYPE_PRODUCT.equals(upper) && product != null) {
            manager.addProductIfAbsent(product);
        } else {
            manager.append(new WishListEntryOfflineModel(key.trim(), 0, product, false,
                    OpeningHoursUtils.INSTANCE.getCurrentIsoTimestamp(), upper));
        }
        deviceStore.save(manager);
    }

    private void removeEntry(@NonNull String type, @Nullable String key) {
        String userId = userId();
        if (userId != null) {
            WishlistEntity list = remoteList(userId, type);
            List<WishListEntryUpdate> entries = new ArrayList<>();
            for (WishListEntryUpdate entry : list.getEntries()) {
                if (!sameKey(keyOf(entry), key)) {
                    entries.add(entry);
                }
            }
            if (entries.size() != list.getEntries().size()) {
                putRemote(userId, list, entries);
            }
            return;
        }
        WishListEntryManager manager = device();
        List<WishListEntryOfflineModel> kept = new ArrayList<>();
        for (WishListEntryOfflineModel entry : manager.getSortedItems()) {
            if (!(type.equalsIgnoreCase(entry.getType()) && sameKey(keyOf(entry), key))) {
                kept.add(entry);
            }
        }
        manager.setItems(kept);
        deviceStore.save(manager);
    }

    /** Ticks the entry off (or puts it back on the list). */
    private void checkEntry(@NonNull String type, @Nullable String key, boolean checked) {
        String userId = userId();
        if (userId != null) {
            WishlistEntity list = remoteList(userId, type);
            List<WishListEntryUpdate> entries = new ArrayList<>(list.getEntries());
            for (WishListEntryUpdate entry : entries) {
                if (sameKey(keyOf(entry), key)) {
                    entry.setChecked(checked);
                }
            }
            putRemote(userId, list, entries);
            return;
        }
        WishListEntryManager manager = device();
        for (WishListEntryOfflineModel entry : manager.getSortedItems()) {
            if (type.equalsIgnoreCase(entry.getType()) && sameKey(keyOf(entry), key)) {
                entry.setSelected(checked);
                entry.setDate(OpeningHoursUtils.INSTANCE.getCurrentIsoTimestamp());
            }
        }
        deviceStore.save(manager);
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

    /** The type of the list a group is meant for: by the form of its entries, else by its id. */
    @NonNull
    private static String typeOfGroup(@NonNull WishListGroup group, @Nullable String freeTextListId) {
        for (Object entry : group.getEntries()) {
            if (entry instanceof FreeTextWishListItem) {
                return TYPE_FREETEXT;
            } else if (entry instanceof ProductWishListItem) {
                return TYPE_PRODUCT;
            }
        }
        return group.getId() != null && group.getId().equals(freeTextListId) ? TYPE_FREETEXT : TYPE_PRODUCT;
    }

    // ---- WishlistRepository ------------------------------------------------------------------

    @NonNull
    @Override
    public Single<MyListResult> getWishlist() {
        return offlineChanges.getProductConfig();
    }

    @NonNull
    @Override
    public Completable updateWishlist(MyListResult wishlistEntity) {
        return Completable.defer(() -> offlineChanges.saveProductConfig(wishlistEntity));
    }

    @NonNull
    @Override
    public Single<FreeTextOfflineModel> getWishlistInfo() {
        return offlineChanges.getFreeTextConfig();
    }

    @NonNull
    @Override
    public Completable updateWishlistInfo(FreeTextOfflineModel wishlistInfoEntity) {
        return Completable.defer(() -> offlineChanges.saveFreeTextConfig(wishlistInfoEntity))
                .andThen(freeTextStore.setEntity(
                        new UserWishlistEntity(wishlistInfoEntity.getListId(), wishlistInfoEntity.getListName())));
    }

    @Override
    public boolean isWishlistEmpty() {
        String userId = userId();
        if (userId != null) {
            return remoteList(userId, TYPE_PRODUCT).getEntries().isEmpty()
                    && remoteList(userId, TYPE_FREETEXT).getEntries().isEmpty();
        }
        return device().getSortedItems().isEmpty();
    }

    /** The list of the type (its id and name; a signed-in user's with its entries). */
    @NonNull
    @Override
    public Single<WishlistEntity> getWishlistByStore(String type) {
        return Single.fromCallable(() -> {
            String userId = userId();
            if (userId != null) {
                return remoteList(userId, type);
            }
            List<WishListEntryUpdate> entries = new ArrayList<>();
            for (WishListEntryOfflineModel entry : device().getSortedItems()) {
                if (type.equalsIgnoreCase(entry.getType())) {
                    entries.add(new WishListEntryUpdate(keyOf(entry), entry.getType(), null, 1, true,
                            TYPE_FREETEXT.equalsIgnoreCase(type) ? null : keyOf(entry)));
                }
            }
            return new WishlistEntity(type.toUpperCase(Locale.ROOT), type.toLowerCase(Locale.ROOT), entries);
        });
    }

    /** The list of the given type, like {@link #getWishlistByStore(String)}. */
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
            return getWishlistByStore(myStoreId).flatMap(list -> {
                StringBuilder codes = new StringBuilder();
                for (WishListEntryUpdate entry : list.getEntries()) {
                    if (keyOf(entry) != null && (!omxOnly || entry.getVisible())) {
                        codes.append("code:").append(keyOf(entry)).append(':');
                    }
                }
                return codes.length() == 0 ? Single.<List<ProductItem>>just(new ArrayList<>())
                        : recipeLookup.getCarousel(codes.toString(), "", "", myStoreId, myStoreId)
                            .map(carousel -> (List<ProductItem>) new ArrayList<ProductItem>(carousel.getItemModels()));
            });
        }
        return getWishlistByStore(myStoreId).map(list -> {
            List<ProductItem> items = new ArrayList<>();
            for (WishListEntryUpdate entry : list.getEntries()) {
                // With omxOnly only the entries still shown in the list count.
                if (keyOf(entry) == null || (omxOnly && !entry.getVisible())) {
                    continue;
                }
                items.add(new ProductItem(keyOf(entry), keyOf(entry), "", null, 0.0,
                        entry.getQuantity(), myStoreId, null));
            }
            return items;
        });
    }

    /** The keys (codes or texts) of the entries of the list of the type. */
    @NonNull
    @Override
    public Single<List<String>> getSearchSuggestions(String searchTerm) {
        return getWishlistByStore(searchTerm).map(list -> {
            List<String> codes = new ArrayList<>();
            for (WishListEntryUpdate entry : list.getEntries()) {
                codes.add(keyOf(entry));
            }
            return codes;
        });
    }

    /**
     * The guest's entries join the user's lists (the merge at sign-in): products by code, free
     * texts by text, each once. A guest's own list already holds them.
     */
    @NonNull
    @Override
    public Completable addItems(MergeMyListRequest request) {
        return Completable.fromAction(() -> {
            String userId = userId() != null ? userId() : request.getCustomerNumber();
            if (isBlank(userId)) {
                return;
            }
            merge(userId, TYPE_PRODUCT, request.getProducts());
            merge(userId, TYPE_FREETEXT, request.getFreeText());
        });
    }

    private void merge(@NonNull String userId, @NonNull String type, @Nullable List<WishListEntry> added) {
        if (added == null || added.isEmpty()) {
            return;
        }
        WishlistEntity list = remoteList(userId, type);
        List<WishListEntryUpdate> entries = new ArrayList<>(list.getEntries());
        for (WishListEntry entry : added) {
            String key = TYPE_FREETEXT.equals(type)
                    ? (entry.getValue() != null ? entry.getValue() : entry.getId())
                    : (entry.getId() != null ? entry.getId() : entry.getValue());
            boolean known = isBlank(key);
            for (WishListEntryUpdate present : entries) {
                known |= sameKey(keyOf(present), key);
            }
            if (!known) {
                WishListEntryUpdate merged = new WishListEntryUpdate(key.trim(), type, null,
                        entry.getQuantity() != null ? Math.max(entry.getQuantity(), 1) : 1, true,
                        TYPE_FREETEXT.equals(type) ? null : key.trim());
                // A line the guest ticked off stays ticked off.
                merged.setChecked(Boolean.TRUE.equals(entry.getChecked()));
                entries.add(merged);
            }
        }
        putRemote(userId, list, entries);
    }

    /**
     * A free-text change: with added the text joins the free-text list, otherwise the entry with
     * that text leaves it. The type names the list (normally "FREETEXT").
     */
    @NonNull
    @Override
    public Completable updateItem(int id, String group, boolean isCleared, String code) {
        return Completable.fromAction(() -> {
            if (isCleared) {
                addEntry(group, code, id, null);
            } else {
                removeEntry(group, code);
            }
        });
    }

    /** A product (or recipe) joins or leaves the list of its type: the favourite's heart. */
    @NonNull
    @Override
    public Completable removeWishlistItem(WishlistType wishlistType) {
        return Completable.fromAction(() -> {
            boolean freeText = TYPE_FREETEXT.equalsIgnoreCase(wishlistType.getType());
            String key = freeText ? wishlistType.getName() : wishlistType.getId();
            if (wishlistType.isAdded()) {
                ProductCellViewModel product = wishlistType.getProduct() instanceof ProductCellViewModel
                        ? (ProductCellViewModel) wishlistType.getProduct() : null;
                addEntry(wishlistType.getType(), key, wishlistType.getQuantity(), product);
            } else {
                removeEntry(wishlistType.getType(), key);
            }
        });
    }

    /** The groups' entries are ticked off or put back on the list, as each entry says. */
    @NonNull
    @Override
    public Completable updateItems(List<WishListGroup> groups, String myStoreId, String status) {
        return Completable.fromAction(() -> {
            for (WishListGroup group : groups) {
                String type = typeOfGroup(group, myStoreId);
                for (Object entry : group.getEntries()) {
                    if (entry instanceof ProductWishListItem) {
                        checkEntry(type, keyOfGroupEntry(entry), ((ProductWishListItem) entry).getChecked());
                    } else if (entry instanceof FreeTextWishListItem) {
                        checkEntry(type, keyOfGroupEntry(entry), ((FreeTextWishListItem) entry).getChecked());
                    }
                }
            }
        });
    }

    /** The groups' entries leave the lists the groups name. */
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
     * The entries of groupList leave the list of type statusFrom, the entries of the given groups
     * join the list of type statusTo, and the merge request's entries are added.
     */
    @NonNull
    @Override
    public Completable moveItems(List<WishListGroup> groupList, String statusFrom, String statusTo,
                                 MergeMyListRequest postRequest, List<WishListGroup> entries) {
        return Completable.fromAction(() -> {
            for (WishListGroup group : groupList) {
                for (Object entry : group.getEntries()) {
                    removeEntry(statusFrom, keyOfGroupEntry(entry));
                }
            }
            for (WishListGroup group : entries) {
                for (Object entry : group.getEntries()) {
                    addEntry(statusTo, keyOfGroupEntry(entry), 1, null);
                }
            }
        }).andThen(postRequest != null ? addItems(postRequest) : Completable.complete());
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

    /** The signed-in user's free texts and products, with the products' served data. */
    @NonNull
    private WishlistResponse buildResponse() {
        String userId = userId();
        WishlistResponse response = new WishlistResponse();
        if (userId == null) {
            return response;
        }
        int number = 0;
        for (WishListEntryUpdate entry : remoteList(userId, TYPE_FREETEXT).getEntries()) {
            FreeTextEntryEntity freeText = new FreeTextEntryEntity(number++, entry.getId(), entry.getId(),
                    "", entry.getQuantity(), entry.getVisible(), null);
            freeText.setChecked(entry.getChecked());
            response.getFreeTextEntries().add(freeText);
        }
        response.getWishlistEntries().addAll(remoteList(userId, TYPE_PRODUCT).getEntries());
        return response;
    }

    /** Empties the list: the guest's on the device, a user's product and free-text lists. */
    @NonNull
    @Override
    public Completable removeAll() {
        return Completable.fromAction(() -> {
            String userId = userId();
            if (userId != null) {
                putRemote(userId, remoteList(userId, TYPE_PRODUCT), new ArrayList<>());
                putRemote(userId, remoteList(userId, TYPE_FREETEXT), new ArrayList<>());
            } else {
                deviceStore.clear();
            }
        });
    }

    /**
     * Forgets the changes kept offline and the guest's list on the device: after a sign-in has
     * merged them, the guest's lines are the user's (and no later sign-in merges them again).
     */
    @NonNull
    @Override
    public Completable clearWishlist() {
        return Completable.fromAction(() -> {
            offlineChanges.resetProductConfig();
            offlineChanges.resetFreeTextConfig();
            deviceStore.clear();
        });
    }

    @NonNull
    @Override
    public Single<Boolean> isSyncing() {
        return Single.fromCallable(() -> syncing);
    }

    /** Carries the device entries into the signed-in user's lists: products by code, free texts by text. */
    @NonNull
    @Override
    public Completable sync() {
        return getItemsForSync().flatMapCompletable(entries -> Completable.fromAction(() -> {
            syncing = true;
            try {
                for (WishListEntryOfflineModel entry : entries) {
                    addEntry(entry.getType(), keyOf(entry), 1, entry.getProduct());
                }
            } finally {
                syncing = false;
            }
        }));
    }

    /** The list's count, as the list loads count it; the list tab shows it. */
    @Override
    public void setLimit(int limit) {
        this.limit = limit;
        counter.setCount(limit);
    }

    // ---- the entries kept on the device ----------------------------------------------------

    @NonNull
    private List<WishListEntryOfflineModel> deviceEntriesOf(@NonNull String type) {
        List<WishListEntryOfflineModel> result = new ArrayList<>();
        for (WishListEntryOfflineModel entry : device().getSortedItems()) {
            if (type.equalsIgnoreCase(entry.getType())) {
                result.add(entry);
            }
        }
        return result;
    }

    @NonNull
    private List<WishListEntryOfflineModel> deviceEntries() {
        return new ArrayList<>(device().getSortedItems());
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getItems() {
        return Single.fromCallable(this::deviceEntries);
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getWishlistItems() {
        return Single.fromCallable(this::deviceEntries);
    }

    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getSavedItems() {
        return Single.fromCallable(this::deviceEntries);
    }

    /** The device entries still waiting to be carried into the user's lists: all of them. */
    @NonNull
    @Override
    public Single<List<WishListEntryOfflineModel>> getItemsForSync() {
        return Single.fromCallable(this::deviceEntries);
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
                String code = keyOf(entry);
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
            deviceStore.save(wishListEntryManager);
            // The list's count follows the saved lines, so the next favourite's message counts on.
            int open = 0;
            for (WishListEntryOfflineModel entry : wishListEntryManager.getSortedItems()) {
                if (!entry.getSelected()) open++;
            }
            setLimit(open);
        });
    }

    /** Nothing is held in memory: the next call reads the lists again. */
    @Override
    public void refresh() {
    }

    /** Like refresh: nothing is held in memory; nothing is deleted. */
    @Override
    public void clear() {
    }

    /** Deletes the entries kept on the device. */
    @Override
    public void reset() {
        deviceStore.clear();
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

    /** The free-text list: its id and name. */
    @Override
    public UserWishlistEntity getCache() {
        return getFreeTextWishlist();
    }

    /** The free-text list: its id and name. */
    @Override
    public UserWishlistEntity getFreeTextWishlist() {
        WishlistEntity list = getWishlistByStore(TYPE_FREETEXT).blockingGet();
        return new UserWishlistEntity(list.getId(), list.getName());
    }
}
