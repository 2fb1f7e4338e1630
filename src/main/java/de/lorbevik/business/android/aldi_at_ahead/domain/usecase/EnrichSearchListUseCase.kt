/*
 * Builds a search list enriched with favourite product codes and the cart's current items.
 * executeWith picks one of four sources for the favourite codes, based on whether the list is
 * empty, whether the device is connected and whether the repository wishlist is empty. It then
 * hands that Single, the list and the cart items to ConfigEnricher.enrichProduct.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import enricher.ConfigEnricher
import io.reactivex.Single
import javax.inject.Inject
import repository.WishlistRepository

/**
 * Enriches a search list with the favourite products and the current cart items.
 */
class EnrichSearchListUseCase
@Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val connectionChecker: ConnectionChecker,
    mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<SearchList, SearchList> {

    private val mergeOfflineToOnlineUseCase = mergeOfflineToOnlineMyListItemsUseCase

    override fun executeWith(searchList: SearchList): Single<SearchList> {
        val favouriteProducts: Single<List<String>>

        // An empty search list is checked before connectivity, so it wins even when online:
        // favourites come from the repository's stored PRODUCT items, with their codes extracted
        // by FilterUtils and passed through the guest-favourite helper.
        if (searchList.isEmpty) {
            favouriteProducts = DomainUtils.getGuestFavouriteCodes(FilterUtils.extractCodes(favouriteRepository.searchItems("PRODUCT")))
        } else if (connectionChecker.isConnected() && favouriteRepository.isWishlistEmpty) {
            favouriteProducts = mergeOfflineToOnlineUseCase.execute()
                .toSingleDefault(emptyList<Any>())
                .onErrorReturnItem(emptyList())
                .flatMap {
                    DomainUtils.asSingle(favouriteRepository.getProductsForStore("PRODUCT", false))
                }
        } else if (!connectionChecker.isConnected()) {
            favouriteProducts = favouriteRepository.getSearchSuggestions("PRODUCT")
        } else {
            favouriteProducts = DomainUtils.asSingle(favouriteRepository.getProductsForStore("PRODUCT", false))
        }

        return enrichProducts(searchList, favouriteProducts)
    }

    private fun enrichProducts(
        searchList: SearchList,
        favouriteProducts: Single<List<String>>
    ): Single<SearchList> {

        // Single.just reads the cart items when enrichProducts is called, not when the returned
        // Single is subscribed.
        return ConfigEnricher.enrichProduct(
            Single.just(searchList),
            favouriteProducts,
            Single.just(CartManager.getInstance().cartItems)
        )
    }
}
