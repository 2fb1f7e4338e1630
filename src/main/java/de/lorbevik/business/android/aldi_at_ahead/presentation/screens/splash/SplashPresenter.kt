/*
 * Drives the splash screen's startup sequence by chaining StartupInteractor callbacks and pushing
 * each outcome to the view through applyToView and applyBranch. A run stores the app version in
 * onAppVersionReceived, then applyConfigurationAndCheckUpdates, localizable data, remote
 * configuration, a status-message check and showContent, ending in a walkthrough check and
 * routing. The presenter's fields carry results between these asynchronous steps. appVersion must
 * be set before the update checks use it. hasWalkThrough is filled by a walkthrough load that runs
 * alongside the configuration chain, so its value at routing time depends on which finishes first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UpdateAppConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import io.reactivex.Completable
import model.AppConfiguration
import configuration.ConfigurationModel
import remoteconfig.PageTypeList
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    view: SplashView,
    interactor: StartupInteractor,
    private val localAppConfigurationInteractor: UpdateAppConfigurationInteractor
) :
    BasePresenter<SplashView, StartupInteractor>(view, interactor) {

    /**
     * Cached by checkConfigurationModel and read later by applyConfigurationAndCheckUpdates. It
     * stays null until a remote configuration has been loaded.
     */
    private var configurationModel: ConfigurationModel? = null
    /**
     * Empty until onAppVersionReceived runs. Both checkForceUpgrade and checkConfigurationUpdate
     * receive this value.
     */
    private var appVersion: String = ""
    /**
     * Only ever set to true, by handleWalkThroughData, and never reset for the life of the
     * presenter.
     */
    private var hasWalkThrough: Boolean = false
    /**
     * Null until onAppVersionReceived sets LOADING or showContent sets CONTENT. Read through
     * getState.
     */
    private var state: BasePresenter.ContentState? = null

    private fun ensureDeviceId() {
        // A new random UUID is generated only when the stored id is empty, so an id that is
        // already saved survives restarts.
        if (interactor.retrieveDeviceUuid().equals("", ignoreCase = true)) {
            val uuId: String = UUID.randomUUID().toString()
            // The save is a Completable, so subscribing is what writes it. A failure is only
            // logged.
            interactor.saveDeviceUuid(uuId).subscribe({ }, { error -> Timber.e(error) })
        }
    }

    fun onAppVersionReceived(currentAppVersion: String) {
        state = BasePresenter.ContentState.LOADING
        appVersion = currentAppVersion
        applyToView { it.showRetryDialog() }
        ensureDeviceId()
    }

    /**
     * Only two combinations change anything: loading=true with notifications off shows the loader
     * and turns them on, and loading=false with notifications on hides it and turns them off.
     * loading=true with notifications already on changes nothing. finishScreen runs in every case.
     */
    fun onLoadingStateChanged(loading: Boolean) {
        when {
            loading && !interactor.isNotificationEnabled() -> {
                applyToView { it.setLoadingVisible(true) }
                setRatingReviewsEnabled(true)
            }
            !loading && interactor.isNotificationEnabled() -> {
                applyToView { it.setLoadingVisible(false) }
                setRatingReviewsEnabled(false)
            }
        }
        applyToView { it.finishScreen() }
    }

    private fun setRatingReviewsEnabled(enabled: Boolean) {
        // The status only changes because subscribeQuietly subscribes to the returned Completable.
        subscribeQuietly(interactor.setNotificationStatus(enabled))
    }

    /**
     * The interactor hands these Completables back unsubscribed; the change happens only once
     * they are subscribed here. A failure is logged and startup goes on.
     */
    private fun subscribeQuietly(completable: Completable) {
        completable.subscribe({ }, { error -> Timber.e(error) })
    }

    private fun checkAppUpdate() {
        // The splash is hidden before the online check, so both outcomes start from the same view
        // state.
        showLoadingState()
        runIfOnline(
            { checkWalkThroughThenNavigate() },
            { applyToView { view -> view.finishScreen() } })
    }

    private fun checkWalkThroughThenNavigate() {
        // With no walkthrough data, isWalkthroughShown is never consulted and routing goes
        // straight on.
        if (hasWalkThrough) {
            applyBranch(
                interactor.isWalkthroughShown(),
                { routeToNextScreen() },
                { view -> view.navigateToMain() })
        } else {
            routeToNextScreen()
        }
    }

    private fun loadAppConfiguration() {
        // Both outcomes reach fetchRemoteConfig: success directly, and failure through
        // fetchWalkThroughData, which ends with it.
        interactor.updateLocalizableData(
            { fetchRemoteConfig() },
            { fetchWalkThroughData() }
        )
        // Started right after the localizable update is requested, without waiting for it, which
        // is why hasWalkThrough can still be false when routing runs.
        fetchWalkThroughItems()
    }


    private fun fetchWalkThroughData() {
        interactor.loadSavedLocalizable(
            {
                // Translations go to the view only when present, always under the fixed "en" key.
                if (it?.translations.isNullOrEmpty().not()) {
                    applyToView { view ->
                        view.handleDeepLink(
                            "en",
                            it?.translations ?: emptyMap()
                        )
                    }
                }
            },
            {}
        )
        // Runs as soon as loadSavedLocalizable has been called, not from its callbacks.
        fetchRemoteConfig()
    }


    private fun fetchRemoteConfig() {
        // Success and failure both go on to checkConfigurationModel, so a failed update still
        // proceeds with whatever configuration loadRemoteConfiguration returns.
        interactor.updateRemoteConfiguration(
            { checkConfigurationModel() },
            { checkConfigurationModel() })
    }

    fun applyConfigurationAndCheckUpdates() {
        interactor.checkForceUpgrade(appVersion).let { update ->
            if (update) {
                // On a forced upgrade, resetIfInvalid runs only when the stored upgrade timestamp
                // is zero or negative, for example 0L.
                if (interactor.getUpgradeTimestamp() <= 0L) {
                    subscribeQuietly(interactor.resetIfInvalid())
                }
                subscribeQuietly(interactor.handleWishListUpgrade())
            }
            val model = configurationModel
            // The configuration timestamp is reset only when a cached model exists, its
            // configurationVersion is null and no forced upgrade is pending.
            if (model != null && model.configurationVersion == null && !update) {
                subscribeQuietly(interactor.resetConfigurationTimestamp())
            }
            interactor.checkConfigurationUpdate(
                appVersion,
                { loadAppConfiguration() },
                { loadAppConfiguration() })
        }
    }


    private fun handleWalkThroughData(appConfiguration: AppConfiguration?) {
        // A null configuration or an empty walkThroughDataModel leaves the flag as it was.
        appConfiguration?.let { config ->
            if (config.walkThroughDataModel.isNotEmpty()) {
                hasWalkThrough = true
            }
        }
    }


    private fun fetchWalkThroughItems() {
        interactor.loadWalkthroughPages(
            { appConfiguration ->
                handleWalkThroughData(appConfiguration)
            },
            {
                // A failure is only logged, and hasWalkThrough keeps its earlier value.
                Timber.e("retrieving walkthrough items failed")
            }
        )
    }

    private fun routeToNextScreen() {
        // Logged-in users load reminders before proceeding. Other users go through the
        // entry-screen and location-permission check.
        if (interactor.isUserLoggedIn()) {
            fetchOtBroadcastReceiver()
        } else {
            checkStartupState()
        }
    }

    private fun checkStartupState() {
        showLoadingState()
        applyBranch(interactor.isEntryScreenDone(),
            { view -> view.proceed() },
            { view -> view.requestLocationPermission() })
    }

    private fun fetchOtBroadcastReceiver() {
        // Both outcomes call proceed, so a failed reminder load only adds a log entry.
        interactor.loadUserReminders(
            {
                applyToView { view -> view.proceed() }
            },
            { error ->
                Timber.e(error)
                applyToView { view -> view.proceed() }
            }
        )
    }

    /**
     * A downtime message takes priority, shown with code 1, over a temporary error message, shown
     * with code 0. Showing either ends the chain here. If the model is null, the statusMessage is
     * null, or both texts are empty, loadSplashConfiguration continues the startup.
     */
    fun checkConfigurationModel() {
        val model = interactor.loadRemoteConfiguration()
        configurationModel = model
        model?.let {
            it.statusMessage?.apply {
                when {
                    TextFormatUtils.isNotEmpty(downtimeMessage) -> {
                        applyToView { view ->
                            view.showStatusMessage(
                                this.downtimeMessage,
                                1
                            )
                        }
                    }
                    TextFormatUtils.isNotEmpty(temporaryErrorMessage) -> {
                        applyToView { view ->
                            view.showStatusMessage(
                                this.temporaryErrorMessage,
                                0
                            )
                        }
                    }
                    else -> loadSplashConfiguration()
                }
            } ?: loadSplashConfiguration()
        } ?: loadSplashConfiguration()
    }

    fun onNetworkStateChanged(connected: Boolean) {
        if (connected) {
            // Online, saved translations are loaded and the update dialog follows. Offline, the
            // view goes straight to home.
            loadSavedLocalizable()
        } else {
            applyToView { view -> view.navigateToHome() }
        }
    }

    fun onRetryClicked() {
        showLoadingState()
        applyToView { view -> view.proceed() }
    }

    fun onStartClicked() {
        // The walkthrough data is reloaded and the option saved before showContent continues the
        // startup.
        fetchWalkThroughItems();
        interactor.saveConfigurationOption(true)
        showContent()
    }

    fun onPermissionResult(granted: Boolean) {
        // The permission result is stored whether or not it was granted.
        interactor.saveConfigurationFlag(granted)
        applyToView { view -> view.getFileName() }
    }

    fun loadFileName(fileName: String) {
        // On success the page types become DeepLinkResolver's menu items before the update checks
        // run. On failure only fetchRemoteConfig runs, which skips the upgrade checks.
        localAppConfigurationInteractor.loadAppConfigurationFile(
            fileName,
            { remoteConfig ->
                applyRemoteConfiguration(remoteConfig)
            },
            { fetchRemoteConfig() })
    }

    private fun applyRemoteConfiguration(configuration: PageTypeList) {
        DeepLinkResolver.getInstance().menuItems = configuration.pageTypes
        applyConfigurationAndCheckUpdates()
    }

    fun loadSplashConfiguration() {
        interactor.checkMultiLanguageEnabled({ enabled ->
            if (enabled == true && !isWalkThroughShown()) {
                applyToView { view -> view.showLanguageSelection() }
            } else {
                if (enabled == true) applyToView(SplashView::initializeOTBroadcastReceiver)
                showContent()
            }
        }, {
            // An error in the multi-language check does not block startup.
            showContent()
        })
    }

    fun isRatingPending(): Boolean {
        // Reports the same flag that checkStartupState uses to choose between proceed and
        // requestLocationPermission.
        return interactor.isEntryScreenDone()
    }

    fun isWalkThroughShown(): Boolean {
        // The same preference that loadSplashConfiguration checks before offering the language
        // selection.
        return interactor.isConfigurationPrefSet()
    }

    fun getState(): BasePresenter.ContentState? = state

    fun showLoadingState() {
        applyToView(SplashView::hideSplash)
    }

    fun showContent() {
        // The state is marked CONTENT before the branch, so getState reports it even if the view
        // navigates to login.
        state = BasePresenter.ContentState.CONTENT
        applyBranch(
            interactor.isTrackingPromptRequired(),
            { view -> view.navigateToLogin() },
            { checkAppUpdate() })
    }

    fun retryInitialization() {
        // Re-enters the chain at the online check, without reloading any configuration.
        checkAppUpdate()
    }

    fun retryNavigation() {
        // Re-runs only the final routing, using the current hasWalkThrough-independent login
        // state.
        routeToNextScreen()
    }

    fun onWelcomeClicked() {
        applyToView { view -> view.showNoConnection() }
    }

    fun showFileNameAction() {
        applyToView { view -> view.getFileName() }
    }

    fun loadSavedLocalizable() {
        // Unlike fetchWalkThroughData, this does not continue to fetchRemoteConfig.
        interactor.loadSavedLocalizable(
            {
                // The view gets showUpdateDialog on every path, including missing translations
                // and errors, so startup never waits on translations.
                if (it?.translations.isNullOrEmpty().not()) {
                    applyToView { view ->
                        view.handleDeepLink(
                            "en",
                            it?.translations ?: emptyMap()
                        )
                        view.showUpdateDialog()
                    }
                } else {
                    applyToView { view -> view.showUpdateDialog() }
                }
            },
            {
                applyToView { view -> view.showUpdateDialog() }
            }
        )
    }
}
