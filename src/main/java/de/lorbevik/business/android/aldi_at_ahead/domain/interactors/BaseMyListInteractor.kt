/*
 * Abstract base for list-screen interactors. It routes the guest list load, the list-page lookup,
 * favourite updates and cart-entry updates through BaseInteractor's execute helpers with caller
 * callbacks. It also offers blocking reads of two long config values and the selected language,
 * plus a blocking reset of a last-update time. The use cases passed to the constructor drive the
 * asynchronous methods; the lateinit fields drive the blocking ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import app.config2.SetLastUpdateTimeUseCase
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import request.AddToBasketRequest
import cart.QuantityUpdateResult
import wishlist.FavouriteResult
import model.WishListEntryOfflineModel
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

abstract class BaseMyListInteractor constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val updateCartEntry: UpdateCartEntryUseCase,
    private val updateFavouriteUseCase: UpdateListItemUseCase,
    private val isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    private val getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
) :
    BaseInteractor(schedulerProvider, disposables) {

    /**
     * The constructor does not set these four fields. They must be assigned before refresh,
     * getLastUpdate, getExpiry or getScreenName runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var retrieveSelectedLanguageUseCase: GetLanguageUseCase
    protected lateinit var getRateAppTimeStamp: GetSecondLongConfigUseCase
    protected lateinit var getAppUpdateTimeStamp: GetFirstLongConfigUseCase
    protected lateinit var resetRateAppTimestamp: SetLastUpdateTimeUseCase


    open fun loadProducts(
        skipRedirection: Boolean,
        onSuccess: Consumer<List<WishListEntryOfflineModel>>,
        onError: Consumer<Throwable>,
    ) {
        // skipRedirection is the parameter given to the free-text list use case, and the result
        // arrives as a list of offline wishlist entries.
        executeParamSingle(getGuestMyListOfflineUseCase, skipRedirection, onSuccess, onError)
    }

    fun getCartEntryUseCase(): UpdateCartEntryUseCase {
        // This exposes the same cart use case that loadFilters runs, so callers can execute it
        // without this class's callback helpers.
        return updateCartEntry
    }

    /**
     * The value returned by blockingGet() is not kept, so the unused-result lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    open fun refresh() {
        resetRateAppTimestamp.execute().blockingGet()
    }

    open fun getLastUpdate(): Long? {
        return getRateAppTimeStamp.execute().blockingGet()
    }

    open fun getExpiry(): Long? {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    open fun getScreenName(): String {
        // Despite the method's name, it returns the selected language, read while blocking on the
        // language use case.
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    open fun updateFavourite(
        updateFavouriteParam: WishlistType,
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action,
    ) {
        executeParamCompletableFinally(
            updateFavouriteUseCase,
            updateFavouriteParam,
            onSuccess,
            onError,
            doFinally
        )
    }

    open fun loadCategory(
        id: Int,
        onSuccess: Consumer<FavouriteResult?>,
        onError: Consumer<Throwable>,
    ) {
        // The Int id is the parameter to the list-page use case, which reports a nullable
        // FavouriteResult.
        executeParamSingle(isWishListWithInGuestLimitUseCase, id, onSuccess, onError)
    }


    open fun searchProducts(
        code: String,
        type: String,
        isAdded: Boolean,
        viewModel: ProductItemViewModel?,
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action,
    ) {
        // This builds a WishlistType from its arguments and runs the same favourite-update use
        // case as updateFavourite. The two methods differ only in who builds the parameter.
        executeParamCompletableFinally(
            updateFavouriteUseCase,
            WishlistType(code, type, isAdded, viewModel),
            onSuccess,
            onError,
            doFinally
        )
    }

    open fun loadFilters(
        arg: AddToBasketRequest,
        onSuccess: Consumer<QuantityUpdateResult?>,
        onError: Consumer<Throwable>,
        doFinally: Action,
    ) {
        // The AddToBasketRequest goes to the cart-entry use case, and doFinally runs after success
        // or error.
        executeParamSingleFinally(updateCartEntry, arg, onSuccess, onError, doFinally)
    }
}
