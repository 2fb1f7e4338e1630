/*
 * Gives the home screen's navigation code one place to run its settings, account, cart,
 * configuration and logout use cases. Most methods pass a use case, any parameter and the caller's
 * callbacks to the inherited execute helpers, often with a Function that maps the raw result
 * before onSuccess sees it. getNavigationModels works differently: it blocks the calling thread,
 * first on the login check and then on the configuration stream, and returns the mapped list
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.scheduler.SchedulerProvider
import app.usecase.GetDefaultAddressUseCase
import de.lorbevik.business.android.aldi_at_ahead.AppConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import favourite.store.SubscriptionData
import io.reactivex.Observable
import auth.AuthModel
import cart.CartModel
import configuration.CartItem
import app.config.WebviewOptions
import configuration.ConfigurationModel
import auth.AuthRetriever
import auth.LogoutUseCase
import viewmodels.HeaderModel
import viewmodel.CoreConfigViewModel
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class HomeNavigationInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val retrieveConfiguration: GetAppSettingsUseCase,
    private val userLogout: LogoutUseCase,
    loadUserData: GetDefaultAddressUseCase,
    private val checkIsAlreadyLogged: IsAuthenticatedUseCase,
    private val getMoreScreenHeader: GetSettingsUseCase,
    private val retrieveAuth: AuthRetriever,
    private val retrieveUserCart: CartWithFavouritesUseCase,
) : BaseInteractor(schedulerProvider, disposables) {

    /**
     * loadUserData is not a property of this class; it is assigned to an inherited field here, and
     * fetchUserData reads it from that field.
     */
    init {
        this.loadUserData = loadUserData
    }

    /**
     * Inside this body, getMoreScreenHeader refers to the constructor property, not to this
     * function, so the settings use case runs and its SubscriptionData is mapped into a
     * HeaderModel.
     */
    fun getMoreScreenHeader(
        transformation: Function<SubscriptionData, HeaderModel>,
        onSuccess: Consumer<HeaderModel>,
        onError: Consumer<Throwable>
    ) =
        this.executeSingleMapped(getMoreScreenHeader, onSuccess, onError, transformation)

    /**
     * Delivers the SubscriptionData unmapped, straight to onSuccess.
     */
    fun fetchUserData(onSuccess: Consumer<SubscriptionData>, onError: Consumer<Throwable>) =
        this.executeSingle(loadUserData, onSuccess, onError)


    /**
     * This is the only fetch method here that also takes a doFinally Action; it passes it through
     * to the Finally variant of the helper.
     */
    fun <T> fetchAuth(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<AuthModel, T>,
        doFinally: Action
    ) {
       this.executeSingleMappedFinally(retrieveAuth, onSuccess, onError, transformation, doFinally)
    }

    /**
     * shouldRefresh is not read here; it is passed unchanged to the cart use case as its
     * parameter.
     */
    fun <T> fetchUserCart(
        shouldRefresh: Boolean,
        transformation: Function<CartModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        this.executeParamSingleMapped(
            retrieveUserCart,
            shouldRefresh,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * Reuses the configuration use case that getNavigationModels also calls, but here it runs
     * through the callback helper instead of blocking.
     */
    fun fetchConfiguration(
        onSuccess: Consumer<CoreConfigViewModel>,
        onError: Consumer<Throwable>,
        transformation: Function<ConfigurationModel, CoreConfigViewModel>
    ) = this.executeSingleMapped(retrieveConfiguration, onSuccess, onError, transformation)

    fun <T> getNavigationModels(transformation: Function<MutableList<CartItem>, T>): T {
        // The login state is read once, before the configuration is loaded, and the filter below
        // captures it. An error here is thrown straight out of this method, because the
        // onErrorReturnItem below covers only the configuration chain.
        val isLogged = checkIsAlreadyLogged.execute().blockingGet()

        return retrieveConfiguration.execute().map { configurationModel ->
            val navigationModels = configurationModel.items.toMutableList()
            // The Debug entry is appended after the configured items, so the skip below removes it
            // only when there are five or fewer configured items. With seven items plus Debug, the
            // skip leaves items six, seven and Debug; with four items plus Debug, the result is
            // empty.
            if (!AppConfig.IS_RELEASE) { navigationModels.add(
                CartItem(
                    key = NavigationScreen.DEBUG.key,
                    label = "Debug",
                    url = NavigationScreen.DEBUG.link,
                    iconUrl = "",
                    isOpenExternally = false,
                    type = "",
                    webviewOptions = WebviewOptions(),
                ))
            }
            // If loading the configuration or any step up to toList fails, the chain gives an
            // empty list before transformation runs. An error thrown by transformation itself is
            // not replaced.
            navigationModels
        } // Return payload of navigationModels
        .flatMapObservable { navigationModels -> Observable.fromIterable(navigationModels) } // Flatten list items one-by-one
        .skip(5) // Skip the first 5 navigation models
        .filter { navModel ->
            // If user is not logged in, filter out all my area custom sections
            isLogged || !TextFormatUtils.myAreaPages.contains(navModel.url)
        }
        .toList() // Reduce stream back to list
        .onErrorReturnItem(listOf())
        .map(transformation)
        .blockingGet()
    }

    /**
     * The override runs the logout Completable, so onSuccess is an Action with no value, and
     * doFinally is passed along.
     */
    override fun runWithRetry(onSuccess: Action, onError: Consumer<Throwable>, doFinally: Action) =
        this.executeCompletableFinally(userLogout, onSuccess, onError, doFinally)

    companion object
}
