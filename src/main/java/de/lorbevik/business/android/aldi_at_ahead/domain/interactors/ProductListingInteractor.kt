/*
 * Backs the product listing screens by implementing ListingView on top of BaseMyListInteractor,
 * which receives the cart, list-item, guest-limit and offline my-list use cases. Each load method
 * passes one injected use case, a fixed or caller-supplied parameter and the caller's callbacks to
 * the inherited execute helpers, sometimes with a mapper applied to the result first. The
 * timestamp and language methods work differently: they call their use cases directly and wait
 * with blockingGet, so they return plain values and block the calling thread until the use case
 * emits. Those use cases are stored in inherited properties by the init block, which runs at
 * construction before any of them can be read.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichSearchListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogProductListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CatalogProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper
import javax.inject.Inject
import page.config.PageConfigSource
import config.AppConfigResponse
import configuration.ConfigurationModel
import view.ListingView
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ProductListingInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    retrieveProductCatalog: CatalogProductListUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    catalogProductViewMapper: CatalogProductViewMapper,
    updateFavouriteUseCase: UpdateListItemUseCase,
    retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
    updateGuestFavouriteLocalyUseCase: SaveWishlistOfflineUseCase,
    getGuestFavouriteProductsUseCase: ProductFavouritesUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
    retriveAppConfiguration: LoadConfigUseCase,
    retrievePageConfiguration: PageConfigSource,
    refreshProductSearchResults: EnrichSearchListUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: SetLastUpdateTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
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

    private val productCatalogUseCase = retrieveProductCatalog
    private val catalogProductViewMapper = catalogProductViewMapper

    private val sortOptionAppConfigUseCase = retrieveProductSortOptionAppConfig
    private val guestFavouriteLocalyUseCase = updateGuestFavouriteLocalyUseCase
    private val guestFavouriteProductsUseCase = getGuestFavouriteProductsUseCase

    private val appConfiguration = retriveAppConfiguration

    private val pageConfiguration = retrievePageConfiguration

    private val productSearchResultsRefresh = refreshProductSearchResults

    init {
        // These four properties are not declared in this class, so these lines fill inherited
        // properties that getLastUpdate, getExpiry, refresh and getScreenName read later.
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    override fun loadListing(
        arg: SearchList,
        onSuccess: Consumer<SearchList>,
        onError: Consumer<Throwable>,
    ) {
        // The search list is both the parameter and the result: the enrich use case returns a
        // SearchList that goes straight to onSuccess without any mapping.
        executeParamSingle(
            useCase = productSearchResultsRefresh,
            param = arg,
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    override fun loadMabe(
        arg: RecipeListRequest,
        onSuccess: Consumer<CatalogProductViewModel>,
        onError: Consumer<Throwable>,
    ) {
        // The raw catalog result is converted by catalogProductViewMapper before onSuccess sees
        // it, so callers receive a CatalogProductViewModel and never the use case's own result
        // type.
        executeParamSingleMapped(
            useCase = productCatalogUseCase,
            param = arg,
            onSuccess = onSuccess,
            onError = onError,
            mapper = { catalogProductViewMapper.map(it) },
        )
    }

    override fun <T> fetchWithMapper(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<Map<String, String>, T>,
    ) {
        // The page configuration is fetched for the fixed key "special-buy-screen" whichever
        // screen calls this method, and the caller only decides how the returned string map
        // becomes T.
        executeParamSingleMapped(
            useCase = pageConfiguration,
            param = "special-buy-screen",
            onSuccess = onSuccess,
            onError = onError,
            mapper = transformation,
        )
    }

    override fun loadHome(
        onSuccess: Consumer<AppConfigResponse>,
        onError: Consumer<Throwable>,
    ) {
        // The app-info result is delivered to onSuccess as a whole AppConfigResponse, with no
        // mapping here.
        executeSingle(
            useCase = sortOptionAppConfigUseCase,
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    /**
     * Reads through getLastUpdate, so it blocks in the same way and returns the value emitted by
     * the second long config use case.
     */
    override fun getCacheTime(): Long = getLastUpdate()

    override fun loadBanner(
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>,
    ) {
        // Loads the configuration with an empty parameter, and loadBannerPage makes the identical
        // request, so both deliver a ConfigurationModel from the same use case.
        executeParamSingle(
            useCase = appConfiguration,
            param = "",
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    /**
     * Reads through getExpiry, which blocks for the value emitted by the first long config use
     * case.
     */
    override fun getExpiryTime(): Long = getExpiry()

    override fun loadBannerPage(
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>,
    ) {
        executeParamSingle(
            useCase = appConfiguration,
            param = "",
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    override fun addToCart(
        arg: WishListEntryManager,
        onSuccess: Action,
        onError: Consumer<Throwable>,
    ) {
        // The WishListEntryManager goes to the offline wishlist save use case, and onSuccess is an
        // Action because that use case only signals completion.
        executeParamCompletable(guestFavouriteLocalyUseCase, arg, onSuccess, onError)
    }

    override fun getLastUpdate(): Long {
        // blockingGet waits on the calling thread until the use case emits and rethrows any error
        // it signals instead of passing it to a callback.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    override fun getExpiry(): Long {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    override fun refresh() {
        // Unlike the getters, this neither blocks nor returns a value, and only calls execute on
        // the reset use case.
        resetRateAppTimestamp.execute()
    }

    override fun getScreenName(): String {
        // The returned string is whatever the language use case emits, obtained by blocking in the
        // same way as getLastUpdate.
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }
}
