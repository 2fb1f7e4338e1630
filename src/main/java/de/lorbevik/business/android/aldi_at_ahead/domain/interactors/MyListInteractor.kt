/*
 * Gives the my-list screen one entry point for loading, updating, deleting and saving list
 * entries, each by handing one injected use case, an optional request parameter and the caller's
 * callbacks to an execute helper inherited from BaseMyListInteractor. These methods return
 * nothing, so callers get the value in onSuccess and the Throwable in onError. The generic loaders
 * also take a Function that turns HeaderItemModel or ShortUrlModel lists into the caller's own
 * item type before onSuccess sees them. The overrides for refresh, last update, expiry and screen
 * name call their use cases directly, and the last three wait on the calling thread with
 * blockingGet.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import app.scheduler.SchedulerProvider
import entries.ListEntry
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import shorturl.ShortUrlModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShortUrlUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.ClearMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteMyListEntriesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetFreeTextEntriesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListLoadUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import shoppinglist.products.AddProductsToShoppingList
import javax.inject.Inject
import configuration.ConfigurationModel
import request.ConfigRequest
import mylist.HeaderItemModel
import model.ListUpdateRequest

/**
 * The injector supplies 24 dependencies: six go to the base constructor, two are set on base-class
 * fields in init, and the other sixteen are kept in the private fields below.
 */
class MyListInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag, addToShoppingList: AddProductsToShoppingList,
    checkIsTooltipShownUseCase: IsTooltipShownUseCase,
    retrieveShortUrlListUseCase: ShortUrlUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateLocalGuestWishListProductsUseCase: SaveWishlistOfflineUseCase,
    appUpdateTimeStamp: GetFirstLongConfigUseCase,
    rateAppTimestamp: SetLastUpdateTimeUseCase,
    appTimeStamp: GetSecondLongConfigUseCase,
    retriveAppConfiguration: LoadConfigUseCase,
    getMyListItemsUseCase: MyListLoadUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    fetchMyListProductsUseCase: ProductFavouritesUseCase,
    retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
    getGuestFreeTextItemsUseCase: GetFreeTextEntriesUseCase,
    deleteAllMyListUseCase: ClearMyListUseCase,
    updateMyListCountUseCase: UpdateMyListCountUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    updateMyListItemsUseCase: UpdateMyListUseCase,
    getGuestMyListItemModel: GuestMyListUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
    deleteMyListEntriesUseCase: DeleteMyListEntriesUseCase
) : BaseMyListInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {


    /**
     * Each of these vals has no initializer and gets its only value in init; Kotlin needs every
     * one assigned before construction ends, so dropping a line from init fails to compile.
     */
    private val addProductsToShoppingList: AddProductsToShoppingList
    private val checkIsTooltipShownUseCase: IsTooltipShownUseCase
    private val updateLocalGuestWishListProductsUseCase: SaveWishlistOfflineUseCase
    private val appUpdateTimeStamp: GetFirstLongConfigUseCase
    private val rateAppTimestamp: SetLastUpdateTimeUseCase
    private val appTimeStamp: GetSecondLongConfigUseCase
    private val retrieveShortUrlListUseCase: ShortUrlUseCase
    private val retriveAppConfiguration: LoadConfigUseCase
    private val getMyListItemsUseCase: MyListLoadUseCase
    private val fetchMyListProductsUseCase: ProductFavouritesUseCase
    private val retrieveProductSortOptionAppConfig: GetAppInfoUseCase
    private val getGuestFreeTextItemsUseCase: GetFreeTextEntriesUseCase
    private val deleteAllMyListUseCase: ClearMyListUseCase
    private val updateMyListItemsUseCase: UpdateMyListUseCase
    private val getGuestMyListItemModel: GuestMyListUseCase
    private val deleteMyListEntriesUseCase: DeleteMyListEntriesUseCase

    /**
     * Copies the constructor parameters into the fields above; addToShoppingList is the only one
     * stored under a different name, addProductsToShoppingList.
     */
    init {
        this.addProductsToShoppingList = addToShoppingList
        this.checkIsTooltipShownUseCase = checkIsTooltipShownUseCase
        this.updateLocalGuestWishListProductsUseCase = updateLocalGuestWishListProductsUseCase
        this.appUpdateTimeStamp = appUpdateTimeStamp
        this.rateAppTimestamp = rateAppTimestamp
        this.appTimeStamp = appTimeStamp
        this.retrieveShortUrlListUseCase = retrieveShortUrlListUseCase
        this.retriveAppConfiguration = retriveAppConfiguration
        this.getMyListItemsUseCase = getMyListItemsUseCase
        this.fetchMyListProductsUseCase = fetchMyListProductsUseCase
        this.retrieveProductSortOptionAppConfig = retrieveProductSortOptionAppConfig
        this.getGuestFreeTextItemsUseCase = getGuestFreeTextItemsUseCase
        this.deleteAllMyListUseCase = deleteAllMyListUseCase
        this.updateMyListItemsUseCase = updateMyListItemsUseCase
        this.getGuestMyListItemModel = getGuestMyListItemModel
        this.deleteMyListEntriesUseCase = deleteMyListEntriesUseCase

        // The language and count use cases are assigned to the base class fields, not passed to its
        // constructor. getScreenName reads retrieveSelectedLanguageUseCase after this, so these
        // calls must stay in init, before any method can run.
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
        this.updateMyListCountUseCase = updateMyListCountUseCase
    }


    /**
     * Clearing the whole list needs no request, so it uses executeCompletable rather than the
     * Param variant; onSuccess is an Action because no value comes back.
     */
    fun deleteAllMyList(onSuccess: Action, onError: Consumer<Throwable>) {
        executeCompletable(deleteAllMyListUseCase, onSuccess, onError)
    }

    /**
     * Takes the same ListUpdateRequest type as updateMyListItems, so which method the caller picks
     * decides between deleting and updating those entries.
     */
    fun deleteMyListEntries(
        updateMyListRequestModel: ListUpdateRequest,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        executeParamCompletable(
            deleteMyListEntriesUseCase,
            updateMyListRequestModel,onSuccess,onError
        )
    }


    /**
     * The only loader here without a transformation: the ConfigurationModel goes to onSuccess as
     * the use case emits it.
     */
    fun fetchAppConfiguration(
        data: String,
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        executeParamSingle(
            retriveAppConfiguration,
            data, onSuccess, onError
        )
    }

    /**
     * The Boolean is the use-case parameter itself, and transformation maps the
     * List<HeaderItemModel> to List<T>, so a caller can get its own row type in onSuccess.
     */
    fun <T> getGuestMyListItems(
        isOfflineWishListEnabled: Boolean,
        transformation: Function<List<HeaderItemModel>, List<T>>,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>
    ) {
        executeParamSingleMapped(
            getGuestMyListItemModel,
            isOfflineWishListEnabled, onSuccess, onError, transformation
        )
    }


    /**
     * Same shape as getGuestMyListItems, but a ConfigRequest is the parameter and a different use
     * case does the loading; the result is still mapped to List<T>.
     */
    fun <T> getMyListItems(
        myListOfflineItemsRequestParameter: ConfigRequest,
        transformation: Function<List<HeaderItemModel>, List<T>>,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>
    ) {
        executeParamSingleMapped(
            getMyListItemsUseCase,
            myListOfflineItemsRequestParameter,
            onSuccess, onError, transformation
        )
    }

    /**
     * Wraps productIds in a ProductListRequest without any check, so an empty list still reaches
     * the use case as an empty request; the transformation must turn each ShortUrlModel list into
     * ListEntry items.
     */
    fun getProductsByIds(
        productIds: List<String>,
        transformation: Function<List<ShortUrlModel>, List<ListEntry>>,
        onSuccess: Consumer<List<ListEntry>>,
        onError: Consumer<Throwable>
    ) {
        executeParamSingleMapped(
            retrieveShortUrlListUseCase,
            ProductListRequest(productIds),
            onSuccess, onError, transformation
        )
    }


    /**
     * Sends the request to the update use case; success is only a completion signal, with no
     * updated list passed back.
     */
    fun updateMyListItems(
        updateMyListRequestModel: ListUpdateRequest,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        executeParamCompletable(
            updateMyListItemsUseCase,
            updateMyListRequestModel,
            onSuccess, onError
        )
    }

    /**
     * Saves the WishListEntryManager through the offline guest wish-list use case; as with the
     * other Completable calls, onSuccess gets no value.
     */
    fun updateLocalGuestWishList(
        arg: WishListEntryManager,
        onSuccess: Action, onError: Consumer<Throwable>
    ) {
        executeParamCompletable(
            updateLocalGuestWishListProductsUseCase,
            arg,
            onSuccess, onError
        )
    }


    /**
     * Records the last update time by calling rateAppTimestamp directly, not through a base
     * execute helper, so no callbacks are involved.
     */
    override fun refresh() {
        rateAppTimestamp.execute()
    }

    /**
     * blockingGet holds the calling thread until appTimeStamp, the second long config, emits; on
     * the main thread that stall lasts as long as the use case takes.
     */
    override fun getLastUpdate(): Long? {
        return appTimeStamp.execute().blockingGet()
    }

    /**
     * Also blocks until it emits; expiry reads the first long config through appUpdateTimeStamp,
     * while getLastUpdate reads the second.
     */
    override fun getExpiry(): Long? {
        return appUpdateTimeStamp.execute().blockingGet()
    }

    // Returns the currently selected language
    override fun getScreenName(): String {
        // Blocks the calling thread in the same way until the language use case emits, and returns
        // that value as a non-null String.
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    companion object
}
