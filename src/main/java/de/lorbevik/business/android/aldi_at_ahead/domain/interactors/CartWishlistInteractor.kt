/*
 * Groups cart and wishlist operations on top of BaseMyListInteractor. The constructor passes the
 * scheduler provider, the disposable bag and four shared use cases to the base class, and keeps
 * the rest in private fields. Each asynchronous method hands a use case, its parameter and the
 * caller's callbacks to an inherited execute helper, picking the Single, Completable, mapped or
 * finally variant to fit the result. refresh and the synchronous getters instead call
 * execute().blockingGet() and cast, so they block the calling thread. They read inherited
 * properties that only the init block fills.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import auth.AuthRetriever
import request.AddToBasketRequest
import cart.CartModel
import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ServiceSelectionRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.DeleteCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.WasCartMergedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import app.scheduler.SchedulerProvider
import auth.AuthModel
import cart.QuantityUpdateResult

/**
 * Six of the seventeen parameters go straight to the base constructor. updateFavouriteUseCase also
 * feeds a private field, and init copies four more into inherited properties.
 */
class CartWishlistInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposable: DisposableBag,
    retrieveUserCart: CartWithFavouritesUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    deleteCartEntry: DeleteCartEntryUseCase,
    getWasCartMerged: WasCartMergedUseCase,
    retrieveAuth: AuthRetriever,
    retriveAppConfiguration: LoadConfigUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: SetLastUpdateTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    observeBasketItemCounter: CartItemCountUseCase,
    updateGuestMyListUseCase: SaveWishlistOfflineUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase
) : BaseMyListInteractor(schedulerProvider, disposable, updateCartEntry, updateFavouriteUseCase, isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase) {

    private val userCartUseCase = retrieveUserCart
    private val deleteCartEntryUseCase = deleteCartEntry
    private val wasCartMergedUseCase = getWasCartMerged
    private val authRetriever = retrieveAuth
    private val appConfigurationUseCase = retriveAppConfiguration
    private val basketItemCounterUseCase = observeBasketItemCounter
    private val updateGuestMyListUseCase = updateGuestMyListUseCase
    /**
     * Holds the same UpdateListItemUseCase instance that the constructor also passes to the base
     * class. searchProducts runs it from here.
     */
    private var updateFavouriteUseCase2 = updateFavouriteUseCase

    init {
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    fun retrieveCartDetails(
        arg: AddToBasketRequest,
        onSuccess: Consumer<QuantityUpdateResult>,
        onError: Consumer<Throwable>,
    ) {
        // The use case comes from the inherited getCartEntryUseCase() rather than from a field
        // here. arg is passed unchanged.
        executeParamSingle(getCartEntryUseCase(), arg, onSuccess, onError)
    }

    fun deleteCartEntry(code: String, additionalServices: List<String>, onSuccess: Action, onError: Consumer<Throwable>, serviceSupport: Boolean, pinCode:String) {
        // The request takes its arguments in the order code, additionalServices, serviceSupport,
        // pinCode, which differs from this method's parameter order. Keep that order if either
        // signature changes.
        executeParamCompletable(
            deleteCartEntryUseCase,
            ServiceSelectionRequest(code, additionalServices, serviceSupport, pinCode),
            onSuccess,
            onError
        )
    }

    /**
     * Retrieves the authentication.
     *
     */
    fun <T> retrieveAuth(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<AuthModel, T>,
        doFinally: Action
    ) {
        // transformation maps the AuthModel to the caller's T before onSuccess, and doFinally is
        // handed to the helper alongside the callbacks.
        executeSingleMappedFinally(authRetriever, onSuccess, onError, transformation, doFinally)
    }

    /**
     * Retrieves the user's cart.
     *
     */
    fun <T> retrieveUserCart(
        shouldLoadFromMemory: Boolean,
        transformation: Function<CartModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        // The helper takes transformation as its last argument, unlike this method's signature.
        executeParamSingleMapped(
            userCartUseCase,
            shouldLoadFromMemory,
            onSuccess,
            onError,
            transformation
        )
    }


    override fun searchProducts(
        code: String,
        type: String,
        shouldAdd: Boolean,
        productItemViewModel: ProductItemViewModel?,
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action
    ) {
        // Builds one WishlistType from code, type, shouldAdd and the possibly null
        // productItemViewModel, then runs updateFavouriteUseCase2 through the Completable finally
        // variant.
        executeParamCompletableFinally(
            updateFavouriteUseCase2,
            WishlistType(code, type, shouldAdd, productItemViewModel),
            onSuccess,
            onError, doFinally
        )
    }

    fun retrieveAppConfiguration(
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        // Always passes the same empty-string argument and delivers the ConfigurationModel without
        // mapping.
        executeParamSingle(appConfigurationUseCase, "", onSuccess, onError)
    }

    fun updateGuestMyList(arg: WishListEntryManager, onSuccess: Action, onError: Consumer<Throwable>) {
        executeParamCompletable(updateGuestMyListUseCase, arg, onSuccess, onError)
    }

    fun wasCartMerged(): Boolean {
        // Blocks until the Single emits, and an error is rethrown here instead of reaching a
        // callback. The cast throws unless the result is a non-null Boolean.
        val result = wasCartMergedUseCase.execute().blockingGet()
        return result as Boolean
    }

    /**
     * Blocks until the reset Single emits and drops its value, so a failure surfaces as an
     * exception thrown from refresh.
     */
    override fun refresh() {
        // Runs the reset use case stored in init.
        resetRateAppTimestamp
            .execute()
            .blockingGet()
    }

    /**
     * getRateAppTimeStamp holds the GetSecondLongConfigUseCase from the constructor, while
     * getExpiry reads the first one.
     */
    override fun getLastUpdate(): Long {
        // Reads the use case stored in init. The cast throws unless the result is a non-null Long.
        val result = getRateAppTimeStamp.execute().blockingGet()
        return result as Long
    }

    override fun getExpiry(): Long {
        // Reads the app-update timestamp use case set in init, as the base class does. The cast
        // throws unless the result is a non-null Long.
        val result = getAppUpdateTimeStamp.execute().blockingGet()
        return result as Long
    }

    override fun getScreenName(): String {
        // Blocks on GetLanguageUseCase and returns its value as the screen name. A null or
        // non-String result makes the cast throw.
        val result = retrieveSelectedLanguageUseCase.execute().blockingGet()
        return result as String
    }

}
