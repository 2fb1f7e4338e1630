/*
 * Marks which recipes in a listing are saved. executeWith picks the source of saved recipe ids,
 * and mergeRecipes requests the listing from ListingRepository. zipRecipes waits for both and
 * passes them to flagRecipes, which sets inCart on each listed RecipeItem in place and returns the
 * same listing.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import app.repository.ListingRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import model.ProductSummary;

import recipe.RecipeItem;

import repository.WishlistRepository;

import app.usecase3.SingleWithParamUseCase;

/**
 * Loads the recipe listing and marks the recipes that are saved.
 */
public class RecipeListUseCase implements SingleWithParamUseCase<RecipeListRequest, ProductSummary> {

    @NonNull
    private final ListingRepository recipeRepository;
    @NonNull
    private final WishlistRepository catalogRepository;
    @NonNull
    private final ConnectionChecker featureFlags;

    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase myListUseCase;

    @Inject
    public RecipeListUseCase(
            @NonNull ListingRepository recipeRepository,
            @NonNull WishlistRepository catalogRepository,
            @NonNull ConnectionChecker featureFlags,
            @NonNull MergeOfflineToOnlineMyListItemsUseCase myListUseCase) {

        this.recipeRepository = recipeRepository;
        this.catalogRepository = catalogRepository;
        this.featureFlags = featureFlags;
        this.myListUseCase = myListUseCase;
    }

    private Single<ProductSummary> mergeRecipes(RecipeListRequest request,
                                                Single<List<String>> productIdList) {
        Single<ProductSummary> listRequest = recipeRepository.fetchRecipeListing(request);
        return zipRecipes(productIdList, listRequest);
    }

    /**
     * Mutates each item through flagRecipeItem and returns the listing object it was given, not a
     * copy.
     */
    private static ProductSummary flagRecipes(
            List<String> productIdList,
            ProductSummary recipeListing) throws Exception {

        Stream
                .of(recipeListing.getItems())
                .forEach(e -> flagRecipeItem(productIdList, e));

        return recipeListing;
    }

    @NonNull
    @Override
    public Single<ProductSummary> executeWith(@NonNull RecipeListRequest request) {
        Single<List<String>> productIdList = null;

        // A guest request uses an empty id list and does not read any saved items.
        if (request.isGuestUser()) {
            productIdList = Single.just(new ArrayList<>());
        } else if (featureFlags.isConnected() && catalogRepository.isWishlistEmpty()) {
            // Reached only for a non-guest on a connected device with an empty wishlist. The
            // merge's completion or failure both lead to an empty list, after which the recipe ids
            // are read from the store.
            productIdList = myListUseCase
                    .execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(l -> fetchRecipeFallback(l));
        } else {
            // Covers every other non-guest case, whether connected with saved items or not
            // connected at all; there is no separate offline branch here.
            productIdList = DomainUtils.toIdList(catalogRepository.getProductsForStore("RECIPE", false));
        }
        return mergeRecipes(request, productIdList);
    }

    /**
     * Subscribes both Singles; an error from either fails the result. The ids reach the combiner
     * first and the listing second.
     */
    @NonNull
    private static Single<ProductSummary> zipRecipes(
            Single<List<String>> productIdList,
            Single<ProductSummary> recipeListing) {
        return Single.zip(
                productIdList,
                recipeListing,
                (ids, listing) -> flagRecipes(ids, listing));
    }

    /**
     * Sets inCart from the containsIgnoreCase check of the item's code against the id list.
     */
    private static void flagRecipeItem(List<String> productIdList, RecipeItem item) {
        item.setInCart(
                CartItemUtils.containsIgnoreCase(productIdList, item.getCode()));
    }

    /**
     * The merge result l is not used; the recipe ids are read from the store after the merge ends.
     */
    private SingleSource<List<String>> fetchRecipeFallback(List l) throws Exception {
        Single<List<String>> cacheBuilder = DomainUtils.toIdList(catalogRepository.getProductsForStore("RECIPE", false));
        return cacheBuilder;
    }
}
