/*
 * Loads a product listing for a ListingRequest. executeWith reads the configured maximum quantity
 * synchronously and chooses the source of saved product ids from the request and the connectivity
 * state. buildRequest fetches the filtered category products and passes them, with the id Single,
 * to ConfigEnricher.enrich to form the CartPayload. Unlike the catalog flow, only product ids are
 * collected and no recipe ids.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import configuration.ConfigurationModel;

import app.repository.CartRepository;
import app.repository.FilterRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ListingRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import enricher.ConfigEnricher;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import cart.CartPayload;

import repository.WishlistRepository;

import settings.repository.PreferenceStore;

import app.usecase3.SingleWithParamUseCase;

/**
 * Loads the product listing together with the ids of the saved products.
 */
public class ProductListUseCase implements SingleWithParamUseCase<ListingRequest, CartPayload> {

    @NonNull
    private final FilterRepository productRepository;
    @NonNull
    private CartRepository productFilter;

    @NonNull
    private final PreferenceStore appRepository;
    @NonNull
    private final WishlistRepository catalogRepository;
    @NonNull
    private final ConnectionChecker featureFlags;

    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase myListUseCase;

    @Inject
    public ProductListUseCase(
            @NonNull FilterRepository productRepository,
            @NonNull CartRepository productFilter,
            @NonNull WishlistRepository catalogRepository,
            @NonNull PreferenceStore appRepository,
            @NonNull ConnectionChecker featureFlags,
            @NonNull MergeOfflineToOnlineMyListItemsUseCase myListUseCase) {
        this.productRepository = productRepository;
        this.productFilter = productFilter;
        this.appRepository = appRepository;
        this.catalogRepository = catalogRepository;
        this.featureFlags = featureFlags;
        this.myListUseCase = myListUseCase;
    }

    /**
     * Fetches products for the request's category and query (filters) and passes them to
     * ConfigEnricher with the saved ids. The third argument is true when the cart is not empty, as
     * CartManager holds it when the request is built.
     */
    private Single<CartPayload> buildRequest(
            ListingRequest request,
            Single<List<String>> productIdList,
            int maxQantity) {
        // Copies the query into a new list for the repository; a null query becomes an empty
        // filter list.
        ArrayList<ParcelableKeyValue> filters =
                request.getQuery() != null ? new ArrayList<>(request.getQuery()) : new ArrayList<>();
        return ConfigEnricher.enrich(productRepository.getPreiskickList(
                filters,
                request.getCategoryId(),
                !CartManager.getInstance().getCartItems().isEmpty(),
                maxQantity), productIdList);
    }

    /**
     * Ignores the merge result l and reads the saved product ids from the store once the merge has
     * finished.
     */
    private SingleSource fetchProductFallback(List l) throws Exception {
        Single<List<String>> cacheBuilder = DomainUtils.toIdList(catalogRepository.getProductsForStore("PRODUCT", false));
        return cacheBuilder;
    }

    @NonNull
    @Override
    public Single<CartPayload> executeWith(@NonNull ListingRequest request) {
        // blockingGet reads the configuration on the calling thread while executeWith runs, before
        // anyone subscribes to the result.
        ConfigurationModel configurationModel = appRepository.getHistory().blockingGet();
        String maxQantity = configurationModel.getMaxQuantity();
        // -1 is passed on when no maximum is configured. Example: "5" gives 5, null or blank keeps
        // -1, and a non-numeric value makes parseInt throw NumberFormatException out of
        // executeWith.
        int quantity = -1;
        if (maxQantity != null && maxQantity.trim().length() > 0) {
            quantity = Integer.parseInt(maxQantity);
        }
        Single<List<String>> productIdList = null;
        // Order matters. An offline request uses locally searched ids without checking
        // connectivity. A connected device with an empty wishlist merges first, a disconnected one
        // uses search suggestions, and a connected one with saved items reads the store.
        if (request.isOffline()) {
            productIdList = DomainUtils.toFilteredIdList(FilterUtils.INSTANCE.extractCodes(catalogRepository.searchItems("PRODUCT")));
        } else if (featureFlags.isConnected() && catalogRepository.isWishlistEmpty()) {
            // Completion or failure of the offline-to-online merge both continue with an empty
            // list, so the store read always follows the merge.
            productIdList = myListUseCase
                    .execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(l -> fetchProductFallback(l));
        } else if (featureFlags.isConnected() == false) {
            productIdList = catalogRepository.getSearchSuggestions("PRODUCT");
        } else {
            productIdList = DomainUtils.toIdList(catalogRepository.getProductsForStore("PRODUCT", false));
        }
        return buildRequest(request, productIdList, quantity);
    }
}
