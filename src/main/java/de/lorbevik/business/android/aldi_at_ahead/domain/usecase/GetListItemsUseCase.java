/*
 * Loads the product summary for a request and marks each of its items available or not by checking
 * its id against a list of stored recipe ids. The id list and the products are two Singles joined
 * with zip, which emits only once both succeed and fails if either fails. The id source is chosen
 * synchronously inside executeWith, from the guest flag, the current connectivity and whether the
 * wishlist repository is empty. It is not chosen at subscription time.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import repository.WishlistRepository;

import model.ProductSummary;

import recipe.RecipeItem;

import app.repository.ArticleRepository;

import app.usecase3.SingleWithParamUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetListItemsUseCase implements SingleWithParamUseCase<RecipeListRequest, ProductSummary> {
    @NonNull
    private final ArticleRepository itemRepository;
    @NonNull
    private final WishlistRepository dataSource;
    @NonNull
    private final ConnectionChecker connectivity;
    @NonNull
    private final MergeOfflineToOnlineMyListItemsUseCase fetchUseCase;

    @Inject
    public GetListItemsUseCase(@NonNull ArticleRepository itemRepository,
                               @NonNull WishlistRepository dataSource,
                               @NonNull ConnectionChecker connectivity,
                               @NonNull MergeOfflineToOnlineMyListItemsUseCase fetchUseCase) {
        this.itemRepository = itemRepository;
        this.dataSource = dataSource;
        this.fetchUseCase = fetchUseCase;
        this.connectivity = connectivity;
    }

    @NonNull
    @Override
    public Single<ProductSummary> executeWith(@NonNull RecipeListRequest request) {
        Single<List<String>> recipeIds;
        // For a guest user no stored recipe ids are read, and items are matched against an empty
        // list.
        if (request.isGuestUser()) {
            recipeIds = Single.just(new ArrayList<>());
        } else if (connectivity.isConnected() && dataSource.isWishlistEmpty()) {
            // When connected with an empty wishlist, the merge use case runs first. Its completion
            // and any error both become an empty list, so the chain always goes on to
            // loadRecipeIds, and the merged result itself is discarded.
            recipeIds =
                fetchUseCase.execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(list -> fallbackRecipeIds(list));
        } else {
            recipeIds = loadRecipeIds();
        }

        return combineWithRecipes(request, recipeIds);
    }

    @NonNull
    private static Single<ProductSummary> combineLists(Single<List<String>> recipeIds,
                                                       Single<ProductSummary> items) {
        return Single.zip(recipeIds, items, (list, response) -> markAvailable(list, response));
    }

    /**
     * Mutates the items in place and returns the same summary. Every item gets setAvailable, so an
     * id missing from the list sets false rather than keeping an earlier value.
     */
    private static ProductSummary markAvailable(List recipes,
                                                ProductSummary products) throws Exception {
        Stream.of(products.getItems())
            .forEach(item -> setAvailability(recipes, item));
        return products;
    }

    private static void setAvailability(List recipes, RecipeItem item) {
        item.setAvailable(CartItemUtils.containsIgnoreCase(recipes, item.getId()));
    }

    /**
     * The list from the merge step is ignored. This only fits loadRecipeIds into flatMap, so the
     * stored ids are read after the merge finishes.
     */
    private SingleSource fallbackRecipeIds(List list) throws Exception {
        return loadRecipeIds();
    }

    private Single<ProductSummary> combineWithRecipes(RecipeListRequest request,
                                                      Single<List<String>> recipeIds) {
        Single<ProductSummary> items = itemRepository.fetchProducts(request);
        return combineLists(recipeIds, items);
    }

    private Single<List<String>> loadRecipeIds() {
        // Reads the ids stored under the RECIPE type, passing false, and wraps the result as a
        // Single for zip.
        return DomainUtils.toSingle(dataSource.getProductsForStore("RECIPE", false));
    }
}
