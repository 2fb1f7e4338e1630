/*
 * Builds one catalog detail page for a request. executeWith picks where the saved product and
 * recipe ids come from. buildCatalogPage then zips the configuration, the page from
 * ProductCatalogRepository, both id lists and the cart lines. combineCatalog sets flags in place
 * on the page, its details, and its related, plain and featured items. The recipe id Single is
 * kept in the recipeListCache field: executeWith writes it and buildCatalogPage reads it, so
 * within one call they must run in that order, and each call overwrites it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import basket.BasketItemUpdate;
import cart.CartModel;

import com.annimon.stream.Stream;

import configuration.ConfigurationModel;

import app.repository.ProductCatalogRepository;
import app.repository.StoreRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import requests.MyListSearchFragment;

import recipe.RecipeItem;

import repository.WishlistRepository;

import settings.repository.PreferenceStore;

import app.usecase3.SingleWithParamUseCase;

/**
 * Loads a catalog page and marks its items as saved, in the basket and rateable.
 */
public class CatalogUseCase implements
        SingleWithParamUseCase<
                MyListSearchFragment,
                CatalogItemDetailsPage> {

    // Saved recipe ids; reset on every request and replaced depending on the connection state.
    private Single<List<String>> recipeListCache;

    @NonNull
    private final ProductCatalogRepository catalogRepository;
    @NonNull
    private final WishlistRepository catalogRepositoryB;
    @NonNull
    private final PreferenceStore appRepository;
    @NonNull
    private final StoreRepository productCatalog;
    /**
     * Only isConnected is called on it, and only to choose the id source in executeWith.
     */
    @NonNull
    private final ConnectionChecker featureFlags;

    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase myListUseCase;

    @Inject
    public CatalogUseCase(
            @NonNull ProductCatalogRepository catalogRepository,
            @NonNull WishlistRepository catalogRepositoryB,
            @NonNull PreferenceStore appRepository,
            @NonNull StoreRepository productCatalog,
            @NonNull ConnectionChecker featureFlags,
            @NonNull MergeOfflineToOnlineMyListItemsUseCase myListUseCase) {
        this.catalogRepository = catalogRepository;
        this.catalogRepositoryB = catalogRepositoryB;
        this.appRepository = appRepository;
        this.productCatalog = productCatalog;
        this.featureFlags = featureFlags;
        this.myListUseCase = myListUseCase;
    }

    /**
     * Mutates the page's plain items and featured items in place; the lists that toList builds are
     * dropped, so only the setters' effects matter. Plain items go through applyItemFlags and
     * featured ones through applyFlagsToItem, and the two set the selected flag differently.
     */
    private static void applyFlags(
            ConfigurationModel appConfig,
            CatalogItemDetailsPage item,
            List<String> productsIds,
            List<String> recipeIds,
            List<BasketItemUpdate> cartItems) {
        Stream
                .of(item.getItems())
                .map(e -> applyItemFlags(
                        appConfig,
                        productsIds,
                        cartItems,
                        recipeIds,
                        e
                ))
                .toList();

        Stream
                .of(item.getFeaturedItems())
                .map(e -> applyFlagsToFeatured(
                        appConfig,
                        productsIds,
                        recipeIds,
                        cartItems,
                        e))
                .toList();
    }

    /**
     * Turns the configuration into a yes/no with shouldShowRatings, then into cart lines with
     * fetchCatalogItems. A no, or a failed cart load, gives an empty list, so the page still
     * builds, just without quantities.
     */
    private Single<List<BasketItemUpdate>> buildCartItems(Single<ConfigurationModel> appConfig) {
        return appConfig
                .map(
                        CatalogUseCase::shouldShowRatings)
                .flatMap(
                        this::fetchCatalogItems);
    }

    /**
     * Reads recipeListCache when called, so it zips the Single that executeWith stored just
     * before; called earlier, it would miss the recipe ids chosen by the branch.
     */
    private Single<CatalogItemDetailsPage> buildCatalogPage(
            Single<ConfigurationModel> appConfig,
            MyListSearchFragment request,
            Single<List<String>> catalogIds) {
        return zipCatalog(
                appConfig,
                catalogRepository.getCatalogPage(request.getRecipeId()),
                recipeListCache,
                catalogIds,
                buildCartItems(appConfig));
    }

    /**
     * Sets selected to ratings and review both enabled, for every item before the type check.
     * Example: ratings on and review off gives false for all items. A ProductDetails also gets
     * restricted from the containsIgnoreCase check of its code against productIds, and
     * stepQuantity from the cart quantities summed for that code. A RecipeItem gets inCart from
     * the check against recipeIds.
     */
    private static ProductItem applyItemFlags(
            ConfigurationModel appConfig,
            List<String> productsIds,
            List<BasketItemUpdate> cartItems,
            List<String> recipeIds,
            ProductItem e) {
        e.setSelected(appConfig.isRatingsEnabled() && appConfig.isReviewEnabled());
        if (e instanceof ProductDetails) {
            ProductDetails details = ((ProductDetails) e);
            details.setRestricted(
                    CartItemUtils.containsIgnoreCase(productsIds, e.getCode()));
            details.setStepQuantity(CartItemUtils.sumQuantity(cartItems, e.getCode()));
        } else if (e instanceof RecipeItem) {
            ((RecipeItem) e).setInCart(
                    CartItemUtils.containsIgnoreCase(recipeIds, e.getCode()));
        }
        return e;
    }


    @NonNull
    @Override
    public Single<CatalogItemDetailsPage> executeWith(@NonNull MyListSearchFragment request) {

        // Reset first so the offline and disconnected branches, which never set it, zip an empty
        // recipe id list rather than one left from an earlier call.
        recipeListCache = Single.just(new ArrayList<>());

        Single<List<String>> productIdList = null;

        // Only assembled here; the zip subscribes to it, and buildCartItems subscribes to it
        // again.
        final Single<ConfigurationModel> appConfig = appRepository.getHistory();

        // Order matters. An offline request uses locally searched ids without checking
        // connectivity. Otherwise a connected device with an empty wishlist merges offline My List
        // items first, a disconnected device uses search suggestions, and a connected device with
        // saved items reads both id lists from the store.
        if (request.isOffline()) {
            productIdList = DomainUtils.toFilteredIdList(FilterUtils.INSTANCE.extractCodes(catalogRepositoryB.searchItems("PRODUCT")));
        } else if (featureFlags.isConnected() && catalogRepositoryB.isWishlistEmpty()) {
            // cache() lets the recipe and product lists below share one merge run; without it, the
            // zip's two subscriptions would run the merge twice. Completion or failure both become
            // an empty list, so the store reads always follow.
            final Single<? extends List<?>> merged = myListUseCase
                    .execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .cache();
            recipeListCache = merged.flatMap(l -> DomainUtils.toIdList(catalogRepositoryB.getProductsForStore("RECIPE", false)));
            productIdList = merged.flatMap(l -> fetchProductFallback(l));
        } else if (!featureFlags.isConnected()) {
            productIdList = catalogRepositoryB.getSearchSuggestions("PRODUCT");
        } else {
            recipeListCache = DomainUtils.toIdList(catalogRepositoryB.getProductsForStore("RECIPE", false));
            productIdList = DomainUtils.toIdList(catalogRepositoryB.getProductsForStore("PRODUCT", false));
        }

        return buildCatalogPage(
                appConfig,
                request,
                productIdList);
    }


    /**
     * Waits for all five sources. An error from any source without a fallback of its own fails the
     * whole page.
     */
    @NonNull
    private static Single<CatalogItemDetailsPage> zipCatalog(
            Single<ConfigurationModel> appConfig,
            Single<CatalogItemDetailsPage> content,
            Single<List<String>> recipeIds,
            Single<List<String>> productsIds,
            Single<List<BasketItemUpdate>> cartItems) {
        return Single.zip(
                appConfig,
                content,
                recipeIds,
                productsIds,
                cartItems,
                (config, page, recipes, products, basketItems) -> combineCatalog(config, page, recipes, products, basketItems));
    }

    private static ProductItem applyFlagsToFeatured(
            ConfigurationModel appConfig,
            List<String> productIds,
            List<String> recipeIds,
            List<BasketItemUpdate> cartItems,
            ProductItem item) {
        return applyFlagsToItem(
                item,
                appConfig,
                productIds,
                recipeIds,
                cartItems);
    }

    /**
     * Mutates and returns the same page. The page's own wishlisted flag is checked against
     * recipeIds, not productIds. Its details, when present, get the same three flags
     * applyItemFlags sets on a product. Related items go through applyFlagsToItem before
     * applyFlags handles the plain and featured lists.
     */
    private static CatalogItemDetailsPage combineCatalog(
            ConfigurationModel appConfig,
            CatalogItemDetailsPage page,
            List<String> recipeIds,
            List<String> productIds,
            List<BasketItemUpdate> cartItems) throws Exception {

        page.setShowRatings(appConfig.isRatingsEnabled() && appConfig.isReviewEnabled());

        page.setWishlisted(CartItemUtils.containsIgnoreCase(recipeIds, page.getCode()));

        if (page.getDetails() != null) {
            ProductDetails details = page.getDetails();
            details.setSelected(appConfig.isRatingsEnabled() && appConfig.isReviewEnabled());
            details.setRestricted(CartItemUtils.containsIgnoreCase(productIds, details.getCode()));
            details.setStepQuantity(CartItemUtils.sumQuantity(cartItems, details.getCode()));
        }

        Stream
                .of(page.getRelatedItems())
                .map(item -> applyFlagsToRelated(appConfig, productIds, recipeIds, cartItems, item))
                .toList();

        applyFlags(appConfig, page, productIds, recipeIds, cartItems);

        return page;
    }

    /**
     * The merge result l is ignored; product ids are read from the store once the merge has
     * finished.
     */
    private SingleSource<List<String>> fetchProductFallback(List l) throws Exception {
        return DomainUtils.toIdList(catalogRepositoryB.getProductsForStore("PRODUCT", false));
    }

    private static ProductItem applyFlagsToRelated(
            ConfigurationModel appConfig,
            List<String> productIds,
            List<String> recipeIds,
            List<BasketItemUpdate> cartItems,
            ProductItem item) {
        return applyFlagsToItem(item, appConfig, productIds, recipeIds, cartItems);
    }

    /**
     * True only when the basket is enabled and InputUtils reports basket items for this
     * configuration; it decides whether the cart is fetched.
     */
    private static Boolean shouldShowRatings(ConfigurationModel appConfig) throws Exception {
        return appConfig.isBasketEnabled() && InputUtils.INSTANCE.hasBasketItems(appConfig);
    }

    private SingleSource<List<BasketItemUpdate>> fetchCatalogItems(Boolean shouldShowRatings) throws Exception {
        // The identity check matches because autoboxing the boolean returned by shouldShowRatings
        // yields the shared Boolean.TRUE instance. Any other value skips the cart request.
        return Boolean.TRUE == shouldShowRatings
                ? productCatalog
                .getCart()
                .map(CartModel::getCartItems)
                .onErrorReturnItem(Collections.emptyList())
                : Single.just(Collections.emptyList());
    }

    /**
     * Unlike applyItemFlags, a ProductDetails takes selected from ratings plus delivery when
     * taxable, and from ratings plus pickup otherwise. Example: taxable, ratings on, delivery off
     * and pickup on gives false. Items of neither type come back unchanged.
     */
    private static ProductItem applyFlagsToItem(ProductItem item, ConfigurationModel appConfig, List<String> productIds, List<String> recipeIds, List<BasketItemUpdate> cartItems) {
        if (item instanceof ProductDetails) {
            ((ProductDetails) item).setRestricted(CartItemUtils.containsIgnoreCase(productIds, item.getCode()));

            ProductDetails details = ((ProductDetails) item);

            details.setStepQuantity(CartItemUtils.sumQuantity(cartItems, item.getCode()));

            if (details.getTaxable()) {
                item.setSelected(appConfig.isRatingsEnabled() && appConfig.isDeliveryEnabled());
            } else {
                item.setSelected(appConfig.isRatingsEnabled() && appConfig.isPickupEnabled());
            }
        } else if (item instanceof RecipeItem) {
            ((RecipeItem) item).setInCart(CartItemUtils.containsIgnoreCase(recipeIds, item.getCode()));
            item.setSelected(appConfig.isRatingsEnabled() && appConfig.isReviewEnabled());
        }
        return item;
    }

}
