/*
 * Drives the side "More" menu: it loads the configuration, the menu items and the user header
 * through the HomeNavigationInteractor and passes each result to the MoreView through applyToView.
 * Menu clicks and deep link tags resolve to an index into the cached menuItems list, and
 * onMenuItemSelected dispatches that index by linkToScreen to a native screen or a web page. Web
 * entries with id "my_orders" or "mobile_wallet" take a longer path: the cart is fetched first, a
 * locked cart only shows a message, and otherwise an auth token is fetched and added to the URL
 * before the web view opens. Three fields carry state between calls: menuItems, headerModel
 * (checked against the session by refreshUserMenu) and loggedIn (set by the configuration callback
 * and read when a web link opens).
 */
package app.more

import android.annotation.SuppressLint
import com.annimon.stream.Stream
import coreviewmodels.AuthTokenViewModel
import viewmodel.CoreConfigViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeNavigationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.UrlMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker
import mapping.ProductMapper
import navigation.MoreItem
import app.page.PageResolver
import remoteconfig.CampaignTracker
import timber.log.Timber
import viewmappers.AuthTokensViewMapper
import viewmappers.CoreConfigurationViewMapper
import viewmodels.HeaderModel
import webview.WebViewOptions
import javax.inject.Inject

/**
 * Each injected collaborator is copied into a private field with a different name below;
 * firebaseRegisterToken is kept as a property and used only to call resetLastSent after a logout.
 */
class MorePresenter @Inject constructor(
    view: MoreView,
    interactor: HomeNavigationInteractor,
    navigationMoreViewMapper: ProductMapper,
    moreHeaderViewMapper: UrlMapper,
    moreTracker: MoreNavigator,
    authTokensViewMapper: AuthTokensViewMapper,
    basketViewMapper: CartViewMapper,
    appFlavourUtil: LocaleChecker,
    webViewTypeUtils: WebViewTypeResolver,
    coreConfigurationViewMapper: CoreConfigurationViewMapper,
    private val firebaseRegisterToken: CampaignTracker
) : BasePresenter<MoreView, HomeNavigationInteractor>(view, interactor) {

    private val navigationMapper: ProductMapper = navigationMoreViewMapper
    private val moreHeaderMapper: UrlMapper = moreHeaderViewMapper
    private val moreTracker: MoreNavigator = moreTracker
    private val authTokensMapper: AuthTokensViewMapper = authTokensViewMapper
    private val basketMapper: CartViewMapper = basketViewMapper
    private val appFlavourUtil: LocaleChecker = appFlavourUtil
    private val webViewTypeUtils: WebViewTypeResolver = webViewTypeUtils
    private val coreConfigMapper: CoreConfigurationViewMapper = coreConfigurationViewMapper

    /**
     * Menu clicks and deep links index into this list, so any index passed to onMenuItemClick or
     * onMenuItemSelected must fit the list as it was last assigned by loadMoreMenuItems or
     * handleDeepLinkTag.
     */
    private var menuItems: List<MoreItem> = ArrayList()
    /**
     * Holds the header only when the mapped model had a user name; it is cleared when there is no
     * name or on error, and refreshUserMenu compares it with the session.
     */
    private var headerModel: HeaderModel? = null
    /**
     * Stays false until a configuration callback has run, so openLinkToWeb sends every web item
     * down the openNativeOrWeb path before then.
     */
    private var loggedIn = false

    /**
     * The configuration is reloaded before the tag is read, so the menu is refreshed even when the
     * view has no pending deep link.
     */
    fun openDeeplink() {
        loadMenuConfiguration()
        view?.getDeepLinkTag()?.let {
            applyToView { safeView -> openDeepLinkTag(it, safeView) }
            view?.closeMenu()
        }
    }

    /**
     * The progress indicator is shown before the fetch, and both the success and the error
     * callback continue with loadUserModel, so a failed user fetch does not stop the sequence.
     */
    fun loadUserData() {
        applyToView { safeView -> refreshAfterLogin(safeView) }
        interactor.fetchUserData(
            { userModel ->
                userModel.houseNumber?.let { moreTracker.trackUserId(it) }
                loadUserModel()
            },
            { _ ->
                loadUserModel()
            }
        )
    }

    /**
     * The first callback shows the logout popup, resets the campaign tracker's last-sent state,
     * switches the header to the guest state and rebuilds the menu; the second sends errors to
     * handleError, and the third hides the progress indicator.
     */
    private fun loadUserModel() {
        interactor.runWithRetry(
            { applyToView { safeView -> onLogoutCompleted(safeView) }; firebaseRegisterToken.resetLastSent(); hideLoadingState(); loadMoreMenuItems(true) },
            { error -> handleError(error) },
            { applyToView { safeView -> dismissProgressAfterFail(safeView) } }
        )
    }

    /**
     * checkLogin picks how the view receives the list: true replaces it with resetMenuItems (the
     * logout path), false refreshes it with updateMenuItems (the configuration path).
     */
    private fun loadMoreMenuItems(checkLogin: Boolean) {
        menuItems = interactor.getNavigationModels { navigationModels ->
            navigationMapper.mapMenuItems(navigationModels)
        }
        if (checkLogin) applyToView { safeView -> showMenuItems(safeView) } else applyToView { safeView -> updateMenuItems(safeView) }
    }

    private fun loadHeaderModel() {
        interactor.getMoreScreenHeader(
            { userData ->
                moreHeaderMapper.map(userData)
            },
            { headerViewModel ->
                headerViewModel?.userName?.let {
                    // headerModel is assigned inside the view block, then the header is filled,
                    // made visible and redrawn in that order; a null model or a null name instead
                    // clears headerModel and shows the guest header.
                    applyToView { safeView ->
                        headerModel = headerViewModel
                        safeView.showHeader(headerViewModel)
                        safeView.setHeaderVisible(true)
                        safeView.refreshHeader()
                    }
                } ?: run { headerModel = null; hideLoadingState() }
            },
            { error ->
                headerModel = null
                handleError(error)
                hideLoadingState()
            }
        )
    }

    /**
     * Hides the user header, shows the guest header and redraws it; loadHeaderModel and the logout
     * path both rely on this to reach the signed-out header.
     */
    private fun hideLoadingState() {
        applyToView { safeView -> showErrorState(safeView) }
    }

    fun refreshUserMenu() {
        // Configuration is reloaded when the header does not follow the session: no user name
        // cached while signed in, or one still cached once the session has ended (a change of
        // e-mail or password, a deactivation, an expired session).
        if (TextFormatUtils.isNullOrEmpty(headerModel?.userName) == interactor.isReady()) {
            loadMenuConfiguration()
        }
    }

    fun loadAuthTokens(menuItem: MoreItem) {
        // The first argument is the negation of isOnline(); the mapped cart decides whether the
        // item is blocked before any auth token is requested.
        interactor.fetchUserCart(
            !isOnline(),
            { cartModel ->
                basketMapper.map(cartModel)
            },
            { cartViewModel ->
                applyToView { safeView -> dismissLoadingAfterCart(safeView) }
                // The cart counts as active when the CartManager needs a sync or the loaded cart
                // is in amendment mode.
                onWebNavigationResult(CartManager.getInstance().isSyncRequired || cartViewModel.isAmendmentActive, menuItem)
            },
            { error ->
                Timber.e(error)
                applyToView { safeView -> dismissLoadingAfterError(safeView) }
                // Without a cart result, the shared CartManager decides: the item is blocked only
                // when a cart is loaded and in amendment mode, and a null instance counts as not
                // active.
                onWebNavigationResult(CartManager.getInstance()?.let { it.isCartLoaded && it.getOrCreateCart().isAmendmentMode } == true, menuItem)
            }
        )
    }

    /**
     * An active cart shows the cart-locked message and stops there; otherwise only the ids
     * "my_orders" and "mobile_wallet" (matched case-sensitively) go through checkAuthAndOpen, and
     * every other item opens its web URL directly.
     */
    fun onWebNavigationResult(cartActive: Boolean, menuItem: MoreItem) {
        if (cartActive) {
            applyToView { safeView -> openLoginScreen(safeView) }
            return
        }

        val isOrdersOrWallet = menuItem.id.equals("my_orders") || menuItem.id.equals("mobile_wallet")
        if (!isOrdersOrWallet) {
            applyToView { safeView -> openWebLink(menuItem, safeView) }
        } else {
            checkAuthAndOpen(menuItem)
        }
    }

    /**
     * Both branches return true, whether or not a menu item matched the tag.
     */
    fun handleDeepLinkTag(deepLinkTag: String, args: Map<String, String>?): Boolean {
        if (PageResolver.isAccountLink(deepLinkTag)) {
            // The "wishlist" tag opens even without a ready session; any other account tag in that
            // case opens the login flow for the tag.
            if (interactor.isReady() || deepLinkTag == "wishlist") {
                applyToView { safeView -> openWishlistOrTag(deepLinkTag, safeView) }
                view?.closeMenu()
            } else {
                applyToView { safeView -> openDeepLink(deepLinkTag, safeView) }
            }
            return true
        }
        // The list is reloaded here so the index matched below points into the current menu.
        menuItems = interactor.getNavigationModels { navigationModels ->
            navigationMapper.mapMenuItems(navigationModels)
        }
        // Every item whose linkToScreen matches the tag, ignoring case, is selected, so duplicate
        // matches open more than one screen.
        Stream.of(menuItems).forEachIndexed { index, item ->
            if (item.linkToScreen.equals(deepLinkTag, ignoreCase = true)) {
                runOrShowOffline(item.isRestricted) { onMenuItemSelected(index) }
            }
        }
        return true
    }

    fun onMenuItemClick(menuItemIndex: Int) {
        // -1 means no selection and is ignored; any other value must be a valid index into
        // menuItems.
        if (menuItemIndex != -1) {
            val menuItem = menuItems[menuItemIndex]
            // Wishlist items skip the runOrShowOffline check and open directly; all others pass
            // their isRestricted flag through it.
            if (menuItem.linkToScreen.contentEquals("wishlist")) {
                onMenuItemSelected(menuItemIndex)
            } else {
                runOrShowOffline(menuItem.isRestricted) { onMenuItemSelected(menuItemIndex) }
            }
            // Tracking runs after the selection for every valid index.
            applyToView { safeView -> trackMenuClick(menuItem, safeView) }
        }
    }

    fun loadMenuConfiguration() {
        interactor.fetchConfiguration(
            { coreConfigViewModel -> storeLoggedInFlag(coreConfigViewModel) },
            { error -> handleError(error) },
            { configurationModel -> coreConfigMapper.map(configurationModel) }
        )
        // These two calls run once fetchConfiguration returns, not from inside its callbacks.
        loadMoreMenuItems(false)
        loadHeaderModel()
    }

    fun trackBack() {
        moreTracker.trackBack()
    }

    fun openRegister() {
        applyToView { safeView -> openRegisterScreen(safeView) }
    }

    fun openAccountScreen() {
        applyToView { safeView -> openAccountDetails(safeView) }
    }

    private fun storeLoggedInFlag(coreConfigViewModel: CoreConfigViewModel) {
        loggedIn = coreConfigViewModel.isLoggedIn
    }

    private fun onMenuItemSelected(menuItemIndex: Int) {
        val menuItem = menuItems[menuItemIndex]
        // Each branch except "link_to_web" and "share_app" closes the menu after opening its
        // screen; unknown link values open the item itself.
        when (menuItem.linkToScreen) {
            "link_to_web" -> openLinkToWeb(menuItem)
            "share_app" -> {
                moreTracker.trackShareApp()
                applyToView { safeView -> openShareApp(safeView) }
            }
            "preferences_settings" -> {
                applyToView { safeView -> openSettings(safeView) }
                view?.closeMenu()
            }
            "store_locator" -> {
                applyToView { safeView -> openStoreLocator(safeView) }
                view?.closeMenu()
            }
            "dropship_voucher" -> {
                applyToView { safeView -> openDropshipVoucher(safeView) }
                view?.closeMenu()
            }
            else -> {
                applyToView { safeView -> openNavigationModel(menuItem, safeView) }
                view?.closeMenu()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun openLinkToWeb(menuItem: MoreItem) {
        val newMoreItem = toConfigViewModel(menuItem)
        // Both Hungarian locale flags and a signed-out state skip the cart check and go to
        // openNativeOrWeb.
        if (appFlavourUtil.isHungarianForAustria || appFlavourUtil.isHungarianForGermany || !loggedIn) {
            openNativeOrWeb(menuItem)
            return
        }
        val isOrdersOrWallet = menuItem.id.equals("my_orders") || menuItem.id.equals("mobile_wallet")
        if (!isOrdersOrWallet) {
            applyToView { safeView -> openWebUrlWithConfig(menuItem, newMoreItem, this, safeView) }
        } else {
            // Here the ids are matched case-sensitively; the progress indicator is shown after the
            // cart fetch has started, and the cart and auth callbacks hide it again.
            loadAuthTokens(menuItem)
            applyToView { safeView -> dismissLoadingAfterOrders(safeView) }
        }
    }

    private fun openNativeOrWeb(menuItem: MoreItem) {
        val viewModel = toConfigViewModel(menuItem)
        // The flag is true when the id matches neither "my_orders" nor "mobile_wallet", ignoring
        // case, so true opens the web view without a token.
        val isOrdersOrWallet = !menuItem.id.equals("my_orders", ignoreCase = true) && !menuItem.id.equals("mobile_wallet", ignoreCase = true)
        if (isOrdersOrWallet) {
            applyToView { safeView -> openWebWithConfig(menuItem, viewModel, this@MorePresenter, safeView) }
        } else {
            checkAuthAndOpen(menuItem)
        }
    }

    private fun checkAuthAndOpen(menuItem: MoreItem) {
        val newMoreItem = toConfigViewModel(menuItem)
        // The callbacks run in the order success, error, mapper, cancel; success builds the
        // handshake URL, and cancel only hides the progress indicator.
        interactor.fetchAuth(
            { authTokenViewModel -> onAuthTokenLoaded(menuItem, this@MorePresenter, newMoreItem, authTokenViewModel) },
            { error -> onAuthRequestError(this@MorePresenter, error) },
            { authModel -> authTokensMapper.map(authModel) },
            { reloadMenuOnCancel(this@MorePresenter) }
        )
    }

    /**
     * Null titles and subtitles become empty strings; header, footer and back behaviour are copied
     * unchanged.
     */
    private fun toConfigViewModel(menuItem: MoreItem): WebViewOptions {
        return WebViewOptions(
            menuItem.config.title ?: "",
            menuItem.config.subtitle ?: "",
            menuItem.config.headerType,
            menuItem.config.footerType,
            menuItem.config.backBehaviour
        )
    }

    private fun refreshAfterLogin(moreView: MoreView) {
        moreView.showProgress()
    }

    private fun updateMenuItems(moreView: MoreView) {
        moreView.updateMenuItems(menuItems)
    }

    private fun showMenuItems(moreView: MoreView) {
        moreView.resetMenuItems(menuItems)
    }

    private fun onLogoutCompleted(moreView: MoreView) {
        moreView.showLoginPopup(true, false)
        moreView.onLoggedOut()
        moreView.trackEvent("side_logout", "Side_Menu", "logout", "Login_Popup")
    }

    private fun openAccountDetails(moreView: MoreView) {
        moreView.openAccount()
    }

    private fun dismissProgressAfterFail(moreView: MoreView) {
        moreView.hideProgress()
    }

    private fun openRegisterScreen(moreView: MoreView) {
        moreView.showLoginPopup(false, true)
        moreView.trackEvent("side_register", "Side_Menu", "register", "Login_Popup")
    }

    private fun showErrorState(moreView: MoreView) {
        moreView.setHeaderVisible(false)
        moreView.showGuestHeader()
        moreView.refreshHeader()
    }

    private fun openLoginScreen(moreView: MoreView) {
        moreView.showCartLockedMessage()
    }

    private fun dismissLoadingAfterOrders(moreView: MoreView) {
        moreView.showProgress()
    }

    private fun dismissLoadingAfterError(moreView: MoreView) {
        moreView.hideProgress()
    }

    private fun dismissLoadingAfterCart(moreView: MoreView) {
        moreView.hideProgress()
    }

    private fun openWebLink(menuItem: MoreItem, moreView: MoreView) {
        moreView.openWebUrl(menuItem.webUrl, menuItem.openMode)
    }

    private fun showBlockingLoader(moreView: MoreView) {
        moreView.showLoginPopup(true, true)
    }

    private fun reloadMenuOnCancel(presenter: MorePresenter) {
        presenter.applyToView { moreView -> dismissLoading(moreView) }
    }

    private fun onAuthTokenLoaded(menuItem: MoreItem, presenter: MorePresenter, newMoreItem: WebViewOptions, authTokenViewModel: AuthTokenViewModel) {
        val accessToken = authTokenViewModel.accessToken
        // A null or blank token opens the login popup with both flags true and never reaches the
        // web view.
        if (accessToken == null || accessToken.trim().isEmpty()) {
            applyToView { moreView -> showBlockingLoader(moreView) }
            return
        }
        val webUrl = menuItem.webUrl
        // A URL that already contains "mobile=true" gets only the handshake part, starting with
        // "&"; any other URL also gets "mobile=true".
        val webUrlParam = if (webUrl.contains("mobile=true")) {
            String.format("&mobile-handshake=%s", authTokenViewModel.accessToken)
        } else {
            String.format("mobile=true&mobile-handshake=%s", authTokenViewModel.accessToken)
        }
        // Only a URL with a query that contains "mobile=true" gets the parameter appended directly.
        // Another URL with a query gets "&" plus the parameter, any other URL "?" plus the
        // parameter. With token T, "/orders" becomes
        // "/orders?mobile=true&mobile-handshake=T", and "/orders?mobile=true" becomes
        // "/orders?mobile=true&mobile-handshake=T".
        val updatedWebUrl = if (webUrl.contains("mobile=true") && webUrl.contains("?")) {
            webUrl + webUrlParam
        } else if (webUrl.contains("?")) {
            "$webUrl&$webUrlParam"
        } else {
            "$webUrl?$webUrlParam"
        }
        applyToView { moreView -> openWebWithHandshake(updatedWebUrl, menuItem, newMoreItem, presenter, moreView) }
    }

    private fun openWebWithHandshake(webUrl: String, menuItem: MoreItem, newMoreItem: WebViewOptions, presenter: MorePresenter, moreView: MoreView) {
        // The web view type is resolved from the same options that are passed along, so both
        // always agree.
        moreView.openWebView(webUrl, menuItem.openMode, newMoreItem, webViewTypeUtils.resolveWebViewType(newMoreItem))
    }

    private fun dismissLoading(moreView: MoreView) {
        moreView.hideProgress()
    }

    private fun onAuthRequestError(presenter: MorePresenter, error: Throwable) {
        presenter.handleError(error)
    }

    private fun openWishlistOrTag(deepLinkTag: String, moreView: MoreView) {
        // Builds a MoreItem from the tag, which fills the first and third constructor arguments;
        // every other argument is empty, false or null.
        moreView.openMenuItem(MoreItem(deepLinkTag, "", deepLinkTag, "", false, false, "", null))
    }

    private fun openWebWithConfig(menuItem: MoreItem, newMoreItem: WebViewOptions, presenter: MorePresenter, moreView: MoreView) {
        moreView.openWebView(menuItem.webUrl, menuItem.openMode, newMoreItem, webViewTypeUtils.resolveWebViewType(newMoreItem))
    }

    private fun openDeepLinkTag(deepLinkTag: String, moreView: MoreView) {
        moreView.openMenuItem(MoreItem(deepLinkTag, "", deepLinkTag, "", false, false, "", null))
    }

    private fun openDeepLink(deepLinkTag: String, moreView: MoreView) {
        moreView.openLoginForDeepLink(deepLinkTag)
    }

    private fun trackMenuClick(menuItem: MoreItem, moreView: MoreView) {
        // The fourth value is the web URL for "link_to_web" items and the linkToScreen value for
        // any other item.
        moreView.trackEvent(menuItem.id, "Side_Menu", menuItem.label, if (menuItem.linkToScreen == "link_to_web") menuItem.webUrl else menuItem.linkToScreen)
    }

    private fun openShareApp(moreView: MoreView) {
        moreView.shareApp()
    }

    private fun openSettings(moreView: MoreView) {
        moreView.openPreferences()
    }

    private fun openDropshipVoucher(moreView: MoreView) {
        moreView.openDropshipVoucher()
    }

    private fun openStoreLocator(moreView: MoreView) {
        moreView.openStoreLocator()
    }

    private fun openNavigationModel(menuItem: MoreItem, moreView: MoreView) {
        moreView.openMenuItem(menuItem)
    }

    private fun openWebUrlWithConfig(menuItem: MoreItem, newMoreItem: WebViewOptions, presenter: MorePresenter, moreView: MoreView) {
        moreView.openWebView(menuItem.webUrl, menuItem.openMode, newMoreItem, webViewTypeUtils.resolveWebViewType(newMoreItem))
    }
}
