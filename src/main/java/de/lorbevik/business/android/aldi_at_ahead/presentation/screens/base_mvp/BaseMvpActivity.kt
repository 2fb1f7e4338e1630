/*
 * Provides a shared base activity that ties each screen to its presenter and to several app
 * services: the cart event bus, the Play in-app update manager, a process observer, consent
 * callbacks, Firebase Remote Config and Adobe lifecycle tracking. onCreate registers those
 * listeners and onDestroy unregisters them, so subclasses that override either must call super.
 * Incoming intents with data go through handleDeepLink, which resolves a route for onDeepLink and
 * records campaign and notification analytics. Consent skipping leads to the remote config fetch
 * and then the maintenance check. Offline and online changes swap a banner bound through the
 * subclass's binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import analytics2.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import com.annimon.stream.Stream
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.config.BuildConfig
import consent.ConsentCallback
import content.ContentFragment
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication
import de.lorbevik.business.android.aldi_at_ahead.AppConfig
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartCallbacks
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartChangeListener
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartEventBus
import databinding.ViewOfflineOnlineBarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkParser
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import dev.b3nedikt.reword.Reword
import java.util.Locale
import app.locale.AnalyticsTracker as LocaleManager
import app.page.RouteInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import timber.log.Timber
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Subclasses supply the presenter and an optional binding; most callbacks from the view, cart and
 * update sources are forwarded to getPresenter().
 */
abstract class BaseMvpActivity<P : BasePresenter<*, *>> : AppCompatActivity(), CartChangeListener, ConsentCallback,
    InstallStateUpdatedListener, BaseView, CartCallbacks {

    companion object {
        /**
         * Request code passed to both calls of startUpdateFlowForResult, in startUpdate and in
         * checkForUpdate.
         */
        private const val UPDATE_REQUEST_CODE = 1237
    }

    /**
     * Assigned in onCreate; onResume and onDestroy check isInitialized before using it.
     */
    lateinit var mUpdateManager: AppUpdateManager
    /**
     * Set to true in onCreate and to false in onNewIntent, so subclasses can tell a new instance
     * from a reused one.
     */
    private var freshLaunch = false
    private val networkMonitor = CartEventBus.getInstance()
    /**
     * Backing flag for isOffline and setOffline; it makes repeated banner show or hide calls do
     * nothing.
     */
    private var offline = false
    /**
     * Assigned only by showUpdateSnackbar; onStop checks isInitialized before dismissing it.
     */
    lateinit var snackbar: Snackbar
    /**
     * Assigned only in initRemoteConfig; fetchRemoteConfig and checkMaintenance need that call to
     * have run first.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    protected abstract fun getPresenter(): P
    protected abstract fun getBinding(): ViewDataBinding?

    //viewpump
    private val viewPumpDelegate: AppCompatDelegate by lazy {
        // Lazy, so super.getDelegate() is read only on the first call to the overridden
        // getDelegate; contexts are wrapped through LocaleManager::wrapContext.
        ViewPumpAppCompatDelegate(
            super.getDelegate(),
            this,
            LocaleManager::wrapContext
        )
    }

    fun setFreshLaunch(freshLaunch: Boolean) {
        this.freshLaunch = freshLaunch
    }

    /**
     * Consent callback: mock builds (case-insensitive build type match) turn off Firebase
     * performance collection and skip remote config, while every other build starts the remote
     * config fetch and, with it, the maintenance check.
     */
    override fun onSkipRequested() {

        if (BuildConfig.getInstance().getBuildType().equals(BuildEnvironment.MOCK.get(), true)) {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)
        } else {
            initRemoteConfig()
        }
    }

    protected fun isFreshLaunch(): Boolean = freshLaunch

    /**
     * No-op hook, called by handleIntent when the intent or its data is null.
     */
    protected open fun onIntentWithoutData() {

    }

    /**
     * Handles the deep link in the data part of the intent, if there is one.
     *
     * @param intent containing the deep link in its data part.
     */
    protected open fun handleIntent(intent: Intent?) {
        // Unlike onNewIntent, this path also calls onIntentWithoutData when there is no data.
        if (intent != null && intent.data != null) handleDeepLink(intent) else onIntentWithoutData()
    }

    /**
     * Sets the colour directly and then lets WindowUtils style the bar for the same colour
     * resource.
     */
    open fun applyStatusBarColor(@ColorRes theme: Int) {
        window.statusBarColor = ContextCompat.getColor(this, theme)
        WindowUtils.applyStatusBarStyle(theme, this)
    }

    /**
     * The order matters: listeners are registered here and removed in onDestroy, and the update
     * manager must exist before onResume checks it.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.midBlue)
        LocaleManager.setLocale(TextFormatUtils.resolveLocale())
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onCreate")

        // Every new instance starts as a fresh launch until onNewIntent clears the flag.
        freshLaunch = true
        networkMonitor.setCartListener(this)
        val configuration = resources.configuration
        // Caps the font scale before any view is inflated by the subclass.
        clampFontScale(configuration)
        // The content view is passed to Reword.reword; the !! throws if the window has no content
        // view.
        val contentView: View = window.decorView.findViewById<View>(android.R.id.content)!!
        Reword.reword(contentView)
        mUpdateManager = AppUpdateManagerFactory.create(this)

        // This activity receives install state changes through onStateUpdate until onDestroy
        // unregisters it.
        mUpdateManager.registerListener(this)
        (application as AldiApplication).getProcessObserver().register(this)
        OneTrustManager.getInstance(getApplicationContext()).setCallback(this)
    }

    /**
     * Forwards the flag as is: true while loading becomes setInteractionEnabled(true).
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        getPresenter().setInteractionEnabled(isLoading)
    }

    /**
     * An error is tracked through LocaleManager.getInstance() before the skeleton state is
     * updated; clearing the error only updates the skeleton.
     */
    override fun onErrorChanged(isError: Boolean) {
        if (isError) {
            LocaleManager.getInstance().track(this)
        }
        getPresenter().setSkeleton(isError)
    }

    override fun onEmptyChanged(isEmpty: Boolean) {
        AnalyticsTracker.initDynatrace(isEmpty, this)
    }

    override fun onRefreshingChanged(isRefreshing: Boolean) {
        getPresenter().trackScreen(isRefreshing)
    }

    /**
     * Removes the registrations made in onCreate and detaches the presenter's view.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onDestroy")
        if (::mUpdateManager.isInitialized) {
            mUpdateManager.unregisterListener(this)

        }
        getPresenter().detachView()
        (getApplication() as AldiApplication).getProcessObserver().unregister(this)
        OneTrustManager.getInstance(getApplicationContext())
            .unregisterReceivers(getApplicationContext())
    }

    /**
     * Only visible fragments are touched, and only PerformSearchFragment and LandingFragment
     * react; other fragment types are skipped.
     */
    override fun setInteractionAllowed(isAllowed: Boolean) {
        val fragments: List<Fragment> = getSupportFragmentManager().getFragments()
        if (CollectionUtils.isNotEmpty(fragments)) {
            // For LandingFragment the same flag is passed to setLoadingState.
            Stream.of(fragments).filter { obj -> obj.isVisible }
                .forEach { fragment ->
                    if (fragment is PerformSearchFragment) {
                        fragment.setInteractionAllowed(isAllowed)
                    } else if (fragment is LandingFragment) {
                        fragment.setLoadingState(isAllowed)
                    }
                }
        }
    }

    /**
     * Looks at only the first fragment in the manager's list, and only when it is a
     * LandingFragment or a ContentFragment.
     */
    override fun setFragmentState(state: Boolean) {
        val fragments: List<Fragment> = getSupportFragmentManager().getFragments()
        if (CollectionUtils.isNotEmpty(fragments)) {
            val fragment = getSupportFragmentManager().getFragments()[0]
            if (fragment is LandingFragment) {
                fragment.setLandingFlag(state)
            } else if (fragment is ContentFragment) {
                fragment.setFragmentState(state)
            }
        }
    }

    /**
     * A reused instance is no longer a fresh launch; intents without data are ignored here and do
     * not reach onIntentWithoutData.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        freshLaunch = false
        if (intent.data != null) {
            handleDeepLink(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onPause")
        // Paired with MobileCore.lifecycleStart in onResume.
        MobileCore.lifecyclePause()
    }

    /**
     * Checks the update state again on every resume, so a restart prompt closed in onStop comes
     * back when the status still matches.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onResume")
        // The application is set before lifecycleStart on each resume.
        MobileCore.setApplication(getApplication())
        MobileCore.lifecycleStart(null)
        if (::mUpdateManager.isInitialized) {
            val appUpdateInfoTask: Task<AppUpdateInfo> = mUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == 11) {
                    showUpdateSnackbar()
                }
            }
        }
    }

    /**
     * Any data load start reported to this view opens SessionExpiredActivity on top of the current
     * screen.
     */
    override fun onDataLoadStarted() {
        startActivity(Intent(this, SessionExpiredActivity::class.java))
    }

    override fun onFinished() {
        // The consent flow starts only when the presenter reports no cached data.
        if (!getPresenter().hasCachedData()) {

            OneTrustManager.getInstance(applicationContext).start(applicationContext)
        }
    }

    /**
     * Gets called with the route that a deep link points to.
     *
     * @param link is the route info that should be handled.
     */
    protected open fun onDeepLink(link: RouteInfo) {
    }

    /**
     * Each start callback reloads content through the presenter.
     */
    override fun onStarted() {
        getPresenter().refreshContent()
    }

    //viewpump
    override fun getDelegate(): AppCompatDelegate = viewPumpDelegate


    /**
     * Gives access to the resources from the superclass getResources, without any override a
     * subclass adds.
     */
    protected open fun getRawResources(): Resources {
        return super.getResources()
    }

    /**
     * Uses the application label as shown by the package manager, for example in the update
     * snackbar text.
     */
    open fun getAppName(): String =
        applicationInfo.loadLabel(packageManager)
            .toString()

    /**
     * Called when the update check has finished or could not be completed.
     */
    protected open fun onUpdateDone(){

    }

    /**
     * Starts the update flow only when both the availability value and the requested update type
     * allow it; any other case, and a failed intent send, ends in onUpdateDone.
     */
    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        requestType: Int
    ) {
        try {
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(
                    requestType
                )
            ) {
                mUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    requestType,
                    this,
                    UPDATE_REQUEST_CODE
                )
            } else {
                onUpdateDone()
            }
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e)
            onUpdateDone()
        }
    }

    /**
     * Play Core listener: shows the restart snackbar when the install status reaches the same
     * value that onResume and checkForUpdate compare against.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == 11) {
            showUpdateSnackbar()
        }
    }

    /**
     * Route resolution comes first; UTM tracking and notification tracking then run on the same
     * intent.
     */
    private fun handleDeepLink(intent: Intent) {
        val deepLinkParser = DeepLinkParser(intent)
        resolveLink(deepLinkParser)
        // Only non-empty query parameter maps are passed on for UTM tracking.
        if (deepLinkParser.getQueryParams().isNotEmpty()) {
            trackUtmParams(deepLinkParser.getQueryParams())

        }

        trackNotificationIntent(intent)
    }

    private fun resolveLink(deepLinkParser: DeepLinkParser) {
        // getUrl() must not be null here or the !! throws.
        val s = deepLinkParser.getUrl()!!
        val parts =
            s.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        var isExternal = false
        val url: String
        // A link counts as external only if it has a query and its first part starts with
        // "external"; when there is no "=" value, getOrElse returns an empty string, which fails
        // the URL check.
        if (parts.size > 1 && parts[0].startsWith("external")) {
            val query = parts[1]
            url =
                query.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().getOrElse(1) { "" }
            isExternal = true
        } else {
            url = s
        }
        if (URLUtil.isValidUrl(url) && isExternal) {
            // Splits again on "link=" so that anything after it, including further "?" or "=", is
            // kept in finalUrl.
            val split =
                s.split("link=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (split.size > 1) {
                val finalUrl = split[1]
                // Only http and https targets are opened; if no activity can handle them, the
                // error is logged and a dismiss-only dialog is built.
                if (URLUtil.isNetworkUrl(finalUrl)) {
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.data = Uri.parse(finalUrl)
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(viewIntent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                        val description = getString(R.string.webview_share_error_description_label)
                        val acceptButton = getString(R.string.alert_dismiss_button)
                        DialogFactory.createDefaultDialog(this, "", description, acceptButton, null)
                    }
                }
                // External links always route to the home target, whether or not a browser was
                // started.
                onDeepLink(deepLinkParser.homeTarget())
            }
        } else {
            // Non-external or invalid links are routed to the target built by the parser.
            onDeepLink(deepLinkParser.buildTarget())
        }
    }

    /**
     * The minimum fetch interval is 300 seconds, so fetches closer together than five minutes can
     * be served from cached values.
     */
    private fun initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(300L)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Settings and defaults are set asynchronously just before the fetch, without waiting for
        // either call.
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        // Bound to this activity, so the listener is dropped when the activity stops.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task: Task<Boolean> ->
                if (task.isSuccessful) {
                    Timber.d("${task.result}")
                }
                // Runs whether or not the fetch succeeded, so it reads the active or default
                // values.
                checkMaintenance()
            }.addOnFailureListener { e ->
                Timber.e(e.message)

            }
    }

    /**
     * Production builds read the isMaintenance and maintenanceUrl keys; other builds read the
     * NonProd keys.
     */
    private fun checkMaintenance() {
        val isMaintenance: Boolean
        val maintenanceUrl: String
        if (AppConfig.PROD) {
            isMaintenance = mFirebaseRemoteConfig.getBoolean("isMaintenance")
            maintenanceUrl = mFirebaseRemoteConfig.getString("maintenanceUrl")
        } else {
            isMaintenance = mFirebaseRemoteConfig.getBoolean("isMaintenanceNonProd")
            maintenanceUrl = mFirebaseRemoteConfig.getString("maintenanceUrlNonProd")
        }
        // Maintenance needs both the flag and a valid URL; otherwise nothing happens.
        if (isMaintenance && URLUtil.isValidUrl(maintenanceUrl)) {
            if (WebLinkUtils.isWebViewAvailable(applicationContext)) {
                startActivity(
                    MaintenanceWebViewActivity.newIntent(
                        this,
                        maintenanceUrl

                    )
                )
                // Closes this task's activities so only the maintenance screen stays open.
                finishAffinity()
            } else {
                // Without a usable WebView the user only gets a short toast and stays on the
                // current screen.
                Toast.makeText(
                    applicationContext,
                    getString(R.string.webview_not_installed_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds a new snackbar on each call and stores it in the field so onStop can dismiss it; the
     * action calls completeUpdate on the update manager.
     */
    open fun showUpdateSnackbar() {
        val parentLayout = findViewById<View>(android.R.id.content)!!
        val appName: String = getAppName()
        val inAppSnackBarMessage = getString(R.string.in_app_snack_bar_message)
        snackbar = Snackbar.make(
            parentLayout,
            "$appName $inAppSnackBarMessage",
            -2
        )
        val inAppSnackBarCta = getString(R.string.in_app_snack_bar_cta)
        snackbar.setAction(inAppSnackBarCta) {
            mUpdateManager.completeUpdate()
        }
        snackbar.setTextColor(ContextCompat.getColor(this@BaseMvpActivity, R.color.white))
        snackbar.setActionTextColor(ContextCompat.getColor(this@BaseMvpActivity, R.color.red))
        snackbar.show()
    }

    /**
     * startUpdate runs first, and the checks that follow can call onUpdateDone again, so it may
     * fire more than once for one check; on task failure it fires once.
     */
    fun checkForUpdate(
        appUpdateInfoTask: Task<AppUpdateInfo>,
        requestType: Int
    ) {
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            startUpdate(appUpdateInfo, requestType)
            // Availability value 3 starts the flow again with the same request code and type.
            if (appUpdateInfo.updateAvailability() == 3) {
                //If an in-app update is already running, resume the update.
                try {
                    mUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        requestType,
                        this@BaseMvpActivity,
                        UPDATE_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    onUpdateDone()
                    Timber.e(e.message)
                }
            }
            // When this status matches, the restart snackbar is shown and the check counts as
            // done.
            if (appUpdateInfo.installStatus() == 11) {
                showUpdateSnackbar()
                onUpdateDone()
            }
        }.addOnFailureListener { e: Exception ->
            Timber.e(e.message)
            onUpdateDone()
        }
    }

    /**
     * Only intents whose "notification" extra equals "notification", ignoring case, are reported
     * to CampaignClassic.
     */
    private fun trackNotificationIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle == null) {
            return
        }
        val source = bundle.getString("notification")
        if (source != null && source.equals("notification", ignoreCase = true)) {
            // A missing "_dId" turns into the string "null" through toString on the nullable
            // value.
            val dIdParam = bundle?.getString("_dId").toString()
            // A missing "_mId" defaults to 1 and is sent as "1".
            val mIdParam = bundle.getInt("_mId", 1)
            val params: MutableMap<String, String> = HashMap()
            params["_mId"] = Integer.toString(mIdParam)
            params["_dId"] = dIdParam
            CampaignClassic.trackNotificationClick(params)
        }
    }

    /**
     * A cart change reloads the basket through the presenter.
     */
    override fun onCartUpdated() {
        getPresenter().reloadBasket()
    }

    /**
     * The presenter is told the view stopped, and a visible update snackbar is closed.
     */
    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStop")
        getPresenter().onViewStopped()
        if (::snackbar.isInitialized && snackbar.isShown) {
            snackbar.dismiss()
        }
    }
    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStart")
    }

    /**
     * The cast needs getBinding() to return a ViewOfflineOnlineBarBinding; the grey "no internet"
     * banner then slides in from the bottom.
     */
    override fun showOfflineBanner() {
        if (isOffline()) {
            return
        }
        setOffline(true)
        if (getBinding() != null) {
            val binding: ViewDataBinding? = getBinding()
            (binding as ViewOfflineOnlineBarBinding).setViewModel(
                BaseViewModel.create(getString(R.string.no_internet_label))
                    .setBackgroundColor(R.color.storeDistanceGrey)
                    .build()
            )
            ViewAnimations.slideInFromBottom(getBinding()?.getRoot())
        }
    }

    /**
     * Shows the green online label right away, then slides the banner down after 2000 ms on the
     * main looper.
     */
    override fun hideOfflineBanner() {
        if (!isOffline()) {
            return
        }
        setOffline(false)
        if (getBinding() != null) {
            val binding: ViewDataBinding? = getBinding()
            (binding as ViewOfflineOnlineBarBinding).setViewModel(
                BaseViewModel.create(getString(R.string.online_banner_label))
                    .setBackgroundColor(R.color.forest_green)
                    .build()
            )

            // getBinding() is read again when the delayed task runs, and the safe call allows a
            // null root by then.
            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.slideOutDown(
                    getBinding()?.getRoot()
                )
            }, 2000)
        }
    }

    /**
     * Example: a system font scale of 1.3 with a density of 2.75 becomes fontScale 1.0 and
     * scaledDensity 1.0 × 2.75 = 2.75, so text is no larger than the default; scales of 1.0 or
     * less are left unchanged.
     */
    private fun clampFontScale(configuration: Configuration) {
        // Ensure font isn't too large
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.applicationContext.createConfigurationContext(configuration)
            baseContext.resources.displayMetrics.setTo(metrics)
        }
    }
    /**
     * Sets the locale on the given configuration, which applyOverrideConfiguration then passes to
     * super.
     */
    @Suppress("DEPRECATION")
    private fun applyLocale(configuration: Configuration, locale: Locale) {
        val resources = resources
        val metrics = resources.displayMetrics
        configuration.setLocale(locale)
        applicationContext.createConfigurationContext(configuration)
        baseContext.resources.displayMetrics.setTo(metrics)
    }

    /**
     * On API 25 and below, the locale from TextFormatUtils is written into the override
     * configuration before the superclass applies it.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Apply the app locale on API 25 and below
        if (Build.VERSION.SDK_INT <= 25) {
            applyLocale(overrideConfiguration, TextFormatUtils.resolveLocale())
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    open fun isOffline(): Boolean {
        return offline
    }

    open fun setOffline(offline: Boolean) {
        this.offline = offline
    }

    /**
     * Example: {"utm_source": "x", "page": "y"} becomes {"ev_source": "x", "e_campaign_click":
     * "1"}, which is tracked as the e_campaign_click action.
     */
    open fun trackUtmParams(queryParams: Map<String, String>) {
        val trackingParams = AnalyticsTracker.newContextData()
        for ((key, value) in queryParams) {
            // Matches "utm" anywhere in the key and replaces every occurrence of it with "ev".
            if (key.contains("utm")) {
                trackingParams[key.replace("utm", "ev")] = value
            }
        }
        // Nothing is tracked when no key contains "utm".
        if (trackingParams.isNotEmpty()) {
            trackingParams["e_campaign_click"] = "1"
            AnalyticsTracker.trackAction("e_campaign_click", trackingParams)
        }
    }
}
