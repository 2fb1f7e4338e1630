/*
 * Loads recipe favourites from the wishlist repository as RecipeItem values. executeWith chooses
 * the source: an empty list on request, otherwise the stored RECIPE entries. When the device is
 * online and the wishlist is empty, a merge of offline items runs before that read.
 * mapToRecipeItems then casts every entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import recipe.RecipeItem
import repository.WishlistRepository
import app.usecase3.SingleWithParamUseCase

class RecipeFavouritesUseCase @Inject constructor(
        private val favouriteRepository: WishlistRepository,
        private val connectionChecker: ConnectionChecker,
        private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<Boolean, List<RecipeItem>> {

    /**
     * emptyResult true returns at once without touching the repository or the connection state.
     */
    override fun executeWith(emptyResult: Boolean): Single<List<RecipeItem>> {
        val source: Single<List<ProductItem>> = if (true == emptyResult) {
            Single.just<List<ProductItem>>(ArrayList())
        } else {
            // The merge runs first only when online and the wishlist is still empty; its failure
            // is swallowed so the recipe read still happens, and flatMap discards its default
            // empty list.
            if (connectionChecker.isOnline && favouriteRepository.isWishlistEmpty)
                mergeOfflineToOnlineMyListItemsUseCase.execute().toSingleDefault(emptyList<ProductItem>()).onErrorReturnItem(emptyList()).flatMap {
                    favouriteRepository.getProductsForStore("RECIPE", true)
                } else favouriteRepository.getProductsForStore("RECIPE", true)
        }
        return mapToRecipeItems(source)
    }

    /**
     * Every item must be a RecipeItem; any other ProductItem makes the cast throw
     * ClassCastException, and the returned Single fails. An empty source gives an empty list.
     */
    private fun mapToRecipeItems(
            source: Single<List<ProductItem>>
    ): Single<List<RecipeItem>> =
            source.flatMapObservable { source ->
                Observable.fromIterable(source)
            }
                    .map { item ->
                        item as RecipeItem
                    }
                    .toList()
}
