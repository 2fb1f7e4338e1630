/*
 * Builds the shop screen's CartState in two stages: getShopConfigs picks where favourite product
 * codes come from, then buildShopConfigStream enriches the shop config and zips it with a user
 * name. The choice depends on guest status, connectivity and whether the wishlist is empty. The
 * field cachedFavouriteCodes holds recipe codes and is shared between calls. Only the two online
 * branches replace it, so the guest and offline branches reuse whatever an earlier call left, or
 * the initial empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import auth.AuthModel
import app.usecase3.SingleWithParamUseCase
import settings.repository.PreferenceStore
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils as RxObservableUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import repository.WishlistRepository
import io.reactivex.Single
import enricher.ConfigEnricher
import app.repository.AccountRepository
import app.repository.CartRepository
import app.repository.LegalRepository
import app.cart.model2.CartState
import javax.inject.Inject

class ShopConfigWithFavouritesUseCase @Inject constructor(
    private val shopScreenRepository: LegalRepository,
    private val authRepository: CartRepository,
    private val userRepository: AccountRepository,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: PreferenceStore,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<Boolean, CartState> {

    /**
     * Starts as an empty list so that a first call taking the guest or offline branch still gives
     * the enricher a valid recipe-code stream.
     */
    private var cachedFavouriteCodes = Single.just(listOf<String>())

    override fun executeWith(isGuest: Boolean): Single<CartState> {
        return getShopConfigs(isGuest)
    }

    fun getShopConfigs(isGuest: Boolean): Single<CartState> {
        val favouriteProductCodes: Single<List<String>>
        // Guests get their product codes from a local item search, which involves neither the
        // server wishlist nor the merge.
        if (isGuest) {
            val searchedItems = favouritesRepository.searchItems("PRODUCT")
            val productCodes = FilterUtils.extractCodes(searchedItems)
            favouriteProductCodes = RxObservableUtils.getGuestFavouriteCodes(productCodes)
        } else if (connectionChecker.isOnline && favouritesRepository.isWishlistEmpty) {
            // Runs when online with an empty wishlist. The offline list is merged first, and a
            // merge error is swallowed so the codes are still fetched afterwards.
            favouriteProductCodes = mergeOfflineToOnlineMyListItemsUseCase
                .execute()
                .toSingleDefault(listOf<Any>())
                .onErrorReturnItem(listOf())
                .flatMap {
                    // recipe codes are only replaced once the merge has finished
                    cachedFavouriteCodes =
                        RxObservableUtils.getFavouriteCodes(favouritesRepository.getProductsForStore("RECIPE", false))
                    RxObservableUtils.getFavouriteCodes(favouritesRepository.getProductsForStore("PRODUCT", false))
                }
        } else if (!connectionChecker.isOnline) {
            // Offline, the product codes come from search suggestions, and the recipe cache is
            // left unchanged.
            favouriteProductCodes = favouritesRepository.getSearchSuggestions("PRODUCT")
        } else {
            cachedFavouriteCodes = RxObservableUtils.getFavouriteCodes(favouritesRepository.getProductsForStore("RECIPE", false))
            favouriteProductCodes = RxObservableUtils.getFavouriteCodes(favouritesRepository.getProductsForStore("PRODUCT", false))
        }
        // The field is read once the product codes have arrived, so after the merge path's flatMap
        // has replaced it; cache() lets that merge run only once for both streams.
        val productCodes = favouriteProductCodes.cache()
        // The recipe stream is chained onto the product codes, so it is resolved only after they
        // have been emitted.
        return buildShopConfigStream(productCodes.flatMap { cachedFavouriteCodes }, productCodes)
    }

    private fun buildShopConfigStream(
        cachedFavouriteCodes: Single<List<String>>,
        favouriteProductCodes: Single<List<String>>
    ): Single<CartState> {
        // The recipe codes go in before the product codes, and the fifth argument is always an
        // empty list here.
        val shopConfigStream = ConfigEnricher.enrichShopConfig(
            appConfigurationRepository.history,
            shopScreenRepository.legalDetails,
            cachedFavouriteCodes,
            favouriteProductCodes,
            Single.just(listOf())
        )
        // The name is looked up only after the auth model emits, and any failure along this chain
        // becomes an empty string.
        val userNameStream = authRepository.authModel.map(AuthModel::userId)
            .flatMap { userRepository.currentSubscriptionData }
            .map { userModel ->
                if (userModel.firstName != null && !TextFormatUtils.isNullOrEmpty(userModel.firstName) &&
                    (userModel.lastName == null || !TextFormatUtils.isNotNullOrEmpty(userModel.lastName))
                ) {
                    // First name is chosen only when it is non-empty and the last name is null or
                    // empty. For example, first "Anna" with last "" gives "Anna".
                    userModel.firstName
                } else {
                    // In every other case the last name is used, which may be null when both names
                    // are missing.
                    userModel.lastName
                }
            }
            .onErrorReturn { "" }
        // The result waits for both the config and the name, then stores the name through
        // setCouponCode on the same model.
        return Single.zip(shopConfigStream, userNameStream) { shopConfigurationModel, userName ->
            shopConfigurationModel.setCouponCode(userName)
            shopConfigurationModel
        }
    }
}
