package app.more

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import navigation.MoreItem
import viewmodels.HeaderModel
import webview.WebViewOptions

/**
 * The "more" menu screen as [MorePresenter] drives it: menu items, the user header, progress and
 * the screens and web pages that menu entries open. [openMode] is the entry's open mode; "true"
 * opens the page behind the consent placeholder.
 */
interface MoreView : BaseView {
    fun getDeepLinkTag(): String?
    fun closeMenu()
    fun showProgress()
    fun showHeader(headerModel: HeaderModel)
    fun setHeaderVisible(isVisible: Boolean)
    fun refreshHeader()
    fun showGuestHeader()
    fun updateMenuItems(menuItemData: List<MoreItem>)
    fun resetMenuItems(moreItems: List<MoreItem>)
    fun showLoginPopup(isLogin: Boolean, shouldShowRegister: Boolean)
    fun onLoggedOut()
    fun trackEvent(assetName: String?, componentType: String, pageName: String, targetScreen: String)
    fun openAccount()
    fun showCartLockedMessage()
    fun openWebUrl(webUrl: String, openMode: String)
    fun openWebView(urlLink: String, openMode: String, webViewOptionsModel: WebViewOptions, webViewType: WebViewType)
    fun openMenuItem(menuItem: MoreItem)
    fun openLoginForDeepLink(deepLinkTag: String)
    fun shareApp()
    fun openPreferences()
    fun openDropshipVoucher()
    fun openStoreLocator()
}
