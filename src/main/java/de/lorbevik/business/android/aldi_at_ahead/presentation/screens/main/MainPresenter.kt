/*
 * Runs the main screen's bottom tab bar. Tab models are fetched through the interactor and kept in
 * tabViewModels, and the basket, shopping-list and more tab positions are worked out from their
 * keys so that badges and deeplinks reach the right tab. Which tab is selected lives in each
 * model's isSelected flag, which selectTabIndex rewrites across the whole list, while
 * currentTabIndex and deeplinkTabIndex hold positions. A deeplink arrives either as a path plus a
 * parameter map, or as a RouteInfo that is kept in pendingDeeplink and replayed once tabs load
 * with showDefault true. refreshData starts the cart fetch, the badge observers, the list fetch
 * and a health check, and reported error messages fall back to a file the view writes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import app.basket.BasketViewModel
import cart.CartModel
import com.annimon.stream.Stream
import app.contract.ProductStore
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListCartInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UpdateAppConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshResult
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import healthcheck.LocalHybrisHealthyCheckDataSource
import mapping.ProductListMapper
import mylist.MyListItemViewMapper
import navigation.NavigationPageModel
import app.page.PageResolver
import app.page.RouteInfo
import predicate.RequestPredicate
import remoteconfig.CampaignTracker
import remoteconfig.PageTypeList
import request.ConfigRequest
import timber.log.Timber
import javax.inject.Inject

class MainPresenter @Inject constructor(
    view: MainView,
    interactor: MyListCartInteractor,
    private val navigationTabViewMapper: ProductListMapper,
    private val localAppConfigurationInteractor: UpdateAppConfigurationInteractor,
    private val basketViewMapper: CartViewMapper,
    private val myListItemViewMapper: MyListItemViewMapper,
    private val firebaseRegisterToken: CampaignTracker,
    private val authDataSource: ProductStore,
    private val localHybrisHealthyCheckDataSource: LocalHybrisHealthyCheckDataSource

) : BasePresenter<MainView, MyListCartInteractor>(view, interactor) {

    /**
     * The tab list now in use, empty until a fetch succeeds. setTabs and onTabsUpdated replace it
     * whole, and indexOfTab and selectTabIndex read it.
     */
    private var tabViewModels = listOf<NavigationPageModel>()
    /**
     * The position restored when tabs load without a deeplink. It is set by setCurrentTabIndex or
     * findSelectedTabIndex.
     */
    private var currentTabIndex: Int = 0
    /**
     * Target tab of the last deeplink, or -1 when no tab's link matched. scrollToTab reads it when
     * its view callback runs.
     */
    private var deeplinkTabIndex = 0
    /**
     * Read only behind the isInitialized check in onErrorMessageFailed.
     */
    private lateinit var errorMessage: String
    /**
     * Set by onDeeplinkReceived and read by applyTabsToView when tabs load with showDefault true.
     */
    private var pendingDeeplink: RouteInfo? = null
    /**
     * -1 means no tab carries the basket key. It is recomputed on every tab load, so badge updates
     * follow the tab if it moves.
     */
    private var basketTabIndex = -1
    private var shoppingListTabIndex = -1

    /**
     * On success the file's page types go to DeepLinkResolver; on failure the error is only
     * logged.
     */
    fun loadConfiguration(configFilename: String) {
        localAppConfigurationInteractor.loadAppConfigurationFile(configFilename,
            { onConfigurationLoaded(it) }, { onConfigurationError(it) })
    }

    /**
     * Tracks the tap and shows the tab. Throws if index is outside the loaded tabs, including before
     * any tabs have loaded.
     */
    fun openTabAt(index: Int) {
        val navigationTabViewModel = tabViewModels[index]
        applyToView { openNavigationTab(navigationTabViewModel, it) }
        // Tracking runs first with the model read above. This call then rewrites the isSelected
        // flags and calls setTabEnabled(index, false) on the view.
        selectTabPosition(index)
    }

    private fun openNavigationTab(navigationTabViewModel: NavigationPageModel, mainView: MainView) {
        // Sends the "bottom_bar" source together with the tab's key, label and link.
        mainView.trackComponentClick(
            navigationTabViewModel.key,
            "bottom_bar",
            navigationTabViewModel.label,
            navigationTabViewModel.linkToScreen
        )
    }

    /**
     * Scans every tab and keeps the last one flagged as selected, so flags [false, true, true]
     * give 2. If no flag is set, currentTabIndex is returned unchanged.
     */
    fun findSelectedTabIndex(): Int {
        Stream.of(tabViewModels)
            .forEachIndexed { i: Int, navigationTabViewModel: NavigationPageModel ->
                if (navigationTabViewModel.isSelected) {
                    assignCurrentTabIndex(i)
                }
            }
        return currentTabIndex
    }

    private fun assignCurrentTabIndex(i: Int) {
        currentTabIndex = i
    }

    fun loadTabs() {
        // Search button and logo loader are shown before the fetch. The tabs then arrive in
        // onTabsLoaded with showDefault false, which restores currentTabIndex.
        applyToView() { finishMainLoading(it) }
        interactor.fetchConfiguration(
            { onTabsLoaded(it) },
            { logThrowable(it) },
            { navigationTabViewMapper.mapToProductModels(it) }
        )
    }

    private fun finishMainLoading(mainView: MainView) {
        mainView.showSearchButton()
        mainView.showLogoLoader()
    }

    private fun onTabsLoaded(tabViewModels: List<NavigationPageModel>) = setTabs(tabViewModels, false)

    private fun onTabsEmpty(list: List<*>) {
    }

    private fun onTabsUpdated(tabViewModels: List<NavigationPageModel>) {
        // Like setTabs, this recomputes basketTabIndex and shoppingListTabIndex for the new list.
        applyToView { showTabs(tabViewModels, it) }
        // The view got the new list before this assignment, and with no empty check, so an empty
        // list is passed to updateTabs too.
        this.tabViewModels = tabViewModels
        basketTabIndex = getBasketTabIndex()
        shoppingListTabIndex = getShoppingListTabIndex()
    }

    private fun showTabs(tabViewModels: List<NavigationPageModel>, mainView: MainView) {
        mainView.updateTabs(tabViewModels)
    }

    private fun onTabsLoadedWithDefault(tabViewModels: List<NavigationPageModel>) = setTabs(tabViewModels, true)

    /**
     * The list and indexes are stored before the view callback so that applyTabsToView sees the
     * new positions. An empty list leaves the view untouched, logo loader included.
     */
    private fun setTabs(tabViewModels: List<NavigationPageModel>, showDefault: Boolean) {
        this.tabViewModels = tabViewModels
        basketTabIndex = getBasketTabIndex()
        shoppingListTabIndex = getShoppingListTabIndex()
        applyIfTrue(
            CollectionUtils.isNotEmpty(this.tabViewModels)
        ) { applyTabsToView(showDefault, it) }
    }

    private fun selectTabAndCheck(moreTabIndex: Int, mainView: MainView) {
        mainView.setTabEnabled(moreTabIndex, false)
    }

    private fun applyTabsToView(showDefault: Boolean, mainView: MainView) {
        mainView.setupTabs(tabViewModels)
        mainView.hideLogoLoader()
        val moreTabIndex = getMoreTabIndex()
        // When a more tab exists it is set via setTabEnabled(index, false) before any branch below
        // runs.
        if (moreTabIndex != -1) mainView.setTabEnabled(moreTabIndex, false)

        // Only the first matching case runs. With showDefault false the saved tab is restored;
        // otherwise an active deeplink goes to tab 0 as a search, the settings-preferences path
        // opens the more tab and settings, and any other deeplink is replayed. With showDefault
        // true and no deeplink, nothing is selected.
        when {
            !showDefault -> {
                mainView.setTabEnabled(currentTabIndex, false)
                selectTabIndex(currentTabIndex)
            }
            pendingDeeplink?.isActive == true -> {
                mainView.setTabEnabled(0, false)
                pendingDeeplink?.let { mainView.handleSearchDeeplink(it) }
            }
            pendingDeeplink?.path == NavigationScreen.SETTINGSPREFERENCES.link -> {
                // With no more tab, moreTabIndex is -1, and selectTabIndex(-1) clears every
                // isSelected flag because no position equals -1.
                selectTabIndex(moreTabIndex)
                mainView.setTabEnabled(moreTabIndex, false)
                applyToView { resetView(it) }
            }
            // Replays the stored route through handleDeeplinkWithParams with its path and
            // parameters.
            pendingDeeplink != null -> handleDeeplink(pendingDeeplink!!)
        }
    }


    private fun resetView(mView: MainView) {
        mView.openSettings()
    }

    private fun getMoreTabIndex(): Int {
        // Returns -1 when no tab carries the more key.
        return indexOfTab { navigationTabViewModel -> isMoreTab(navigationTabViewModel) }
    }

    private fun getBasketTabIndex(): Int {
        return indexOfTab { isBasketTab(it) }
    }

    private fun getShoppingListTabIndex(): Int {
        return indexOfTab { isShoppingListTab(it) }
    }

    private fun getSelectedTabIndex(): Int {
        return indexOfTab { isTabSelected(it) }
    }

    private fun isBasketTab(navigationTabViewModel: NavigationPageModel) =
        NavigationScreen.BASKET.key == navigationTabViewModel.key

    private fun isShoppingListTab(navigationTabViewModel: NavigationPageModel) =
        NavigationScreen.SHOPPINGLIST.key == navigationTabViewModel.key

    private fun isMoreTab(navigationTabViewModel: NavigationPageModel) =
        NavigationScreen.MORE.key == navigationTabViewModel.key

    private fun isTabSelected(navigationTabViewModel: NavigationPageModel) = navigationTabViewModel.isSelected

    /**
     * Picks the target tab: a page PageResolver knows goes to tab 0, anything else goes to the tab
     * whose linkToScreen equals the path, or -1. "preiskick" is forced to 0. With no match the
     * more tab is used. The method returns true in every case, whether or not the view handled the
     * link.
     */
    fun handleDeeplinkWithParams(deeplink: String, bundle: Map<String, String>?): Boolean {
        var deeplinkCopy = deeplink
        deeplinkTabIndex = if (PageResolver.isKnownPage(deeplinkCopy)) 0 else getDeeplinkTabIndex(deeplinkCopy)

        val moreTabIndex = getMoreTabIndex()
        if ("preiskick" == deeplinkCopy) {
            deeplinkTabIndex = 0
        }
        // A bundle whose bvmessageType is REVIEW_CONFIRMATION overrides both earlier choices and
        // also replaces the path that is handed to the view.
        if (bundle != null && bundle.containsKey("bvmessageType") && bundle["bvmessageType"] == "REVIEW_CONFIRMATION") {
            deeplinkTabIndex = 0
            deeplinkCopy = "SUBMIT_REVIEW_EMAIL_CONFIRMATION"
        }
        when {
            // A tab was found: its flag is set, the view enables it, and the home handler gets the
            // link only when a bundle is present. Without a bundle only the selection changes.
            deeplinkTabIndex != -1 -> {
                selectTabIndex(deeplinkTabIndex)
                applyToView { scrollToTab(it) }
                if (bundle != null) {
                    openDeeplinkInView(deeplinkTabIndex, deeplinkCopy, bundle)
                }
            }
            else -> {
                // No match: the more tab is selected, and when there is no more tab the -1 clears
                // every flag and reaches setTabEnabled as -1.
                selectTabIndex(moreTabIndex)
                applyToView { selectTab(moreTabIndex, it) }
                if (bundle != null) {
                    openDeeplinkWithParams(moreTabIndex, deeplinkCopy, bundle)
                }
            }
        }
        return true
    }

    private fun selectTab(moreTabIndex: Int, mainView: MainView) {
        mainView.setTabEnabled(moreTabIndex, false)
    }

    private fun scrollToTab(mainView: MainView) {
        // Reads deeplinkTabIndex when the callback runs and passes true, unlike the other
        // setTabEnabled calls in this class.
        mainView.setTabEnabled(deeplinkTabIndex, true)
    }

    /**
     * The public form of selectTabIndex that also tells the view.
     */
    fun selectTabPosition(position: Int) {
        selectTabIndex(position)
        applyToView { selectTabOnMainView(position, it) }
    }

    private fun selectTabOnMainView(position: Int, mainView: MainView) {
        mainView.setTabEnabled(position, false)
    }

    /**
     * The online state is checked separately for the user id, the cart fetch and the list branch.
     * The user id is null when offline or when there is no session. The order is: token send, cart
     * fetch, shopping-list observer, list fetch or offline fallback, and last the health check.
     */
    fun refreshData() {
        val userId = if (isOnline()) authDataSource.session?.userId else null
        firebaseRegisterToken.sendPeriodically(userId)
        // Arguments are the offline flag, the cart mapper, the success handler, which starts the
        // basket badge observer, and the error handler.
        interactor.fetchCartItems(
            !isOnline(),
            this::mapCartModel,
            this::onBasketLoaded,
            this::onBasketError
        )

        observeShoppingListCount()

        when {
            isOnline() -> {
                // Online only: the request carries true and the current login state, and the
                // mapped items go to onEmptyList.
                interactor.fetchMyListOfflineItems(
                    ConfigRequest(true, interactor.isLoggedIn()),
                    { myListItemViewMapper.mapItems(it) },
                    { onEmptyList(it) },
                    this::logTabError
                )

            }
            else -> loadTabsFromInteractor()
        }
        fetchBasketIfNeeded()
    }

    private fun onBasketLoaded(cartModel: BasketViewModel) {
        // Each successful cart load registers the basket count observer again.
        observeBasketBadge()
    }

    private fun onEmptyList(list: List<*>?) {
    }

    private fun mapCartModel(cartModel: CartModel): BasketViewModel {
        return basketViewMapper.map(cartModel)
    }

    private fun observeShoppingListCount() {
        interactor.observeMyListItemCount { onShoppingListCountChanged(it) }
    }

    fun observeBasketBadge() {
        interactor.observeBasketItemCount { showBasketCount(it) }
    }

    private fun onShoppingListCountChanged(count: Int) {
        applyToView { updateShoppingListBadge(count, it) }
    }

    /**
     * The index is read when each count arrives, so a count that comes before any tabs load (-1)
     * updates no badge.
     */
    private fun updateShoppingListBadge(count: Int, mainView: MainView) {
        if (shoppingListTabIndex != -1) {
            mainView.updateBadgeCount(shoppingListTabIndex, count)
        }
    }

    /**
     * The health check is skipped while the basket is loading, and both of its callbacks return at
     * once.
     */
    private fun fetchBasketIfNeeded() {
        when {
            interactor.isBasketLoading().not() -> {
                interactor.checkHybrisHealthy({
                    onConfigEntityLoaded(it)
                }, {
                    onConfigEntityError(it)
                })
            }
        }
    }

    private fun onBasketLoadComplete() {
        return
    }

    private fun onBasketError(throwable: Throwable) {
        // Passes the error and a retry action that calls onRetry to the base class handler.
        handleErrorWithAction(throwable)
        { onRetry() }
    }

    private fun onRetry() {
        onBasketLoadComplete()
    }

    private fun logErrorMessage(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    private fun onConfigurationLoaded(pageTypeList: PageTypeList) {
        applyConfiguration(pageTypeList)
    }

    private fun applyConfiguration(pageTypeList: PageTypeList) {
        // Hands the configured page types to the shared DeepLinkResolver instance.
        DeepLinkResolver.getInstance().setMenuItems(pageTypeList.pageTypes)
    }

    private fun onConfigEntityLoaded(healthyResponse: HealthResponse) {
        return
    }

    private fun onConfigEntityError(throwable: Throwable) {
        return
    }

    private fun logThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun onConfigurationError(throwable: Throwable) {
        logThrowable(throwable)
    }

    fun reloadNavigation() {
        // Success and failure both reach resetMainScreen, so the readiness flag and onStop2 happen
        // whatever the outcome.
        interactor.updateGuestMyList(
            { onTabRefreshSuccess() },
            { onTabRefreshError(it) }
        )
    }

    private fun onTabRefreshSuccess() {
        resetMainScreen()
    }

    private fun resetMainScreen() {
        // The resolver's ready flag comes from isCustomStockCheckEnabled.
        DeepLinkResolver.getInstance().setReady(interactor.isCustomStockCheckEnabled())
        applyToView { hideBaseView(it) }
    }

    private fun hideBaseView(baseView: BaseView) {
        baseView.onStop2()
    }

    private fun onTabRefreshError(throwable: Throwable) {
        resetMainScreen()
    }

    fun setErrorMessage(errorMessageReceived: String) {
        // The message is stored before reporting so that the failure callback can write it. On
        // success the view only deletes the error file.
        errorMessage = errorMessageReceived
        interactor.reportError(errorMessageReceived, { onDismissError() }, { onErrorMessageFailed(it) })
    }

    private fun onDismissError() {
        refreshTabsAfterError()
    }

    private fun refreshTabsAfterError() {
        applyToView { refreshMainView(it) }
    }

    private fun refreshMainView(mainView: MainView) {
        mainView.deleteErrorFile()
    }

    private fun onErrorMessageFailed(throwable: Throwable) {
        // deleteErrorFile runs before saveErrorToFile, so the file is written after the delete.
        applyToView { showErrorState(it) }
        // setErrorMessage assigns the field before it reports, so the check passes on that path.
        if (::errorMessage.isInitialized) {
            applyToView { showErrorMessage(it) }
        }
    }

    private fun showErrorState(mainView: MainView) {
        mainView.deleteErrorFile()
    }

    private fun showErrorMessage(mainView: MainView) {
        mainView.saveErrorToFile(errorMessage)
    }

    private fun showBasketCount(count: Int) {
        applyToView { updateTabBadge(count, it) }
    }

    private fun updateTabBadge(count: Int, mainView: MainView) {
        if (basketTabIndex != -1) {
            mainView.updateBadgeCount(basketTabIndex, count)
        }
    }

    private fun getTabViewModels() = tabViewModels

    fun updateBasketBadgeAsync() {
        // Does nothing without a view. Otherwise the call is deferred through the base class
        // runWhenConnected.
        if (view == null) return
        runWhenConnected {
            updateBasketBadge()
        }
    }

    private fun updateBasketBadge() {
        // getSelectedTabIndex gives -1 when no tab is flagged, and that -1 is passed on to the
        // view.
        view?.openSearchForCurrentTab(getSelectedTabIndex())
    }

    fun onValueChanged(value: String, type: ContentType) {
        // The more tab index is fixed when this is called, not when the deferred block runs.
        val moreTabIndex = getMoreTabIndex()
        if (view == null) return
        runWhenConnected {
            notifyValueEntered(
                value,
                type,
                moreTabIndex
            )
        }
    }

    private fun notifyValueEntered(value: String, type: ContentType, moreTabIndex: Int) {
        view?.launchSearchWithValue(value, type, moreTabIndex)
    }

    private fun logTabLoadError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun logTabsThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun logTabError(throwable: Throwable) {
        logErrorMessage(throwable)
    }

    fun setCurrentTabIndex(tabIndex: Int) {
        currentTabIndex = tabIndex
    }

    fun reselectCurrentTab() {
        // Selects the more tab, not currentTabIndex, and calls setTabEnabled(index, false) on it.
        val selectAgain = getMoreTabIndex()
        selectTabIndex(selectAgain)
        applyToView { selectTabAndCheck(selectAgain, it) }
    }

    fun onDeeplinkReceived(link: RouteInfo) {
        // Stored before the fetch so that applyTabsToView finds it when tabs arrive with
        // showDefault true.
        pendingDeeplink = link
        applyToView { finishRefreshView(it) }
        interactor.fetchConfiguration(
            { onTabsLoadedWithDefault(it) },
            { logTabLoadError(it) },
            { navigationTabViewMapper.mapToProductModels(it) }
        )
    }

    private fun finishRefreshView(view: MainView) {
        view.showLogoLoader()
    }

    fun observeRefreshEvents() {
        // Every refresh result, whatever it holds, clears the view's tab history.
        interactor.observeRefreshEvents { onRefreshResult(it) }
    }

    private fun onRefreshResult(result: RefreshResult) {
        applyToView { activateMainView(it) }
    }

    private fun activateMainView(mainView: MainView) {
        mainView.clearTabHistory()
    }

    fun loadTabsAndUpdate() {
        // Swaps in new tabs through onTabsUpdated without the selection or deeplink handling that
        // setTabs does.
        interactor.fetchConfiguration(
            { onTabsUpdated(it) },
            { logTabsThrowable(it) },
            { navigationTabViewMapper.mapToProductModels(it) }
        )
    }

    private fun getDeeplinkTabIndex(deeplink: String): Int {
        return indexOfTab { navigationTabViewModel -> matchesDeepLink(deeplink, navigationTabViewModel) }
    }

    private fun openDeeplinkWithParams(
        position: Int,
        deeplink: String,
        readyBundle: Map<String, String>
    ): Boolean {
        // False when the view is detached or null; otherwise whatever handleMoreDeeplink returns.
        return when {
            isViewDetached() -> false
            else -> view?.handleMoreDeeplink(position, deeplink, readyBundle) ?: false
        }
    }

    private fun matchesDeepLink(deepLink: String, it: NavigationPageModel) = it.linkToScreen == deepLink

    /**
     * Returns the first position whose model passes the predicate, else -1. For example, keys
     * [home, basket, more] with the basket predicate give 1.
     */
    fun indexOfTab(predicate: RequestPredicate<NavigationPageModel>): Int {
        return Stream.of(tabViewModels)
            .findIndexed { _: Int, navigationTabViewModel: NavigationPageModel ->
                predicate.test(navigationTabViewModel)
            }
            .map { modelIntPair -> modelIntPair.first }
            .orElse(-1) ?: -1
    }

    private fun openDeeplinkInView(
        deeplinkNavigationIndex: Int,
        deeplink: String,
        readyBundle: Map<String, String>
    ): Boolean {
        // False when the view is detached or null; otherwise whatever handleHomeDeeplink returns.
        return when {
            isViewDetached() -> false
            else -> view?.handleHomeDeeplink(deeplinkNavigationIndex, deeplink, readyBundle) ?: false
        }
    }

    /**
     * Returns the result of handleDeeplinkWithParams, which is always true.
     */
    fun handleDeeplink(deeplink: RouteInfo) =
        handleDeeplinkWithParams(
            deeplink.path,
            deeplink.parameters
        )

    /**
     * Sets the flag at index and clears all others, so index 2 on four tabs gives [false, false,
     * true, false]. An index out of range, -1 included, clears every flag.
     */
    fun selectTabIndex(index: Int) {
        Stream.of(tabViewModels)
            .forEachIndexed { pos: Int, _: NavigationPageModel ->
                getTabViewModels()[pos].isSelected = index == pos
            }
    }

    override fun setSkeleton(isVisible: Boolean) {
        // Forwards the visibility to the view's skeleton.
        applyToView { setBottomBarVisible(isVisible, it) }
    }

    private fun setBottomBarVisible(isVisible: Boolean, mainView: MainView) {
        mainView.setSkeletonVisible(isVisible)
    }

    override fun setInteractionEnabled(isEnabled: Boolean) {
        // Forwards the flag to the view's setInteractionAllowed.
        applyToView { setTabBarEnabled(isEnabled, it) }
    }

    private fun setTabBarEnabled(isEnabled: Boolean, mainView: MainView) {
        mainView.setInteractionAllowed(isEnabled)
    }

    /**
     * The offline branch of refreshData. It passes false, sends the mapped items to onTabsEmpty
     * and logs only the error message.
     */
    private fun loadTabsFromInteractor() {
        interactor.fetchMyListItems(
            false, { myListItemViewMapper.mapItems(it) },
            { onTabsEmpty(it) }, { logErrorMessage(it) }
        )
    }
}
