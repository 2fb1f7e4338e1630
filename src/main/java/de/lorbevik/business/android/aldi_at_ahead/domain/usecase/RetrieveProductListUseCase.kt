package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import appconfig.AppConfigurationRepository
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import enricher.ConfigEnricher
import repository.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject
import model.CatalogProductModel
import app.repository.CartRepository
import app.repository.SearchRepository

/**
 * This use case is responsible for triggering the search result screen list retrieval.
 * @property productSearchResultsRepository [SearchRepository]
 * @property favouriteRepository [WishlistRepository]
 * @property cartRepository [CartRepository]
 * @property appConfigurationRepository [AppConfigurationRepository]
 * @property connectionChecker [ConnectionChecker]
 */
class RetrieveProductListUseCase @Inject constructor(
    private val productSearchResultsRepository: SearchRepository,
    private val favouriteRepository: WishlistRepository,
    private val cartRepository: CartRepository,
    private val appConfigurationRepository: AppConfigurationRepository,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<RecipeListRequest, CatalogProductModel> {

    /**
     * Given a [retrieveListParameter] and a [Single]<[List]<[String]>> which is the list of
     * favourite product codes we apply a combining function on the two of them. This will retrieve
     * all products that match the [retrieveListParameter] and enrich them with the favourite codes
     * and the cart items.
     * @param retrieveListParameter [RetrieveListParameter] search parameters.
     * @param favouriteCodes [Single]<[List]<[String]>> the list of favourite codes.
     * @return [Single]<[CatalogProductModel]>
     */
    private fun enrichCatalog(
            retrieveListParameter: RecipeListRequest,
           favouriteCodes:  Single<List<String>>)
            : Single<CatalogProductModel> {

        // The cart items are read when enrichCatalog runs and are wrapped in Single.just. The
        // enrichment therefore uses the cart as it was when the use case was called, not when the
        // result is subscribed.
        return  ConfigEnricher.enrichCatalog(
                productSearchResultsRepository.getProductSearchResults(retrieveListParameter),
                favouriteCodes,
                Single.just(CartManager.getInstance().getCartItems()))
    }

    /**
     * This function will fetch the list of ProductSearchResults from the repository, it will then use the FavouriteRepository to check
     * which items are set as favourites and enrich the list accordingly. If the user is connected and
     * the wishlist is empty we attempt to sync any items that are present in the offline wishlist
     * before fetching from the server.
     *
     * @param retrieveListParameter RetrieveListParameter
     * @return Single<CatalogProductModel>
     */
    override fun executeWith(retrieveListParameter: RecipeListRequest): Single<CatalogProductModel> {
        // Branch order matters here. A guest user never reaches the merge branch, even when
        // connected with an empty wishlist.
        val favouriteCodes = when {
            // Guests get their favourite codes from the locally stored "PRODUCT" items and never
            // from the server.
            retrieveListParameter.isGuestUser() ->
                    DomainUtils.getGuestFavouriteCodes(
                            FilterUtils.extractCodes(
                                    favouriteRepository.searchItems("PRODUCT")))

            // Only a connected user whose wishlist is empty triggers the offline-to-online merge.
            // Both checks are evaluated when executeWith is called, not on subscription.
            connectionChecker.isConnected()
                    && favouriteRepository.isWishlistEmpty() ->
                mergeOfflineToOnlineMyListItemsUseCase.execute()
                        .toSingleDefault(emptyList<Any>())
                        .onErrorReturnItem(emptyList<Any>())
                        .flatMap {
                            // The server favourites are requested only after the merge chain
                            // emits, so items merged from the offline list can be part of the
                            // codes used for enrichment.
                            DomainUtils.getFavouriteCodes(
                                    favouriteRepository.getProductsForStore("PRODUCT", false))
                        }

            else -> DomainUtils.getFavouriteCodes(favouriteRepository.getProductsForStore("PRODUCT", false))
        }

        return enrichCatalog(retrieveListParameter, favouriteCodes)
    }
}
