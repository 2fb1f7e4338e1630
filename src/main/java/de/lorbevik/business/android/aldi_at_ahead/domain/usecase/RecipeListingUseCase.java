/*
 * Flags a list of placeholder listing items supplied by the caller. executeWith picks the source
 * of saved recipe ids. zipListing combines the configuration, those ids and the request's own
 * items. applyFlagsToList then sets saved and shouldDisplayRatings on each item in place. No
 * listing is fetched: the items come from the request's getItems.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.WishlistRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import repository.WishlistRepository;

import settings.repository.PreferenceStore;

import app.usecase3.SingleWithParamUseCase;

public class RecipeListingUseCase
        implements
        SingleWithParamUseCase<WishlistRequest, List<PlaceholderListingItem>> {

    @NonNull
    private final WishlistRepository catalogRepository;
    @NonNull
    private final PreferenceStore appRepository;
    @NonNull
    private final ConnectionChecker featureFlags;

    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase myListUseCase;

    @Inject
    public RecipeListingUseCase(
            @NonNull WishlistRepository catalogRepository,
            @NonNull PreferenceStore appRepository,
            @NonNull ConnectionChecker featureFlags,
            @NonNull MergeOfflineToOnlineMyListItemsUseCase myListUseCase) {
        this.catalogRepository = catalogRepository;
        this.appRepository = appRepository;
        this.featureFlags = featureFlags;
        this.myListUseCase = myListUseCase;
    }

    @NonNull
    @Override
    public Single<List<PlaceholderListingItem>> executeWith(
            @NonNull WishlistRequest request) {
        Single<List<String>> productIdList = null;

        // When request.isEmpty() is true, no saved ids are read and an empty id list is used.
        if (request.isEmpty()) {
            productIdList = Single.just(new ArrayList<>());
        } else if (featureFlags.isConnected() && catalogRepository.isWishlistEmpty()) {
            // For a connected device with an empty wishlist, the merge's completion or failure
            // both become an empty list, and the stored recipe ids are read after it.
            productIdList = myListUseCase
                    .execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(l -> fetchRecipeFallback(l));
        } else {
            // All other cases, including a disconnected device, read the stored recipe ids
            // directly.
            productIdList = DomainUtils.toIdList(catalogRepository.getProductsForStore("RECIPE", false));
        }

        // Single.just wraps the list object the request holds when executeWith runs, so the zip
        // flags exactly that list.
        return zipListing(
                appRepository.getHistory(),
                productIdList,
                Single.just(request.getItems())
        );
    }

    /**
     * saved follows the id check on the item's code. shouldDisplayRatings needs ratings and review
     * both enabled: for example, ratings on and review off gives false.
     */
    private static void applyFlags(
            List<String> productIdList,
            ConfigurationModel appConfig,
            PlaceholderListingItem e) {
        e.setSaved(
                CartItemUtils.containsIgnoreCase(productIdList, e.getCode()));
        e.setShouldDisplayRatings(appConfig.isRatingsEnabled() && appConfig.isReviewEnabled());
    }

    @NonNull
    private static Single<List<PlaceholderListingItem>> zipListing(
            Single<ConfigurationModel> appConfig,
            Single<List<String>> productIdList,
            Single<List<PlaceholderListingItem>>
                    placeHolderItems
    ) {
        return Single.zip(
                appConfig,
                productIdList,
                placeHolderItems,
                (config, ids, items) -> applyFlagsToList(config, ids, items));
    }

    /**
     * Returns the same list object it received, after mutating each item through applyFlags.
     */
    private static List applyFlagsToList(
            ConfigurationModel appConfig,
            List<String> productIdList,
            List<PlaceholderListingItem> items) throws Exception {

        Stream
                .of(items)
                .forEach(e -> applyFlags(productIdList, appConfig, e));

        return items;
    }

    /**
     * Ignores the merge result l and reads the recipe ids from the store once the merge has
     * finished.
     */
    private SingleSource fetchRecipeFallback(List l) throws Exception {
        Single<List<String>> cacheBuilder = DomainUtils.toIdList(catalogRepository.getProductsForStore("RECIPE", false));
        return cacheBuilder;
    }

}
