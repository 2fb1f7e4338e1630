/*
 * Implements ListingView by sending each request to one use case through the helpers inherited
 * from BaseMyListInteractor. loadListing, loadMabe, loadHome and loadBannerPage deliver a single
 * result to onSuccess or a failure to onError, and addToCart completes with no value.
 * getCacheTime, getExpiryTime, refresh and getScreenName wait on the calling thread for their use
 * case. fetchWithMapper and loadBanner do nothing. Four use cases go to the superclass
 * constructor, four are copied into inherited fields by init, and the rest are kept as private
 * properties.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import config.AppConfigResponse
import configuration.ConfigurationModel
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichSearchListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveProductListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CatalogProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper
import view.ListingView
import javax.inject.Inject

/**
 * Parameters passed into the BaseMyListInteractor call below belong to the superclass; those
 * marked private val are read directly by the methods of this class.
 */
class CatalogInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val retrieveProductSearchResults: RetrieveProductListUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    private val catalogProductViewMapper: CatalogProductViewMapper,
    updateFavouriteUseCase: UpdateListItemUseCase,
    private val retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
    private val updateGuestFavouriteLocalyUseCase: SaveWishlistOfflineUseCase,
    private val getGuestFavouriteProductsUseCase: ProductFavouritesUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
    private val refreshProductSearchResults: EnrichSearchListUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: SetLastUpdateTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    private val retrieveAppConfiguration: LoadConfigUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
) : BaseMyListInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
), ListingView {

    /**
     * Runs after BaseMyListInteractor's constructor, so these four inherited fields are set only
     * once the superclass is built; the blocking getters below read them.
     */
    init {
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    override fun loadListing(
        arg: SearchList, onSuccess: Consumer<SearchList>, onError: Consumer<Throwable>
    ) {
        // The SearchList is both the input to refreshProductSearchResults and the type it returns
        // to onSuccess.
        executeParamSingle(refreshProductSearchResults, arg, onSuccess, onError)
    }

    override fun loadMabe(
        arg: RecipeListRequest,
        onSuccess: Consumer<CatalogProductViewModel>,
        onError: Consumer<Throwable>
    ) {
        // The lambda turns the use case's result into a CatalogProductViewModel before onSuccess
        // receives it, so callers never see the unmapped model.
        executeParamSingleMapped(
            retrieveProductSearchResults, arg, onSuccess, onError
        ) { catalogProductModel -> catalogProductViewMapper.map(catalogProductModel) }
    }

    override fun loadHome(onSuccess: Consumer<AppConfigResponse>, onError: Consumer<Throwable>) {
        // This use case takes no parameter, so executeSingle is used rather than a Param variant.
        executeSingle(retrieveProductSortOptionAppConfig, onSuccess, onError)
    }

    override fun loadBannerPage(
        onSuccess: Consumer<ConfigurationModel>, onError: Consumer<Throwable>
    ) {
        // The argument is a constant, so a caller cannot choose what this call loads.
        executeParamSingle(retrieveAppConfiguration, "", onSuccess, onError)
    }

    /**
     * The WishListEntryManager is handed to updateGuestFavouriteLocalyUseCase as its parameter.
     */
    override fun addToCart(
        arg: WishListEntryManager, onSuccess: Action, onError: Consumer<Throwable>
    ) {
        // The use case finishes without a result, so onSuccess is an Action that takes no value.
        executeParamCompletable(updateGuestFavouriteLocalyUseCase, arg, onSuccess, onError)
    }

    // Blocks until the stored timestamp has been read.
    override fun getCacheTime(): Long {
        // Reads getRateAppTimeStamp, while getExpiryTime reads getAppUpdateTimeStamp; with
        // RxJava's blockingGet, a failure is thrown from this call instead of reaching any
        // callback.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    // Blocks until the stored timestamp has been read.
    override fun getExpiryTime(): Long {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    /**
     * Neither callback runs and transformation is never applied, so a caller that waits for
     * onSuccess receives nothing.
     */
    override fun <T> fetchWithMapper(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<Map<String, String>, T>
    ) {
        // No-op.
    }

    override fun refresh() {
        // The value returned by blockingGet is discarded; the call only waits for the reset to
        // finish, and a failure is thrown to the caller.
        resetRateAppTimestamp.execute().blockingGet()
    }

    /**
     * Same as fetchWithMapper: no callback ever fires.
     */
    override fun loadBanner(
        onSuccess: Consumer<ConfigurationModel>, onError: Consumer<Throwable>
    ) {
        // No-op.
    }

    // Blocks until the selected language has been read.
    override fun getScreenName(): String {
        // Returns the String from retrieveSelectedLanguageUseCase unchanged; as with the other
        // blocking getters, a failure is thrown here.
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }
}
