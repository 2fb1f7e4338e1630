/*
 * Serves the home screen. It loads home tiles, home configuration, categories, the user's cart and
 * the app configuration, saves guest favourites offline and an auth token, and reads theme and
 * Facebook-event flags. Asynchronous loads hand a use case, its request and the caller's callbacks
 * to inherited execute helpers, along with a transformation to the caller's type T where there is
 * one. Flag reads, token saving, refresh and the timestamp and language overrides run
 * synchronously with blockingGet or blockingAwait and cast their results. Two init blocks copy
 * five constructor parameters into inherited properties used by those overrides and by the
 * Facebook trigger.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import cart.CartModel
import app.store2.CategoryModel
import app.config2.LoadConfigUseCase
import app.config2.SaveAuthTokenUseCase
import app.config2.SetLastUpdateTimeUseCase
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.HomeConfigRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import facebook.RetrieveFacebookEventUseCase
import facebook.UpdateFacebookEventUseCase
import greeting.Basket
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import app.scheduler.SchedulerProvider
import home.HomeTilesRequest
import home.HomeViewModel
import page.config.CheckThemeConfigEnabledUseCase
import timber.log.Timber

/**
 * Home Interactor grouping home screen related use cases.
 *
 */
class HomeInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    retrieveHomeScreenConfigurationUseCase: HomeConfigUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    retrieveUserCart: CartWithFavouritesUseCase,
    updateBVAuthToken: SaveAuthTokenUseCase,
    getGuestFavouriteProductsUseCase: ProductFavouritesUseCase,
    updateGuestFavouriteLocalyUseCase: SaveWishlistOfflineUseCase,
    checkThemeConfigEnabled: CheckThemeConfigEnabledUseCase,
    retrieveCategoryUseCase: GetCategoryUseCase,
    retriveAppConfiguration: LoadConfigUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: SetLastUpdateTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    refreshHomeScreenCarousal:HomeScreenUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
    retrieveFacebookEventUseCase: RetrieveFacebookEventUseCase,
    updateFacebookEventUseCase: UpdateFacebookEventUseCase
) : BaseMyListInteractor(schedulerProvider, disposables, updateCartEntry, updateFavouriteUseCase, isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase) {

    private val homeScreenConfigurationUseCase = retrieveHomeScreenConfigurationUseCase
    private val userCartUseCase = retrieveUserCart
    private val updateBvAuthTokenUseCase = updateBVAuthToken
    private val guestFavouriteProductsUseCase = getGuestFavouriteProductsUseCase
    private val updateGuestFavouriteLocalyUseCase = updateGuestFavouriteLocalyUseCase
    private val checkThemeConfigEnabledUseCase = checkThemeConfigEnabled
    private val categoryUseCase = retrieveCategoryUseCase
    private val appConfigurationUseCase = retriveAppConfiguration
    /**
     * Runs in source order between the surrounding property initializers. It only stores
     * updateFacebookEventUseCase in an inherited property, which getUpdateFacebookEvent later
     * returns.
     */
    init {
        this.updateFacebookEventUseCase = updateFacebookEventUseCase
    }
    private val homeCarouselUseCase=refreshHomeScreenCarousal
    private val retrieveFacebookEventUseCase = retrieveFacebookEventUseCase

    /**
     * refresh, getLastUpdate, getExpiry and getScreenName read these base-class fields, so init
     * must set them first.
     */
    init {
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    /**
     * Fetches Home Screen Parameters.
     *
     */
    fun <T> retrieveHomeScreenParameters(
        homeParametersRequest: HomeTilesRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<HomeViewModel, T>
    ) {
        // homeParametersRequest reaches HomeScreenUseCase unchanged, and transformation turns the
        // HomeViewModel into the caller's T.
        executeParamSingleMapped(
            homeCarouselUseCase,
            homeParametersRequest,
            onSuccess,
            onError,
            transformation
        )
    }

    fun <T> retrieveUserCartData(
        shouldLoadFromMemory: Boolean,
        transformation: Function<CartModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        // CartWithFavouritesUseCase gets shouldLoadFromMemory as its only parameter, and the
        // CartModel is mapped through transformation before onSuccess.
        executeParamSingleMapped(
            userCartUseCase,
            shouldLoadFromMemory,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * Retrieves Home Data [Basket]
     *
     */
    fun <T> retrieveHomeData(
        homeParametersRequest: HomeConfigRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<Basket, T>
    ) {
        // Unlike the other loads, the request object is not passed whole. Only
        // homeParametersRequest.getParameter() reaches HomeConfigUseCase, and the resulting Basket
        // is mapped to T.
        executeParamSingleMapped(
            homeScreenConfigurationUseCase,
            homeParametersRequest.getParameter(),
            onSuccess,
            onError,
            transformation
        )
    }
    /**
     * Retrieves the categories [CategoryModel]
     *
     */

    fun <T> retrieveCategories(
        retrieveCategoryParameter: CatalogRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<CategoryModel, T>
    ) {
        // The CatalogRequest goes whole to GetCategoryUseCase, and the CategoryModel result is
        // mapped through transformation.
        executeParamSingleMapped(
            categoryUseCase,
            retrieveCategoryParameter,
            onSuccess,
            onError,
            transformation
        )
    }

    fun updateAuthToken(token: String?) {
        // A null token skips the save entirely. Any Exception thrown while saving is caught and
        // handed to Timber.d, so it never reaches the caller.
        try {
            token?.let {
                // blockingAwait holds the calling thread until the save completes and rethrows its
                // error, which is what lets the surrounding catch see a failed save.
                updateBvAuthTokenUseCase.saveAuthToken(it).blockingAwait()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun retrieveAppConfiguration(
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        // Passes the same empty-string argument each time and hands back the ConfigurationModel
        // unmapped.
        executeParamSingle(appConfigurationUseCase, "", onSuccess, onError)
    }

    fun updateGuestFavourites(
        arg: WishListEntryManager,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        // Saves the WishListEntryManager through SaveWishlistOfflineUseCase. As a Completable it
        // gives onSuccess no value.
        executeParamCompletable(updateGuestFavouriteLocalyUseCase, arg, onSuccess, onError)
    }

    fun isThemeConfigEnabled():Boolean{
        // Blocks until CheckThemeConfigEnabledUseCase emits, and an error is rethrown. A null or
        // non-Boolean result makes the cast throw.
        val result = checkThemeConfigEnabledUseCase.execute().blockingGet()
        return result as Boolean
    }

    /**
     * Returns the inherited property set in the first init block. The constructor parameter of the
     * same name is not in scope inside a function body.
     */
    fun getUpdateFacebookEvent(): UpdateFacebookEventUseCase {
        return updateFacebookEventUseCase
    }

    fun isFacebookEventEnabled(): Boolean {
        // Same blocking pattern as isThemeConfigEnabled. An error or a non-Boolean result surfaces
        // as an exception here.
        val result = retrieveFacebookEventUseCase.execute().blockingGet()
        return result as Boolean
    }

    fun triggerFacebookEvent() {
        // Calls execute on the stored use case on the calling thread and drops what it returns. No
        // callbacks are involved.
        getUpdateFacebookEvent().execute()
    }

    /**
     * CheckResult is suppressed because the value from blockingGet below is not used. Only the
     * reset itself and any thrown error matter.
     */
    @SuppressLint("CheckResult")
    override fun refresh() {
        // Runs the reset use case stored in init.
        resetRateAppTimestamp
            .execute()
            .blockingGet()
    }

    override fun getLastUpdate(): Long {
        // getRateAppTimeStamp is the GetSecondLongConfigUseCase stored in init. The call blocks,
        // and the cast throws unless the result is a non-null Long.
        val result = getRateAppTimeStamp.execute().blockingGet()
        return result as Long
    }

    override fun getExpiry(): Long {
        // Reads the first long config (app update timestamp) set in init.
        val result = getAppUpdateTimeStamp.execute().blockingGet()
        return result as Long
    }

    override fun getScreenName(): String {
        // Blocks on GetLanguageUseCase and returns its value as the screen name. An error is
        // rethrown, and a null or non-String result makes the cast throw.
        val result = retrieveSelectedLanguageUseCase.execute().blockingGet()
        return result as String
    }
}
