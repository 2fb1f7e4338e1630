/*
 * Runs the launch splash screen: it installs the AndroidX splash screen, keeps it visible while
 * keepSplashOnScreen is true, and passes each lifecycle and view callback to the injected
 * SplashPresenter, which drives the startup sequence. The presenter calls back through the
 * SplashView methods here to check for in-app updates, set up crash reporting, switch analytics by
 * consent and open the walkthrough, language, entry, main or tamper screens. Child screens return
 * through three activity result launchers that call presenter methods, while the update flow's
 * result arrives in onActivityResult. The initialized and forceUpdateRequested flags carry state
 * between onCreate, onResume and those results.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.config.BuildConfig
import app.databinding.ToolbarBinding
import analytics2.AnalyticsTracker
import analytics2.PushEvents
import app.locale.AnalyticsTracker as LocaleManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.perf.FirebasePerformance
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.AppConfigUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CrashReportDialog
import de.lorbevik.business.android.aldi_at_ahead.utils.LoadingCallback
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.VersionComparator
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

class SplashActivity : SplashComponentActivity<SplashPresenter>(), SplashView, LoadingCallback {

    /**
     * Every callback below calls the presenter, so it must be injected before any of them runs;
     * reading a lateinit property before it is set throws.
     */
    @Inject
    lateinit var splashPresenter: SplashPresenter
    override fun getPresenter(): SplashPresenter = splashPresenter


    override fun getBinding(): ToolbarBinding? = null

    /**
     * Set true at the end of onCreate and cleared by every onResume, so only resumes after the
     * first one can re-send the app version.
     */
    private var initialized = false

    /**
     * Set when showStatusMessage gets update mode 1; it is never cleared, and onActivityResult
     * finishes the screen after the update flow while it is true.
     */
    private var forceUpdateRequested = false

    /**
     * Read once in onCreate and passed on in proceed, so a change to the system setting while this
     * screen is open is not seen.
     */
    private var notificationsEnabled = false

    /**
     * Polled by the splash screen's keep-on-screen condition; the system splash stays up until
     * navigateToLogin or showRetryDialog sets this to false.
     */
    private var keepSplashOnScreen = true

    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the activity starts. This one starts the walkthrough, and RESULT_OK goes to
     * onLanguageResult, which calls retryNavigation.
     */
    private val walkthroughLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLanguageResult(this@SplashActivity, it) }

    /**
     * Starts EntryActivity from requestLocationPermission; RESULT_OK is routed through
     * onWalkthroughResult to onRetryClicked.
     */
    private val entryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onWalkthroughResult(this@SplashActivity, it) }

    /**
     * Starts LanguageActivity; RESULT_OK is routed through onEntryResult to onStartClicked.
     */
    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEntryResult(this@SplashActivity, it) }

    override fun showNoConnection() {
        // Hands the current signature check result to the presenter along with the connection
        // change.
        splashPresenter.onNetworkStateChanged(AppConfigUtils.isSignatureValid(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so the splash theme is applied.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // If this launch is a duplicate, finish is requested, but the rest of onCreate still runs.
        finishIfDuplicateLauncher()
        splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }
        hideActionBar()
        val updateManager = AppUpdateManagerFactory.create(this)
        this.mUpdateManager = updateManager
        // The manager is kept in mUpdateManager because showStatusMessage later reads its update
        // info from it.
        this.mUpdateManager.registerListener(this)
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        splashPresenter.onWelcomeClicked()
        // Marks that onCreate ran, so the onResume right after creation does not repeat the
        // version step.
        initialized = true
        initMonitoring()
    }

    override fun onDestroy() {
        super.onDestroy()

        (application as AldiApplication).inForeground = true

    }

    override fun onResume() {
        super.onResume()
        // The version is re-sent only when this resume does not follow onCreate directly and the
        // presenter is still LOADING.
        if (!initialized && splashPresenter.getState() == BasePresenter.ContentState.LOADING) {
            splashPresenter.onAppVersionReceived(AppConfigUtils.getAppVersionName(this))
        }
        initialized = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so connection observation resumes each time the screen becomes
        // visible again.
        splashPresenter.observeConnection()
    }

    override fun getFileName() {
        splashPresenter.loadFileName(AppConfigUtils.findCountryConfigFile(this))
    }

    override fun showStatusMessage(forceUpdateVersion: String, updateMode: Int) {
        // Only mode 1 sets the flag; other modes leave it as it was.
        if (updateMode == 1) {
            forceUpdateRequested = true
        }
        // The update info task is requested before the version comparison, even when the
        // comparison then skips the update check.
        val appUpdateInfoTask = mUpdateManager.appUpdateInfo
        val versionComparison =
            VersionComparator.compareVersions(
                AppConfigUtils.getAppVersionName(this),
                forceUpdateVersion
            )
        // A result of -1 or 0 hands the task and mode to checkForUpdate; any other value, for
        // example 1, loads the splash configuration directly.
        when (versionComparison) {
            -1, 0 -> {
                checkForUpdate(appUpdateInfoTask, updateMode)
            }

            else -> {
                if (!splashPresenter.isWalkThroughShown())
                    splashPresenter.loadSplashConfiguration()
                else
                    splashPresenter.loadSplashConfiguration()
            }
        }
    }

    override fun onComplete() {
        splashPresenter.showFileNameAction()
    }

    @SuppressLint("AppCompatMethod")
    private fun hideActionBar() {
        // Hides the system bars; the action bar can be null, in which case nothing more is hidden.
        WindowUtils.hideSystemBars(this)
        this.actionBar?.hide()
    }

    override fun showUpdateDialog() {
        // Crashes is enabled only when the consent manager reports consent for this category;
        // showRetryDialog checks the same ID.
        val permission = OneTrustManager.hasConsent(this, "da15697e-8494-4a80-9f4f-032fe0247f4d")
        if (permission)
            Crashes.setEnabled(true)
        CrashReportDialog(
            this@SplashActivity, this, permission
        )

        // AppCenter starts with the Crashes module after the consent check, then the presenter
        // receives the app version to continue startup.
        AppCenter.start(
            this.application,
            BuildConfig.instance.appCenterAppId,
            Crashes::class.java
        )
        splashPresenter.onAppVersionReceived(AppConfigUtils.getAppVersionName(this))
    }

    override fun proceed() {
        // Passes the notification state read in onCreate.
        splashPresenter.onLoadingStateChanged(notificationsEnabled)
    }

    override fun onLoadingChanged2(granted: Boolean) {
        splashPresenter.onPermissionResult(granted)
    }

    override fun navigateToMain() {
        // The walkthrough result is handled by onLanguageResult.
        walkthroughLauncher.launch(WalkthroughActivity.createIntent(this))

    }

    /**
     * Called when the signature check fails: the tamper screen replaces the splash.
     */
    override fun navigateToHome() {
        startActivity(TamperDetectionActivity.createIntent(this))
        // Finishing removes the splash from the back stack.
        finish()
    }

    override fun onUpdateDone() {
        super.onUpdateDone()
        // Once an update is done, startup continues by loading the splash configuration.
        splashPresenter.loadSplashConfiguration()
    }

    override fun handleDeepLink(language: String, hashMap: Map<String, String>): Boolean {
        // Replaces the localized strings for the locale chosen by TextFormatUtils with the given
        // map; the method returns true in every case.
        LocaleManager.setLocalizedStrings(
            TextFormatUtils.resolveLocale(), hashMap
        )
        return true
    }

    override fun setLoadingVisible(show: Boolean) {
        if (show)
            PushEvents.trackPushOn()
        else
            PushEvents.trackPushOff()
    }

    override fun initializeOTBroadcastReceiver() {
        // Uses the application context, which outlives this activity.
        OneTrustManager.getInstance(applicationContext).start(applicationContext)
    }

    override fun hideSplash() {
        // Tracking through LocaleManager runs only when consent for this category is given.
        if (OneTrustManager.hasConsent(
                this,
                "9fc5ce3c-7da1-4c39-9142-09b215635f1a"
            )
        ) LocaleManager.getInstance().track(this)
    }

    override fun showRetryDialog() {
        val permission = OneTrustManager.hasConsent(
            this,
            "da15697e-8494-4a80-9f4f-032fe0247f4d"
        )
        // The crash check is asynchronous, so this callback may run after the method returns. If
        // the last session crashed, consent is missing and inForeground is false, the splash is
        // released and startup stops here; otherwise the presenter continues with
        // showFileNameAction.
        Crashes.hasCrashedInLastSession().thenAccept {
            if (it && !permission && !(application as AldiApplication).inForeground) {
                keepSplashOnScreen = false
                return@thenAccept
            }
            splashPresenter.showFileNameAction()
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onContentRefresh() {
        // RequiresApi marks this as callable only on API 34 and up, where
        // overrideActivityTransition exists.
        PermissionUtils.overrideActivityTransition(
            this, Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out
        )
        when {
            // A pending rating routes to onRetryClicked; otherwise initialization is retried.
            splashPresenter.isRatingPending() -> splashPresenter.onRetryClicked()
            else -> splashPresenter.retryInitialization()
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showLanguageSelection() {
        languageLauncher.launch(LanguageActivity.createIntent(this))
        PermissionUtils.overrideActivityTransition(
            this, Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out
        )
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun finishScreen() {
        // Opens MainActivity and finishes, so back does not return to the splash.
        startActivity(Intent(this, MainActivity::class.java))
        PermissionUtils.overrideActivityTransition(
            this, Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out
        )
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun requestLocationPermission() {
        // EntryActivity is opened with the guest flags true and false.
        entryLauncher.launch(
            EntryActivity.createIntentWithGuest(
                this, true, false
            )
        )
        PermissionUtils.overrideActivityTransition(
            this, Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out
        )

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1237 is the in-app update request; result code 1 means the update flow failed
        when {
            // For the update request (1237), a forced update with no walkthrough shown yet
            // finishes the screen but still loads the configuration. A forced update otherwise
            // only finishes. Without a forced update the configuration is loaded.
            RESULT_OK == resultCode -> {
                when (requestCode) {
                    1237 -> {
                        when {
                            forceUpdateRequested && !splashPresenter.isWalkThroughShown() -> {
                                finish()
                                splashPresenter.loadSplashConfiguration()
                            }

                            forceUpdateRequested -> finish()
                            else -> splashPresenter.loadSplashConfiguration()
                        }
                    }
                }
            }

            // Cancelled results follow the same rules for 1237; a cancelled result for any other
            // request code finishes the screen.
            RESULT_CANCELED == resultCode -> when (requestCode) {
                1237 -> {
                    when {
                        forceUpdateRequested && !splashPresenter.isWalkThroughShown() -> {
                            finish()
                            splashPresenter.loadSplashConfiguration()
                        }

                        forceUpdateRequested -> finish()
                        else -> splashPresenter.loadSplashConfiguration()
                    }
                }

                else -> {
                    finish()
                }
            }

            // Result code 1 continues startup only for the update request.
            1 == resultCode -> {
                if (requestCode == 1237) splashPresenter.loadSplashConfiguration()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun navigateToLogin() {
        // The splash is released first, so the consent banner or the next screen is visible.
        keepSplashOnScreen = false
        when {
            // When the consent banner is due, its UI is shown instead of retrying initialization.
            OneTrustManager.getOneTrustSdk(applicationContext).shouldShowBanner() -> {
                OneTrustManager.getOneTrustSdk(applicationContext).setupUI(this, 0)
            }

            else -> {
                PermissionUtils.overrideActivityTransition(
                    this, Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out
                )
                splashPresenter.retryInitialization()
            }
        }
    }

    /**
     * Handles the LanguageActivity result; any code other than RESULT_OK is ignored.
     */
    private fun onEntryResult(splashActivity: SplashActivity, activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            android.app.Activity.RESULT_OK -> splashActivity.splashPresenter.onStartClicked()

        }
    }

    private fun onWalkthroughResult(splashActivity: SplashActivity, activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            android.app.Activity.RESULT_OK -> splashActivity.splashPresenter.onRetryClicked()
        }
    }

    private fun onLanguageResult(splashActivity: SplashActivity, activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            android.app.Activity.RESULT_OK -> splashActivity.splashPresenter.retryNavigation()
        }
    }

    /**
     * Each monitoring tool is switched by its own consent category. It runs only from onCreate, so
     * consent is read once per creation.
     */
    private fun initMonitoring() {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(
            OneTrustManager.hasConsent(this, "d788dcbc-1ccf-488f-be2d-50cc1b30dcb5")
        )
        AnalyticsTracker.initDynatrace(
            OneTrustManager.hasConsent(
                this,
                "d1b1aa4e-9803-4b00-9a16-ac080932650e"
            ), this
        )
        splashPresenter.trackScreen(
            OneTrustManager.hasConsent(
                this,
                "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6"
            )
        )
    }

    private fun finishIfDuplicateLauncher() {
        // Finishes when launched from the launcher with ACTION_MAIN while not the task root, for
        // example when the launcher icon is tapped while the app's task already holds another root
        // activity.
        val isNotRoot = !isTaskRoot
        val hasLauncherCategory = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        val hasMainAction = intent.action == Intent.ACTION_MAIN
        if (isNotRoot && hasLauncherCategory && hasMainAction) {
            val action = intent.action
            if (action != null) {
                finish()
            }
        }
    }

}
