/*
 * Builds the catalogue product list for a request by combining the fetched products, the set of
 * wishlisted product codes and the current cart items. executeWith first picks where the wishlist
 * codes come from, based on guest status and connectivity, then hands products, codes and cart to
 * ConfigEnricher.enrichCatalog. The cart items are taken when executeWith is called, not when the
 * returned Single is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.CatalogRepository
import app.usecase3.SingleWithParamUseCase
import model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import enricher.ConfigEnricher
import io.reactivex.Single
import javax.inject.Inject
import repository.WishlistRepository
import settings.repository.PreferenceStore

/**
 * Product List Use Case is used for handling the logic of creating the products list, enriched with the wishlist item codes and the cart items.
 *
 */
class CatalogProductListUseCase @Inject constructor(
    private val productCatalogRepository: CatalogRepository,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: PreferenceStore,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase,
) : SingleWithParamUseCase<RecipeListRequest, CatalogProductModel> {

    override fun executeWith(retrieveListParameter: RecipeListRequest): Single<CatalogProductModel> {
        // Branches are tried in order, so guest status wins over connectivity and a guest never
        // triggers the offline-to-online merge.
        val productsWishlistItemCodes = when {
            retrieveListParameter.isGuestUser() -> {
                // For guests the codes come only from the locally searched "PRODUCT" items, never
                // from the online store list.
                DomainUtils.getGuestFavouriteCodes(
                    FilterUtils.extractCodes(favouritesRepository.searchItems("PRODUCT"))
                )
            }

            // Checked before the offline branch. The offline items are merged into an empty online
            // wishlist first; a failed merge becomes an empty list so the product codes
            // still load.
            connectionChecker.isConnected() && favouritesRepository.isWishlistEmpty() -> {
                // toSingleDefault turns the merge Completable into a Single so flatMap can chain
                // the code lookup after it completes; the emitted list itself is ignored.
                mergeOfflineToOnlineMyListItemsUseCase
                    .execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList())
                    .flatMap {
                        // The PRODUCT store list is requested inside flatMap, so the lookup sees
                        // the wishlist state after the merge.
                        DomainUtils.getFavouriteCodes(
                            favouritesRepository.getProductsForStore("PRODUCT", false)
                        )
                    }
            }

            // Reached when the connected-and-empty check failed; offline users get their codes
            // from getSearchSuggestions instead of the store list.
            !connectionChecker.isConnected() -> {
                favouritesRepository.getSearchSuggestions("PRODUCT")
            }

            else -> {
                // Connected with a non-empty wishlist: codes are loaded directly, without any
                // merge.
                DomainUtils.getFavouriteCodes(
                    favouritesRepository.getProductsForStore("PRODUCT", false)
                )
            }
        }
        return ConfigEnricher
            .enrichCatalog(
                productCatalogRepository.fetchProducts(retrieveListParameter),
                productsWishlistItemCodes,
                Single.just(CartManager.getInstance().cartItems)
            )
    }
}
