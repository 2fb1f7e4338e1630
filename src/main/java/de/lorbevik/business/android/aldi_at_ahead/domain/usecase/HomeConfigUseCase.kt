/*
 * Assembles the home screen Basket: ConfigEnricher.enrichHomeConfig combines history, the basket,
 * recipe and product favourite codes and the cart items, and the result is zipped with a display
 * name from the account. The Boolean parameter selects the guest path, which uses local product
 * codes, or the signed-in path, which picks its sources by connectivity. observeHomeScreenData
 * writes recipeFavoriteCodes before buildHomeConfig reads it, so that order must hold. The field
 * lives on the instance, so the offline and guest paths reuse whatever recipe codes it last held,
 * starting from an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.AccountRepository
import app.repository.CartRepository
import app.repository.ProfileRepository
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import enricher.ConfigEnricher
import greeting.Basket
import io.reactivex.Single
import javax.inject.Inject
import repository.WishlistRepository
import settings.repository.PreferenceStore

class HomeConfigUseCase @Inject constructor(
    private val homeScreenRepository: ProfileRepository,
    private val authRepository: CartRepository,
    private val userRepository: AccountRepository,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: PreferenceStore,
    private val connectionChecker: ConnectionChecker,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<Boolean, Basket> {
    // Recipe favourite codes, replaced whenever the online favourites are loaded
    private var recipeFavoriteCodes: Single<List<String>> = Single.just(emptyList())

    /**
     * A true parameter takes the guest path; false takes the signed-in path.
     */
    override fun executeWith(parameter: Boolean): Single<Basket> =
        if (parameter) observeGuestHomeScreenData() else observeHomeScreenData()

    /**
     * Leaves recipeFavoriteCodes untouched, so the guest Basket gets the empty default or codes
     * from an earlier signed-in call.
     */
    private fun observeGuestHomeScreenData() =
        buildHomeConfig(
            productsWishlistItemCodes =
            DomainUtils.getGuestFavouriteCodes(
                FilterUtils.extractCodes(favouritesRepository.searchItems("PRODUCT"))
            )
        )

    private fun observeHomeScreenData(): Single<Basket> {
        val productFavoriteCodes = when {
            // Offline: product codes come from getSearchSuggestions, and recipeFavoriteCodes keeps
            // its previous value.
            !connectionChecker.isConnected() -> favouritesRepository.getSearchSuggestions("PRODUCT")
            connectionChecker.isConnected() && favouritesRepository.isWishlistEmpty() -> {
                // An empty online wishlist first gets the offline items merged in; an error
                // becomes an empty list so the favourites still load.
                val mergedItems = mergeOfflineToOnlineMyListItemsUseCase
                    .execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList())
                    .cache()
                // Set before buildHomeConfig reads the field; the recipe codes are loaded once
                // the merge has finished, so this call uses the fresh recipe codes.
                recipeFavoriteCodes = mergedItems.flatMap {
                    DomainUtils.getFavouriteCodes(
                        favouritesRepository.getProductsForStore("RECIPE", false)
                    )
                }
                // Second subscriber to mergedItems; because of cache() the merge runs once and
                // both the recipe and product lookups wait for that same result.
                mergedItems.flatMap {
                    DomainUtils.getFavouriteCodes(
                        favouritesRepository.getProductsForStore("PRODUCT", false)
                    )
                }
            }

            else -> {
                // Connected with a non-empty wishlist: recipe codes are replaced directly, without
                // a merge.
                recipeFavoriteCodes =
                    DomainUtils.getFavouriteCodes(
                        favouritesRepository.getProductsForStore("RECIPE", false)
                    )
                DomainUtils.getFavouriteCodes(
                    favouritesRepository.getProductsForStore("PRODUCT", false)
                )
            }
        }
        return buildHomeConfig(productsWishlistItemCodes = productFavoriteCodes)
    }

    /**
     * zip waits for both the enriched configuration and the display name. The first name is used
     * only when it is non-null, TextFormatUtils.isEmpty is false for it, and the last name is null
     * or fails TextFormatUtils.isNotEmpty; in every other case the last name is used.
     * onErrorReturn turns any failure in the auth or account lookup into an empty name, so the
     * Basket still loads.
     */
    private fun buildHomeConfig(productsWishlistItemCodes: Single<List<String>>): Single<Basket> = Single.zip(
        ConfigEnricher
            .enrichHomeConfig(
                appConfigurationRepository.history,
                homeScreenRepository.getBasket(),
                recipeFavoriteCodes,
                productsWishlistItemCodes,
                Single.just(CartManager.getInstance().getCartItems())
            ),
        authRepository
            .authModel
            .map { it.userId }
            .flatMap { userRepository.currentSubscriptionData }
            .map { userModel ->
                if (userModel.firstName != null && !TextFormatUtils.isEmpty(userModel.firstName) &&
                    (userModel.lastName == null || !TextFormatUtils.isNotEmpty(userModel.lastName))
                ) userModel.firstName else userModel.lastName
            }
            .onErrorReturn { "" }
    ) { configuration, username ->
        configuration.apply {
            // apply writes the name into note on the configuration emitted by enrichHomeConfig,
            // changing that object in place.
            note = username
        }
    }
}
