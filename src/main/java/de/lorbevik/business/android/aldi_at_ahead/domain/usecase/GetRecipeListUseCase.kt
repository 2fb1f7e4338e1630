/*
 * Builds the recipe screen's CartDetails by choosing where the favourite recipe and product codes
 * come from, then handing them to ConfigEnricher.enrichRecipesConfig with the preference store's
 * history and the promotions Single. getRecipes picks one of four sources: a guest search, a merge
 * of offline list items followed by fresh favourites, offline search suggestions, or the online
 * favourites directly. The branch conditions are checked when getRecipes is called, while the
 * chosen Singles are only combined and not subscribed here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import settings.repository.PreferenceStore
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import enricher.ConfigEnricher
import repository.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject
import model.CartDetails
import app.repository.PromotionRepository
import app.repository.StoreRepository
import app.usecase3.SingleWithParamUseCase

class GetRecipeListUseCase @Inject constructor(
    private val recipeScreenRepository: PromotionRepository,
    private val favouritesRepository: WishlistRepository,
    private val cartRepository: StoreRepository,
    private val appConfigurationRepository: PreferenceStore,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<Boolean, CartDetails> {

    /**
     * Assigned at the start of every getRecipes call before enrichRecipes reads it, so it is never
     * read uninitialised.
     */
    private lateinit var recipeList: Single<List<String>>

    /**
     * A getter, so every read builds a new Single over the wishlist's PRODUCT items rather than
     * reusing an earlier one.
     */
    private val productFavouriteCodes: Single<List<String>>
        get() = DomainUtils.getFavouriteCodes(favouritesRepository.getProductsForStore("PRODUCT", false))

    private val recipeFavouriteCodes: Single<List<String>>
        get() = DomainUtils.getFavouriteCodes(favouritesRepository.getProductsForStore("RECIPE", false))


    private fun enrichRecipes(
        recipeCodes: Single<List<String>>,
        productCodes: Single<List<String>>,

        ): Single<CartDetails> {
        // The third list given to the enricher is always empty.
        return ConfigEnricher.enrichRecipesConfig(
            appConfigurationRepository.history,
            recipeScreenRepository.promotions,
            recipeCodes,
            productCodes,
            Single.just(emptyList()),
        )
    }

    fun getRecipes(isGuest: Boolean): Single<CartDetails> {
        // Reset on each call so that the guest and offline branches, which never assign it, pass
        // an empty recipe list instead of codes from an earlier call.
        recipeList = Single.just(ArrayList<String>())
        val productCodes: Single<List<String>>
        when {
            // Guests take product codes extracted from a PRODUCT search, and their recipe codes
            // stay empty.
            true == isGuest -> {
                productCodes = DomainUtils.getGuestFavouriteCodes(FilterUtils.extractCodes(favouritesRepository.searchItems("PRODUCT")))
            }

            // Only reached for non-guests who are connected and have an empty wishlist. A failed
            // merge still yields an empty list, and cache() lets both flatMaps below share one
            // merge run instead of starting it twice.
            connectionChecker.isConnected() && favouritesRepository.isWishlistEmpty() -> {
                // merge the offline list items first, then load the online favourites
                val mergeResult = mergeOfflineToOnlineMyListItemsUseCase
                    .execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList<Any>())
                    .cache()
                // Both code lists wait for the merge, so favourites are read only after the
                // offline items have been merged.
                recipeList = mergeResult.flatMap { recipeFavouriteCodes }
                productCodes = mergeResult.flatMap { productFavouriteCodes }
            }

            // When offline, product codes come from PRODUCT search suggestions and recipe codes
            // stay empty.
            !connectionChecker.isConnected() -> {
                productCodes = favouritesRepository.getSearchSuggestions("PRODUCT")
            }

            else -> {
                // Online with a non-empty wishlist: both favourite lists are read directly, with
                // no merge.
                recipeList = recipeFavouriteCodes
                productCodes = productFavouriteCodes
            }
        }
        return enrichRecipes(recipeList, productCodes)
    }

    /**
     * The Boolean parameter is the guest flag passed to getRecipes.
     */
    override fun executeWith(parameter: Boolean): Single<CartDetails> {
        return getRecipes(parameter)
    }
}
