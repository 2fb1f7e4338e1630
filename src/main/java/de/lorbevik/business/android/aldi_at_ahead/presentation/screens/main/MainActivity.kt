/*
 * Hosts the app's bottom-tab navigation. The presenter delivers tab models to setupTabs, which
 * wraps each built screen in a LandingFragment and hands the list to a MainTabNavigator bound to
 * the layout container; navigation-bar taps, deep links, saved state and language changes then act
 * on tabs through the presenter and that navigator. Because the navigator exists only after
 * setupTabs, nearly every tab operation first checks that it is initialized. Search opens as a
 * separate activity for a result, and an OK result reloads the current tab. The activity also
 * tracks an offline flag for the connectivity banner, the bottom bar's mode, a resources override
 * while a web view is open, and an error log file that collects messages while the device is
 * offline.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AppSession
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartEventBus
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRefreshListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenNavigationBuilder.BottomBarMode
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.behaviors.HideBottomViewOnScrollBehavior
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.AppConfigUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import analytics2.PageEventTracker
import app.databinding.MainScreenBindingBase
import app.databinding.ToolbarBinding
import app.page.RouteInfo
import errorlog.ErrorFileObserver
import errorlog.ErrorReporter
import errors.ErrorDisplay
import base.BaseFragment
import javax.inject.Inject
import app.more.MoreFragment
import navigation.NavigationPageModel
import app.locale.AnalyticsTracker

/**
 * Acts as the view for MainPresenter. It also receives landing-screen callbacks, error display
 * requests, embedded web view open and close events, and refresh callbacks from the cart event bus
 * and the back-press handler.
 */
open class MainActivity : MainMvpBase<MainPresenter>(), MainView, LandingFragment.LandingScreenListener, ErrorDisplay,
    MoreFragment.EmbeddedWebViewListener, CartRefreshListener, RefreshListener {

    /**
     * Injected before use: onCreate calls it right after super.onCreate, so injection must be done
     * by then.
     */
    @Inject
    lateinit var mainPresenter: MainPresenter

    /**
     * Event bus singleton; onCreate registers this activity as its refresh listener.
     */
    private val connectivityMonitor = CartEventBus.getInstance()

    /**
     * The one behavior attached to the bottom area. It shows, hides and locks the bottom bar for
     * scroll-driven hiding.
     */
    private val bottomViewBehavior = HideBottomViewOnScrollBehavior()

    /**
     * One wrapper per tab model, in the same order, so tab index i here matches model i and
     * navigation-bar position i. It stays empty until setupTabs runs, which the deep-link and
     * search helpers check before indexing.
     */
    private var tabFragments: List<LandingFragment> = emptyList()

    private lateinit var tabsAdapter: MainTabNavigator

    private lateinit var binding: MainScreenBindingBase

    /**
     * Path of the last deep link received; onStop clears it.
     */
    private var currentLink: String? = null

    /**
     * Set by initErrorLogger in onCreate; saveErrorToFile and deleteErrorFile need it to be set
     * first.
     */
    private lateinit var directoryFileObserver: ErrorFileObserver

    /**
     * False until onCreate runs; before that, getResources returns the raw resources.
     */
    private var resourcesReady = false

    /**
     * True between onWebViewOpening and onWebViewClosed; while set, getResources returns the raw
     * resources.
     */
    private var overrideResources = false

    /**
     * Country config file name; onResume looks it up again if it is still empty.
     */
    private var configFileName = ""

    private var startIntent: Intent? = null

    private lateinit var bindingOfflineOnlineBanner: ToolbarBinding

    private var multiLanguage = false

    /**
     * Backs isOffline and setOffline: true means the offline banner state is active.
     */
    private var connected = false

    /**
     * Set by setBottomNavMode, showBottomBar and hideBottomBar; updateBadgeCount checks it is
     * initialized before reading it.
     */
    private lateinit var currentBottomViewBehaviour: BottomBarMode

    private var bottomBarHidden = false

    /**
     * Registered while the activity is being constructed, since AndroidX requires result launchers
     * to be registered before the activity is started. openSearch launches through it.
     */
    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A search that ends with RESULT_OK refreshes the tab the user returns to; any
                // other result leaves it unchanged.
                reloadCurrentTab()
            }
        }

    /**
     * Built on first access and then reused, so every getDelegate call returns the same wrapper
     * around the base delegate, with AnalyticsTracker::wrapContext as the context wrapper.
     */
    private val delegateLazy =
        lazy {
            ViewPumpAppCompatDelegate(super.getDelegate(), this, AnalyticsTracker::wrapContext)
        }

    private fun getViewPumpDelegate(): AppCompatDelegate {
        return delegateLazy.value
    }

    /**
     * Restores the selected tab index saved in onSaveInstanceState, defaulting to 0 on a fresh
     * start. It then inflates the layout and wires helpers that all read binding, so the
     * setContentView call must stay before them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenPosition = savedInstanceState?.getInt("selectedTab") ?: 0
        mainPresenter.setCurrentTabIndex(screenPosition)
        // From here on, getResources returns the normal resources unless a web view is open.
        resourcesReady = true
        startIntent = intent
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)
        bindingOfflineOnlineBanner = binding.offlineOnlineBanner
        ErrorReporter.getInstance().register(this)
        connectivityMonitor.setRefreshListener(this)

        attachScrollBehavior()
        setupListeners()
        applyAccessibilityLabels()
        // Routes the launch intent; depending on its data this ends in onIntentWithoutData or
        // onDeepLink.
        handleIntent(intent)
        initErrorLogger()

        configFileName = AppConfigUtils.findCountryConfigFile(this)
        WebLinkUtils.prepareCustomTabs(this)
        // Ask for the notification permission when it is needed
        requestNotificationPermission()
        // The consent UI is set up only when the manager reports that the banner should be shown.
        if (OneTrustManager.getOneTrustSdk(applicationContext).shouldShowBanner()) {
            OneTrustManager
                .getOneTrustSdk(applicationContext)
                .setupUI(this, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the manager's receivers that onResume's start call set up.
        OneTrustManager.getInstance(applicationContext).unregisterReceivers(baseContext)
    }

    override fun getPresenter(): MainPresenter {
        return mainPresenter
    }

    /**
     * This activity exposes no toolbar binding here; the banner binding is returned by
     * getOfflineBanner and offlineOnlineBanner.
     */
    override fun getBinding(): ToolbarBinding? {
        return null
    }

    /**
     * Returns the lazily built wrapper rather than the base delegate, so all AppCompat work goes
     * through it.
     */
    override fun getDelegate(): AppCompatDelegate {
        return getViewPumpDelegate()
    }

    /**
     * Shows tab 0 through the navigator, passing true as the trigger flag, then tells the
     * presenter that position 0 is selected.
     */
    private fun resetToFirstTab() {
        setTabSelection(0, true)
        mainPresenter.selectTabPosition(0)
    }

    /**
     * Loads the configuration only when the resolver has no menu items yet (null or empty) and the
     * presenter has been injected. Once items exist, later onResume calls do not reload it.
     */
    private fun loadConfigIfEmpty() {
        val menuItems = DeepLinkResolver.getInstance().menuItems
        if (::mainPresenter.isInitialized && menuItems.isNullOrEmpty()) {
            mainPresenter.loadConfiguration(configFileName)
        }
    }

    /**
     * For each model, builds its screen through ScreenNavigationBuilder as a non-More-menu screen,
     * then wraps it in a LandingFragment. Output order matches input order.
     */
    private fun createTabFragments(viewModels: List<NavigationPageModel>): List<LandingFragment> {
        return Stream
            .of(viewModels)
            .map { tab -> ScreenNavigationBuilder.forKeyOrLink(tab).setForMoreMenu(false) }
            .map { it.build() }
            .map { fragment ->
                LandingFragment().apply { landingFragment = fragment }
            }.toList()
    }

    /**
     * Returns the value of the first route parameter whose key matches. It returns an empty string
     * when no key matches or the matched value is null, so callers always pass a non-null string
     * on.
     */
    private fun getDeeplinkParam(model: RouteInfo, key: String): String {
        return Stream
            .of(model.parameters)
            .filter { it.key == key }
            .map { it.value }
            .findFirst()
            .orElse("") ?: ""
    }

    private fun setupListeners() {
        // The search button does not open search directly; its click asks the presenter to update
        // the basket badge.
        binding.searchButton.setOnClickAction {
            mainPresenter.updateBasketBadgeAsync()
        }
        // Setup NavigationBar tab listener
        binding.navigationBar.setListener(object : NavigationBar.NavigationBarListener {
            override fun onTabSelected(position: Int) {
                // The navigation bar reports the tapped position, and the presenter decides how to
                // open that tab.
                mainPresenter.openTabAt(position)
            }
        })
    }

    private fun applyAccessibilityLabels() {
        val searchButton = binding.searchButton
        AccessibilityUtils.setContentDescription(searchButton, R.string.accessibility_mainsearch_button)
    }

    /**
     * The behavior only takes effect once it is installed on the bottom area's CoordinatorLayout
     * params. The cast assumes the bottom area's parent is a CoordinatorLayout.
     */
    private fun attachScrollBehavior() {
        (binding.bottomArea.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomViewBehavior
        bottomViewBehavior.setBottomView(binding.bottomView)
    }

    /**
     * Replaces the tab fragments and creates a new navigator over the container. It then shows the
     * bottom area and locks it, so the bar starts visible and does not hide on scroll until
     * setBottomNavMode changes the lock.
     */
    override fun setupTabs(navigationTabViewModels: List<NavigationPageModel>) {
        binding.navigationBar.setModels(navigationTabViewModels)
        tabFragments = createTabFragments(navigationTabViewModels)
        tabsAdapter =
            MainTabNavigator(
                supportFragmentManager,
                tabFragments,
                binding.container.id,
            )
        bottomViewBehavior.show(binding.bottomArea)
        bottomViewBehavior.setLocked(true)
    }

    /**
     * Updates only the navigation bar's models; the fragments and navigator from setupTabs are
     * kept.
     */
    override fun updateTabs(navigationTabViewModels: List<NavigationPageModel>) {
        binding.navigationBar.setModels(navigationTabViewModels)
    }

    /**
     * Reads the consent status for one fixed SDK id and stores it in the app session.
     */
    fun updateConsentStatus() {
        AppSession
            .getInstance()
            .setConsentStatus(
                OneTrustManager.getOneTrustSdk(this).getConsentStatusForSDKId(
                    "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6",
                ),
            )
    }

    @RequiresApi(34)
    override fun openSettings() {
        startActivity(SettingsActivity.createIntent(this))
        PermissionUtils.overrideActivityTransition(this, 0, R.anim.slide_right_in, R.anim.slide_left_out)
    }

    /**
     * Maps a search-type deep link path to a query and content type. Store-finder paths pass the
     * storeId parameter as a STORE query. Search pages pass the search parameter as a PRODUCT
     * query, and recipe-search pages pass it as a RECIPE query. Any other path falls back to
     * PRODUCT with the search parameter. For example, /hu/store-finder.html?storeId=12 sends "12"
     * with STORE, and an unknown path without a search parameter sends "" with PRODUCT.
     */
    override fun handleSearchDeeplink(dlModel: RouteInfo) {
        val path = dlModel.path

        when (path) {
            "/de/filialen.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/hu/store-finder.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/de/filialen-und-oeffnungszeiten.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/fr/filiales-et-heures-douverture.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/sl/trgovine.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/it/filiali-e-orari-dapertura.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/it/trova-il-punto-vendita.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "storeId"), ContentType.STORE)
                return
            }
            "/de/suchergebnis.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/fr/search.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/hu/search.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/it/search.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/de/search.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/it/cerca.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/sl/iskanje.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
            "/hu/search/recipe.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            "/fr/search/recipe.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            "/de/suchergebnis/rezepte.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            "/it/search/recipe.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            "/sl/iskanje/recept.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            "/it/cerca/recipe.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            "/de/search/recipe.html" -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.RECIPE)
                return
            }
            else -> {
                mainPresenter.onValueChanged(getDeeplinkParam(dlModel, "search"), ContentType.PRODUCT)
                return
            }
        }
    }

    /**
     * Stores the screen size in pixels and a device type in the app session. On Android 11 and
     * later the size comes from the current window bounds; earlier versions use the default
     * display's metrics.
     */
    fun collectDeviceInfo() {
        val width: Int
        val height: Int
        if (PermissionUtils.isAndroid11OrLater()) {
            val (width1, height1) =
                windowManager.currentWindowMetrics.bounds
                    .let { it.width() to it.height() }
            width = width1
            height = height1
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
        }
        AppSession.getInstance().setScreenHeight(height)
        AppSession.getInstance().setScreenWidth(width)

        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val deviceType =
            if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE) "tablet" else "phone"
        AppSession.getInstance().setDeviceType(deviceType)
    }

    /**
     * Acts only on ACTION_DOWN while an EditText has focus. The tap's raw screen coordinates are
     * compared with the field's on-screen rectangle: a field spanning (0,100)-(1080,200) loses
     * focus and hides the keyboard on a tap at (500,600), but not on a tap at (500,150).
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                // Tapping outside a text field drops its focus and the keyboard, except for the search fields
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt()) &&
                    focusedView.id != R.id.text_search_view &&
                    focusedView.id != com.google.android.material.R.id.search_src_text
                ) {
                    focusedView.clearFocus()
                    KeyboardUtils.hideKeyboard(this, focusedView)
                }
            }
        }
        // Every event still goes to the normal dispatch, so clearing focus never consumes the
        // touch.
        return super.dispatchTouchEvent(event)
    }

    @RequiresApi(34)
    override fun openSearchForCurrentTab(position: Int) {
        mainPresenter.runWhenConnected {
            openSearch(tabsAdapter.getCurrentType(), "", false, "", false, "", false)
        }
    }

    /**
     * Always updates the tab's counter. It re-shows the bottom bar only when a bar mode has been
     * set and that mode is not NO_BOTTOM_BAR.
     */
    override fun updateBadgeCount(tabIndex: Int, badgeCount: Int) {
        binding.navigationBar.setTabCounter(tabIndex, badgeCount)
        if (::currentBottomViewBehaviour.isInitialized) {
            if (currentBottomViewBehaviour != BottomBarMode.NO_BOTTOM_BAR) {
                bottomBarHidden = false
                bottomViewBehavior.show(binding.bottomArea)
            }
        }
    }

    open fun handleDeeplink(deeplink: RouteInfo): Boolean {
        return mainPresenter.handleDeeplink(deeplink)
    }

    override fun handleDeeplink(deeplink: String): Boolean {
        return mainPresenter.handleDeeplinkWithParams(deeplink, null)
    }

    /**
     * When tabs exist, tabIndex must be a valid index into tabFragments, because it is used
     * directly. The call returns false when there are no tabs or the tab does not host a
     * HomeFragment; otherwise it returns that fragment's own result.
     */
    override fun handleHomeDeeplink(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean {
        if (tabFragments.isNotEmpty()) {
            val landingFragment = tabFragments[tabIndex]
            if (landingFragment.landingFragment is HomeFragment) {
                val homeFragment = landingFragment.landingFragment as HomeFragment
                return homeFragment.handleDeeplink(deeplink, params)
            }
        }
        return false
    }

    /**
     * Same rules as handleHomeDeeplink, but forwards only to a MoreFragment tab.
     */
    override fun handleMoreDeeplink(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean {
        if (tabFragments.isNotEmpty()) {
            val landingFragment = tabFragments[tabIndex]
            if (landingFragment.landingFragment is MoreFragment) {
                val moreFragment = landingFragment.landingFragment as MoreFragment
                return moreFragment.handleDeeplink(deeplink, params)
            }
        }
        return false
    }

    override fun trackComponentClick(title: String?, componentType: String, pageName: String, targetScreen: String) {
        PageEventTracker.trackAssetClick(title, componentType, pageName, targetScreen)
    }

    /**
     * Online, any messages saved while offline are joined before the new one with a newline: saved
     * "A" plus received "B" becomes "A\nB". An empty saved log passes the message on alone.
     * Offline, the message is only appended to the error file for later.
     */
    override fun showErrorDialog(errorMessageReceived: String) {
        mainPresenter.runIfOnline(
            {
                // The !! assumes readErrors returns a non-null string here.
                val savedErrors = ErrorFileObserver.readErrors()!!
                if (savedErrors.isEmpty()) {
                    mainPresenter.setErrorMessage(errorMessageReceived)
                } else {
                    mainPresenter.setErrorMessage(savedErrors + "\n" + errorMessageReceived)
                }
            },
            { saveErrorToFile(errorMessageReceived) },
        )
    }

    private fun initErrorLogger() {
        // The log file lives in the app cache directory, so the system may clear it.
        val dir = applicationContext.cacheDir.path + "/ErrorRequestUtil.txt"
        directoryFileObserver = ErrorFileObserver(dir)
    }

    /**
     * Writing goes through the observer's handleEvent with CREATE and the message; deleteErrorFile
     * uses DELETE with an empty message.
     */
    override fun saveErrorToFile(errorMessage: String) {
        directoryFileObserver.handleEvent(FileObserver.CREATE, errorMessage)
    }

    override fun deleteErrorFile() {
        directoryFileObserver.handleEvent(FileObserver.DELETE, "")
    }

    /**
     * The system back press (BackPressHandler) goes the same way as a back request of a tab.
     */
    override fun onRefresh() {
        handleBackNavigation()
    }

    /**
     * Finishes the activity only when the navigator exists and reports that its current tab is not
     * ready. Otherwise this method does nothing, and no back handling happens here before
     * setupTabs.
     */
    override fun handleBackNavigation() {
        if (::tabsAdapter.isInitialized) {
            if (!tabsAdapter.isCurrentTabReady()) {
                finish()
            }
        }
    }

    /**
     * Counts the bar as hidden when a BaseFragment's own offline banner is visible or a
     * LandingFragment's top screen is the list screen. The grey no-internet banner slides in only
     * when the offline flag is not yet set and that check is false. Setting the flag means
     * repeated calls do not animate again until showOnlineBanner clears it.
     */
    fun refreshOfflineBanner() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.currentFragment?.also { fragment ->
                val isBottomBarHidden =
                    when (fragment) {
                        is BaseFragment<*> -> fragment.getOfflineBannerRoot().visibility == View.VISIBLE
                        is LandingFragment -> fragment.topFragment is MyListFragment
                        else -> false
                    }
                if (!isOffline() && !isBottomBarHidden) {
                    setOffline(true)
                    binding.offlineOnlineBanner.setViewModel(
                        BaseViewModel
                            .builder(
                                super.getResources().getString(
                                    R.string.no_internet_label,
                                ),
                            ).color(R.color.storeDistanceGrey)
                            .build(),
                    )
                    ViewAnimations.slideInFromBottom(binding.offlineOnlineBanner.root)
                }
            }
        }
    }

    override fun showLogoLoader() {
        // Shows the logo loader on the overlay at once; hiding is posted to the overlay's queue so
        // it runs after pending view work.
        ViewAnimations.showLogoLoader(null, binding.overlayLogo)
    }

    override fun hideLogoLoader() {
        binding.overlayLogo.post { ViewAnimations.hideLoader(null, binding.overlayLogo) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Passes the loading flag unchanged to the presenter's interaction setting.
        mainPresenter.setInteractionEnabled(isLoading)
    }

    override fun onErrorChanged(hasError: Boolean) {
        // Tracks only when an error appears; the skeleton state follows the flag either way.
        if (hasError) {
            AnalyticsTracker.getInstance().track(this)
        }
        mainPresenter.setSkeleton(hasError)
    }

    /**
     * Acts only when the offline flag is set, so it never shows the online banner without an
     * earlier offline state. It clears the flag, shows the green online label, and slides the
     * banner out after 2000 ms on the main looper.
     */
    fun showOnlineBanner() {
        if (::tabsAdapter.isInitialized && tabsAdapter.currentFragment != null) {
            // offline static banner is shown check
            if (isOffline()) {
                setOffline(false)
                binding.offlineOnlineBanner.setViewModel(
                    BaseViewModel
                        .builder(
                            super.getResources().getString(
                                R.string.online_banner_label,
                            ),
                        ).color(R.color.forest_green)
                        .build(),
                )
                Handler(Looper.getMainLooper()).postDelayed({ ViewAnimations.slideOutDown(binding.offlineOnlineBanner.root) }, 2000)
            }
        }
    }

    open fun setTabSelection(screenPosition: Int, trigger: Boolean) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.reshowTab(screenPosition, trigger)
        }
    }

    /**
     * LandingFragment tabs reload their child screens and BaseFragment tabs reload only if a
     * reload is pending; other fragment types and a missing navigator are ignored.
     */
    fun reloadCurrentTab() {
        if (::tabsAdapter.isInitialized) {
            val currentFragment = tabsAdapter.currentFragment
            if (currentFragment is LandingFragment) {
                currentFragment.handleChildReload()
            } else if (currentFragment is BaseFragment<*>) {
                currentFragment.reloadIfPending()
            }
        }
    }

    override fun onRefresh2() {
        notifyCurrentFragment()
    }

    override fun onWebViewOpening() {
        overrideResources = true
    }

    override fun onWebViewClosed() {
        overrideResources = false
    }

    /**
     * Order matters: an open web view wins over the ready state. Both the web view case and the
     * time before onCreate return the raw resources.
     */
    override fun getResources(): Resources {
        return when {
            overrideResources -> super.getRawResources()
            resourcesReady -> super.getResources()
            else -> super.getRawResources()
        }
    }

    /**
     * Starts observing refresh events before loading tabs, so refreshes issued by the load are not
     * missed.
     */
    override fun onIntentWithoutData() {
        mainPresenter.observeRefreshEvents()
        mainPresenter.loadTabs()
    }

    @RequiresApi(34)
    override fun onDeepLink(link: RouteInfo) {
        currentLink = link.path
        if (isFreshLaunch()) {
            mainPresenter.onDeeplinkReceived(link)
        } else if (link.isActive) {
            handleSearchDeeplink(link)
        } else if (link.path == NavigationScreen.SETTINGSPREFERENCES.link) {
            if (::mainPresenter.isInitialized) {
                mainPresenter.reselectCurrentTab()
            }
            openSettings()
        } else {
            handleDeeplink(link)
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes data, then clears the fresh-launch flag, so deep links arriving after this go
        // through the direct routes in onDeepLink.
        mainPresenter.refreshData()
        setFreshLaunch(false)
    }

    override fun onStop() {
        super.onStop()
        currentLink = null
    }

    /**
     * Reloads the tabs and navigation after the base handling, only once the presenter is
     * injected.
     */
    override fun onSkipRequested() {
        super.onSkipRequested()
        if (::mainPresenter.isInitialized) {
            mainPresenter.loadTabsAndUpdate()
            mainPresenter.reloadNavigation()
        }
    }

    fun resetCurrentTab() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.pauseCurrentTab()
        }
    }

    fun setTabsEnabled(enabled: Boolean) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.setEnabled(enabled)
        }
    }

    /**
     * Returns the presenter's index for the first tab whose link equals the given link;
     * selectTabForLink treats -1 as not found.
     */
    fun findTabPositionForLink(link: String): Int {
        return mainPresenter.indexOfTab { tab ->
            link == tab.link
        }
    }

    open fun selectTabForLink(link: String) {
        val tabPosition = mainPresenter.indexOfTab { tab ->
            link == tab.link
        }
        // A link with no matching tab changes nothing; a match is stored in
        // TextFormatUtils.selectedIndex before the presenter selects it.
        if (tabPosition != -1) {
            TextFormatUtils.selectedIndex = tabPosition
            mainPresenter.selectTabPosition(tabPosition)
        }
    }

    /**
     * Loads tabs again when there are none yet or the first tab's landing screen is empty.
     */
    fun loadHomeIfNeeded() {
        if (tabFragments.isEmpty() || tabFragments[0].isLandingFragmentEmpty) {
            onIntentWithoutData()
        }
    }

    fun clearTabsData() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.refreshCurrentTab()
        }
    }

    fun getOfflineBanner(): ToolbarBinding {
        return bindingOfflineOnlineBanner
    }

    fun isMultiLanguage(): Boolean {
        return multiLanguage
    }

    fun setMultiLanguage(multiLanguage: Boolean) {
        this.multiLanguage = multiLanguage
    }

    /**
     * The connected field holds the offline state.
     */
    override fun isOffline(): Boolean {
        return connected
    }

    override fun setOffline(offline: Boolean) {
        connected = offline
    }

    /**
     * Acts only when the isMultiLanguage extra is present and true: it reloads the tabs, prepares
     * each of the four tab positions again, and returns to the first tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("isMultiLanguage") && intent.getBooleanExtra("isMultiLanguage", false)) {
            mainPresenter.loadTabsAndUpdate()
            multiLanguage = true
            // The language changed, so every tab is rebuilt
            if (::tabsAdapter.isInitialized) {
                // Assumes the navigator has at least four tabs, since positions 0 to 3 are
                // prepared by index.
                tabsAdapter.prepareTab(0)
                tabsAdapter.prepareTab(1)
                tabsAdapter.prepareTab(3)
                tabsAdapter.prepareTab(2)
            }
            resetToFirstTab()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::tabsAdapter.isInitialized) {
            // Tells the current fragment that the activity is paused (true); onResume sends false
            // for the same fragment.
            tabsAdapter.notifyCurrentFragment(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity for system back presses each time it resumes; BackPressHandler
        // then calls onRefresh.
        BackPressHandler.registerBackPressListener(this, this)
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.notifyCurrentFragment(false)
        }
        // Looks up the config file name again only if the lookup in onCreate gave an empty name,
        // then loads the configuration if the menu is still empty.
        if (TextUtils.isEmpty(
                configFileName,
            )
        ) {
            configFileName = AppConfigUtils.findCountryConfigFile(this)
        }
        loadConfigIfEmpty()

        OneTrustManager.getInstance(applicationContext).start(applicationContext)
        OneTrustManager.getInstance(applicationContext).setCallback(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onCreate reads, so a recreated activity reopens the same
        // tab.
        outState.putInt("selectedTab", mainPresenter.findSelectedTabIndex())
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets visibility directly without the behavior's animation; the mode is recorded as FIXED so
     * updateBadgeCount keeps the bar visible.
     */
    fun showBottomBar() {
        bottomBarHidden = false
        currentBottomViewBehaviour = BottomBarMode.FIXED
        binding.bottomArea.show()
        binding.bottomView.show()
    }

    /**
     * Records NO_BOTTOM_BAR, so later badge updates will not bring the bar back.
     */
    fun hideBottomBar() {
        bottomBarHidden = true
        currentBottomViewBehaviour = BottomBarMode.NO_BOTTOM_BAR
        binding.bottomArea.hide()
        binding.bottomView.hide()
    }

    override fun clearTabHistory() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.updateAllFragments()
        }
    }

    fun showFixedBottomBar() {
        bottomBarHidden = false
        setBottomNavMode(BottomBarMode.FIXED)
    }

    /**
     * NO_BOTTOM_BAR hides the area through the behavior. Any other mode makes the views visible,
     * shows the area, and locks it only for FIXED, so other modes let the bar hide on scroll.
     */
    override fun setBottomNavMode(behaviour: BottomBarMode) {
        currentBottomViewBehaviour = behaviour
        if (behaviour == BottomBarMode.NO_BOTTOM_BAR) {
            bottomBarHidden = true
            bottomViewBehavior.hide(binding.bottomArea)
        } else {
            bottomBarHidden = false
            binding.bottomArea.show()
            binding.bottomView.show()
            bottomViewBehavior.show(binding.bottomArea)
            bottomViewBehavior.setLocked(behaviour == BottomBarMode.FIXED)
        }
    }

    override fun showSearchButton() {
        binding.searchButton.show()
        binding.searchButtonPlaceholder.show()
    }

    open fun hideSearchButton() {
        binding.searchButton.hide()
        binding.searchButtonPlaceholder.hide()
    }

    /**
     * Dispatches on fragment type like reloadCurrentTab, but applies updates or refreshes content
     * instead of reloading.
     */
    private fun notifyCurrentFragment() {
        if (::tabsAdapter.isInitialized) {
            val currentFragment = tabsAdapter.currentFragment
            if (currentFragment is LandingFragment) {
                currentFragment.applyFragmentUpdates()
            } else if (currentFragment is BaseFragment<*>) {
                currentFragment.refreshContent()
            }
        }
    }

    @RequiresApi(34)
    override fun launchSearchWithValue(value: String, type: ContentType, tabIndex: Int) {
        val landingFragment = if (tabFragments.size > 0) tabFragments[tabIndex] else null
        if (landingFragment != null && landingFragment.landingFragment is MoreFragment) {
            val moreFragment = landingFragment.landingFragment as MoreFragment
            // Leave the screen opened inside the More tab before searching
            if (moreFragment.parentFragment != null) {
                val parentFragment = (landingFragment.landingFragment as MoreFragment).parentFragment as LandingFragment?
                parentFragment?.resetChildScreen()
            }
        }
        mainPresenter.runWhenConnected { openSearch(type, value, false, "", false, "", false) }
    }

    @RequiresApi(34)
    open fun openSearch(
        screenTag: ContentType,
        searchTerm: String,
        autoSearch: Boolean,
        productId: String,
        openProduct: Boolean,
        productName: String,
        showProductName: Boolean,
    ) {
        // Launching through searchLauncher ties the result to reloadCurrentTab; the last argument
        // is always an empty string.
        searchLauncher.launch(
            SearchActivity.createIntent(
                this,
                screenTag,
                searchTerm,
                autoSearch,
                productId,
                openProduct,
                productName,
                showProductName,
                "",
            ),
        )
    }

    /**
     * Does nothing before setupTabs; otherwise it changes the tab's shown state and then makes it
     * the presenter's selected index.
     */
    override fun setTabEnabled(
        position: Int,
        enabled: Boolean,
    ) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.showTab(position, enabled, this)
            mainPresenter.selectTabIndex(position)
        }
    }

    private fun requestNotificationPermission() {
        // The permission is requested only when PermissionUtils reports that it is needed; the
        // result arrives with the request code given here.
        if (PermissionUtils.needsNotificationPermission(this)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                16916,
            )
        }
    }


    /** The activity's offline/online banner, which a screen may show or hide. */
    val offlineOnlineBanner: ToolbarBinding
        get() = bindingOfflineOnlineBanner

    companion object
}
