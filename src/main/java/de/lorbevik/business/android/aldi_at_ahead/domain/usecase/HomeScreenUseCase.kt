package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import enricher.ConfigEnricher
import repository.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject
import home.HomeTilesRequest
import home.HomeViewModel

/**
 * This use case is responsible for triggering the Home Screen tiles retrieval details.
 * @property favouritesRepository [WishlistRepository]
 * @property connectionChecker [ConnectionChecker]
 */
class HomeScreenUseCase @Inject constructor(
    private val favouritesRepository: WishlistRepository,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<HomeTilesRequest, HomeViewModel> {

    // Favourite recipe codes, replaced whenever they are fetched from the server
    private var cachedFavouriteCodes: Single<List<String>> = Single.just(emptyList())

    /**
     * Given a [homeViewModel] and a [Single]<[List]<[String]>> which is the list of
     * favourite product codes we apply a combining function on them, together with the
     * cached favourite recipe codes and the cart items.
     * @param homeViewModel [HomeTilesRequest] search parameters.
     * @param favouriteCodes [Single]<[List]<[String]>> the list of favourite codes.
     * @return [Single]<[HomeViewModel]>
     */
    private fun enrichHomeViewModel(
        homeViewModel: HomeTilesRequest,
        favouriteCodes: Single<List<String>>)
            : Single<HomeViewModel> {

        // cachedFavouriteCodes is read when this runs. In the merge branch it is reassigned
        // beforehand to a Single that waits for the merge chain.
        return  ConfigEnricher.enrichHomeViewModel(
            Single.just(homeViewModel.getTiles()),
            cachedFavouriteCodes,
            favouriteCodes,
            Single.just(CartManager.getInstance().getCartItems()))
    }

    /**
     * If we want to get the favourites and the user has an internet connection we attempt
     * to sync any items that are present in the offline wishlist before fetching from the server.
     *
     * @param homeViewModel [HomeTilesRequest]
     * @return [Single]<[HomeViewModel]>
     */
    override fun executeWith(homeViewModel: HomeTilesRequest): Single<HomeViewModel> {
        // Branch order matters here. Guests are handled first, and the offline branch is only
        // checked after the connected-and-empty case.
        val favouriteCodes = when {
            // Guests read favourite codes from the locally stored "PRODUCT" items and leave the
            // cached recipe codes untouched.
            homeViewModel.isGuestUser() ->
                DomainUtils.getGuestFavouriteCodes(
                    FilterUtils.extractCodes(
                        favouritesRepository.searchItems("PRODUCT")))

            connectionChecker.isConnected()
                    && favouritesRepository.isWishlistEmpty() -> {
                val merged = mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList<Any>())
                    .cache()
                // These run only once the merge chain emits, so items merged from the
                // offline list can be included in both the recipe and product lookups.
                cachedFavouriteCodes = merged.flatMap {
                    DomainUtils.getFavouriteCodes(
                        favouritesRepository.getProductsForStore("RECIPE", false))
                }
                merged
                    .flatMap {
                        DomainUtils.getFavouriteCodes(
                            favouritesRepository.getProductsForStore("PRODUCT", false))
                    }
            }

            // Offline users get product codes from local storage. cachedFavouriteCodes is not
            // reassigned, so the recipe favourites stay as last fetched.
            !connectionChecker.isConnected() ->
                favouritesRepository.getLocalFavouriteCodes("PRODUCT")

            else -> {
                // The recipe codes are replaced before enrichHomeViewModel is called, so this
                // call's enrichment uses the newly assigned recipe Single.
                cachedFavouriteCodes = DomainUtils.getFavouriteCodes(
                    favouritesRepository.getProductsForStore("RECIPE", false))

                DomainUtils.getFavouriteCodes(
                    favouritesRepository.getProductsForStore("PRODUCT", false))
            }
        }

        return enrichHomeViewModel(homeViewModel, favouriteCodes)
    }
}
