/*
 * Builds a cart whose entries are flagged against the user's favourite product keys. fetchCart
 * chooses one of four sources for the favourite list. applyConfig loads the configuration and
 * either fetches the real cart or uses an empty placeholder. zipWithFavourites waits for both
 * Singles and then runs CartFavouriteMerger. Any failure of either Single fails the result, except
 * a failed merge step, which is replaced by an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import cart.CartModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import repository.WishlistRepository
import settings.repository.PreferenceStore
import app.repository.StoreRepository
import app.usecase3.SingleWithParamUseCase
import javax.inject.Inject

class CartWithFavouritesUseCase @Inject constructor(
    private val cartRepository: StoreRepository,
    private val favouriteRepository: WishlistRepository,
    private val appConfigurationRepository: PreferenceStore,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<Boolean, CartModel> {

    /**
     * The flag becomes fetchCart's refresh argument, and true takes the searchItems path whatever
     * the connection state.
     */
    override fun executeWith(cacheAllowed: Boolean): Single<CartModel> = fetchCart(cacheAllowed)

    fun fetchCart(refresh: Boolean): Single<CartModel> {

        var favouriteSingle: Single<List<String>>

        // Favourite product codes come from the source matching the refresh flag and connection state
        if (refresh) {
            // Refresh reads codes from a fresh search without checking connectivity.
            favouriteSingle =
                FilterUtils.extractCodes(favouriteRepository.searchItems("PRODUCT"))
        } else if (connectionChecker.isConnected() && favouriteRepository.isWishlistEmpty()) {
            // Online with an empty wishlist, the offline-to-online merge finishes first and the
            // store products are read afterwards. A merge error becomes an empty list, so the read
            // still happens.
            val mergedWishlist = mergeOfflineToOnlineMyListItemsUseCase.execute().toSingleDefault(emptyList<String>())
            favouriteSingle = mergedWishlist
                .onErrorReturnItem(emptyList())
                .flatMap { DomainUtils.asSingle(favouriteRepository.getProductsForStore("PRODUCT", false)) }
        } else if (!connectionChecker.isConnected()) {
            favouriteSingle = favouriteRepository.getSearchSuggestions("PRODUCT")
        } else {
            // Online with a non-empty wishlist, the store products are read at once and no merge
            // runs.
            favouriteSingle = DomainUtils.asSingle(favouriteRepository.getProductsForStore("PRODUCT", false))
        }
        return applyConfig(favouriteSingle)
    }

    private fun applyConfig(favouriteSingle: Single<List<String>>): Single<CartModel> {
        val appConfigSingle = appConfigurationRepository.getHistory()
        val filter = appConfigSingle.map(CartConfigPredicate)
        // getCart is called only when the predicate holds, so no cart request is made for a shop
        // that is not live or has no basket items.
        val cartSingle = filter.flatMap {
            if (it) {
                cartRepository.getCart()
            } else {
                // The placeholder has an empty entry list, so the merger changes nothing and the
                // zip still emits.
                Single.just(
                    CartModel("", 0, null, ArrayList(), "", "", false)
                )
            }
        }
        return zipWithFavourites(cartSingle, favouriteSingle)
    }

    private fun zipWithFavourites(
        cartSingle: Single<CartModel>,
        favouriteSingle: Single<List<String>>
    ): Single<CartModel> =
        Single.zip(cartSingle, favouriteSingle, BiFunction(CartFavouriteMerger))
}
