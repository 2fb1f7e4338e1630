/*
 * Offers recipe, home, category and configuration loading to callers through callbacks, delegating
 * each to an injected use case via helpers inherited from BaseMyListInteractor. The generic
 * loaders take a transformation Function, so the use case's model is mapped to the caller's type T
 * before onSuccess sees it. The cart, favourite and guest-list use cases are only passed to the
 * superclass. Four more are stored in inherited properties in init, and the overrides at the
 * bottom read them synchronously with blockingGet rather than through callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import page.config.CheckThemeConfigEnabledUseCase
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipeListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import home.HomeTilesRequest
import home.HomeViewModel
import javax.inject.Inject
import model.CartDetails
import configuration.ConfigurationModel
import app.store2.CategoryModel
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Only the parameters declared private val are kept here; the rest are forwarded to
 * BaseMyListInteractor or assigned in init.
 */
class RecipesInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val retrieveRecipesPageConfiguration: GetRecipeListUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    private val retriveAppConfiguration: LoadConfigUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: SetLastUpdateTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
    private val refreshHomeScreenCarousal: HomeScreenUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    private val retrieveCategoryUseCase: GetCategoryUseCase,
    private val checkThemeConfigEnabled: CheckThemeConfigEnabledUseCase,
    private val updateGuestMyListUseCase: SaveWishlistOfflineUseCase
) : BaseMyListInteractor(schedulerProvider,disposables,updateCartEntry,updateFavouriteUseCase,isWishListWithInGuestLimitUseCase,getGuestMyListOfflineUseCase){

    /**
     * Assigns the four inherited lateinit properties that the overrides below read; every one must
     * be set here.
     */
    init {
        // Kotlin runs the superclass initialisation before this block, so these properties are
        // still unassigned during BaseMyListInteractor's own construction.
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    /**
     * The request is passed as the use case parameter, and the HomeViewModel it yields is mapped
     * by transformation to T.
     */
    fun <T> loadHomeParameters(
        homeParametersRequest : HomeTilesRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<HomeViewModel, T>
    ) {
        executeParamSingleMapped(
            refreshHomeScreenCarousal,
            homeParametersRequest,
            onSuccess,
            onError,
            transformation
        )
    }

    fun <T> loadRecipes(
        forceRefresh: Boolean,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>,
        transformation: Function<CartDetails, List<T>>
    ) {
        // forceRefresh is the use case's only parameter; transformation turns the CartDetails
        // result into the list handed to onSuccess.
        executeParamSingleMapped(
            retrieveRecipesPageConfiguration,
            forceRefresh,
            onSuccess,
            onError,
            transformation
        )
    }

    fun <T> loadCategory(
        retrieveCategoryParameter : CatalogRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<CategoryModel, T>
    ) {
        // Follows the same pattern as the other loaders, mapping the CategoryModel result through
        // transformation.
        executeParamSingleMapped(
            retrieveCategoryUseCase,
            retrieveCategoryParameter,
            onSuccess,
            onError,
            transformation
        )
    }

    fun loadAppConfiguration(onSuccess: Consumer<ConfigurationModel>, onError: Consumer<Throwable>) {
        // The use case takes a string parameter, but callers cannot supply one because a fixed
        // empty string is always passed.
        executeParamSingle(retriveAppConfiguration, "", onSuccess, onError)
    }

    /**
     * The expression body returns whatever executeParamCompletable returns.
     */
    fun updateGuestMyList(arg: WishListEntryManager, onSuccess: Action, onError: Consumer<Throwable>) =
        executeParamCompletable(updateGuestMyListUseCase, arg, onSuccess, onError)


    /**
     * blockingGet blocks the calling thread until the Single emits, and it throws any error to the
     * caller instead of using a callback.
     */
    fun isThemeConfigEnabled(): Boolean = checkThemeConfigEnabled.execute().blockingGet()


    /**
     * The value returned by blockingGet() is not kept, which the CheckResult lint would otherwise flag.
     */
    @SuppressLint("CheckResult")
    override fun refresh() {
        // Blocks until the reset finishes; the result is discarded.
        resetRateAppTimestamp.execute().blockingGet()
    }

    /**
     * Reads GetSecondLongConfigUseCase, held in getRateAppTimeStamp, blocking until it emits.
     */
    override fun getLastUpdate(): Long = getRateAppTimeStamp.execute().blockingGet()

    /**
     * Reads GetFirstLongConfigUseCase through getAppUpdateTimeStamp, also blocking.
     */
    override fun getExpiry(): Long = getAppUpdateTimeStamp.execute().blockingGet()

    /**
     * Returns the selected language string from GetLanguageUseCase as the screen name.
     */
    override fun getScreenName(): String = retrieveSelectedLanguageUseCase.execute().blockingGet()

}
