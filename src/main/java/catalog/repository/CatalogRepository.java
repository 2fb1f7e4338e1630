/*
 * Builds the details of one catalog entry by loading the entry, a configuration, the current cart
 * and a list of product codes, then merging them. executeWith chooses where the codes come from
 * based on login state, connectivity and whether the wishlist is empty. combineCatalog then zips
 * the four sources into mergeCatalogDetails, which sets availability, the in-cart flag and
 * per-product quantities on the loaded entry.
 */
package catalog.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import app.repository.CartRepository;
import app.repository.CategoryRepository;
import app.repository.StoreRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.usecase3.SingleWithParamUseCase;
import repository.WishlistRepository;
import settings.repository.PreferenceStore;
import configuration.ConfigurationModel;
import cart.CartModel;

public class CatalogRepository implements SingleWithParamUseCase<String, CatalogItemDetails> {
    @NonNull
    private final CategoryRepository catalogService;

    @NonNull
    private final WishlistRepository cartService;

    @NonNull
    private final PreferenceStore productService;

    @NonNull
    private final StoreRepository priceService;

    @NonNull
    private final ConnectionChecker userService;

    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase myListUseCase;

    @NonNull
    private final CartRepository configService;

    @Inject
    public CatalogRepository(@NonNull final CategoryRepository categoryRepository,
                             @NonNull final WishlistRepository wishlistRepository,
                             @NonNull final PreferenceStore preferenceStore,
                             @NonNull final StoreRepository storeRepository,
                             @NonNull final ConnectionChecker connectionChecker,
                             @NonNull final MergeOfflineToOnlineMyListItemsUseCase myListUseCase,
                             @NonNull final CartRepository cartRepository) {
        this.catalogService = categoryRepository;
        this.cartService = wishlistRepository;
        this.productService = preferenceStore;
        this.priceService = storeRepository;
        this.userService = connectionChecker;
        this.myListUseCase = myListUseCase;
        this.configService = cartRepository;
    }

    /**
     * Mutates the given catalog and returns the same instance. Delivery-only entries need the
     * online shop and delivery enabled; others need the online shop and pickup enabled.
     */
    private static CatalogItemDetails mergeCatalogDetails(final CatalogItemDetails catalog, final ConfigurationModel config, final CartModel cart, final List inCart) throws Exception {
        // For example, with the online shop shown and pickup enabled but delivery off, a
        // delivery-only entry becomes unavailable while a normal entry stays available.
        if (catalog.isDeliveryOnly()) {
            catalog.setAvailable(config.getShowOnlineShop() && config.isDeliveryEnabled());
        } else {
            catalog.setAvailable(config.getShowOnlineShop() && config.isPickupEnabled());
        }
        // inCart is the code list chosen in executeWith, and it drives both this flag and each
        // product's restricted flag below.
        catalog.setInCart(CartItemUtils.containsIgnoreCase(inCart, catalog.getCode()));
        for (final ProductItem item : catalog.getItems()) {
            if (item instanceof ProductDetails) {
                // Step quantities come from the cart only when the cart code has non-whitespace
                // characters. With a null, empty or blank code, the items keep their existing step
                // quantity.
                if (cart.getCode() != null && cart.getCode().trim().length() > 0) {
                    ((ProductDetails)item).setStepQuantity(CartItemUtils.sumQuantity(cart.getItems(), item.getCode()));
                }
                ((ProductDetails)item).setRestricted(CartItemUtils.containsIgnoreCase(inCart, item.getCode()));
            }
        }
        return catalog;
    }

    /**
     * Once the merge step has emitted, this loads favourite codes from the stored PRODUCT wishlist
     * entries.
     */
    private SingleSource fetchProductsFallback(final List list) throws Exception {
        return DomainUtils.getFavouriteCodes(cartService.getProductsForStore("PRODUCT", false));
    }

    @Override
    @NonNull
    public Single<CatalogItemDetails> executeWith(@NonNull final String id) {
        Single results;
        // A guest (not logged in) takes the codes of the products kept on the device.
        // Boolean.FALSE.equals treats a null answer as logged in, so null falls through to the
        // later branches.
        if (Boolean.FALSE.equals(configService.isLoggedIn().blockingGet())) {
            results = DomainUtils.getGuestFavouriteCodes(FilterUtils.INSTANCE.extractCodes(cartService.searchItems("PRODUCT")));
        } else if (userService.isConnected() && cartService.isWishlistEmpty()) {
            results = myListUseCase.execute()
                .toSingleDefault(Collections.emptyList())
                .onErrorReturnItem(Collections.emptyList())
                .flatMap(this::fetchProductsFallback);
        } else if (!userService.isConnected()) {
            // Offline, the codes come from getSearchSuggestions for PRODUCT.
            results = cartService.getSearchSuggestions("PRODUCT");
        } else {
            // Logged in, online and with a non-empty wishlist, the codes come straight from the
            // stored product entries.
            results = DomainUtils.getFavouriteCodes(cartService.getProductsForStore("PRODUCT", false));
        }

        // The cart is fetched when executeWith runs, not when the returned Single is subscribed.
        return combineCatalog(catalogService.getCatalogItemDetails(id), productService.getHistory(), Single.just(CartManager.getInstance().getOrCreateCart()), results);
    }

    @NonNull
    private static Single<CatalogItemDetails> combineCatalog(@NonNull final Single<CatalogItemDetails> catalogSource,
                                                             @NonNull final Single<ConfigurationModel> configSource,
                                                             @NonNull final Single<CartModel> cartSource,
                                                             @NonNull final Single<List<String>> stringSource) {
        // Single.zip calls mergeCatalogDetails once with one value from each source, and the first
        // error from any source becomes the result.
        return Single.zip(catalogSource, configSource, cartSource, stringSource,
            CatalogRepository::mergeCatalogDetails);
    }
}
