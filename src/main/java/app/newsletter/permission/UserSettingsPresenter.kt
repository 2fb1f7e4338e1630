/*
 * Keeps three consent flags for a signed-in customer in step with a permission screen.
 * loadSettings runs a chain of callbacks. It gets the login state first. Only when signed in does
 * it load account details that seed the flags, then a profile whose newsletter config is drawn
 * with them before the content state is shown. Each update method sends a value only when it
 * differs from its flag, shows an overlay and flips the flag on success; on failure the flag stays
 * and its checkbox is redrawn from it. The other public methods ask the view to open one of three
 * permission screens.
 */
package app.newsletter.permission

import app.config.CustomerInfo
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.NewsPermissionInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import favourite.store.SubscriptionData
import configuration.ConfigurationModel
import timber.log.Timber
import javax.inject.Inject

/**
 * Presenter class for managing the User settings in MVP architecture using [NewsPermissionView]
 */
class UserSettingsPresenter @Inject constructor(
    view: NewsPermissionView,
    interactor: NewsPermissionInteractor
) :
    BasePresenter<NewsPermissionView, NewsPermissionInteractor>(view, interactor) {

    /**
     * All three start false and stay so when the customer is not signed in; they change only in
     * applyUserModel and after a successful update request.
     */
    private var pushEnabled = false
    private var emailEnabled = false
    private var smsEnabled = false

    fun reloadContent() {
        applyToView { it.openNewsletterAndDirectMarketingPermissionScreen() }
    }

    fun showListView() {
        applyToView { it.openNewsletterPermissionScreen() }
    }

    fun updatePush(enabled: Boolean) {
        // The flag changes only when the request succeeds, so a second call with the same value
        // made before the reply also passes this check.
        if (enabled != pushEnabled) {
            applyToView { it.showOverlay() }
            interactor.setPersonalisationEnabled(enabled, {
                onPushUpdated()
            }, {
                onPushUpdateFailed(it)
            })
        }
    }

    private fun onPushUpdateFailed(error: Throwable) {
        reportPushError(error)
    }

    private fun onPushUpdated() {
        togglePush()
    }

    private fun togglePush() {
        // Flipping gives the requested value because updatePush only sends values that differ:
        // with pushEnabled false, updatePush(true) succeeds and leaves it true, so renderPush
        // calls onScreenHidden.
        pushEnabled = !pushEnabled
        applyToView { renderPush(it) }
    }

    private fun renderPush(view: NewsPermissionView) {
        if (pushEnabled) {
            view.onScreenHidden()
        } else {
            view.onScreenTracked()
        }
        view.hideOverlay()
    }

    private fun reportPushError(error: Throwable) {
        Timber.e(error)
        // The flag was not flipped, so the checkbox goes back to the value held before the user's
        // change.
        applyToView { renderPushStatus(it) }
    }

    private fun renderPushStatus(view: NewsPermissionView) {
        view.setNewsletterChecked(pushEnabled)
    }

    private fun reportLoadError(error: Throwable) {
        Timber.e(error)
        // Only the overlay is hidden; the screen state set by loadSettings is left unchanged.
        applyToView { it.hideOverlay() }
    }

    private fun renderProfile(customerInfo: CustomerInfo, view: NewsPermissionView) {
        view.updateToggles(pushEnabled, emailEnabled, smsEnabled, customerInfo)
    }

    private fun applyProfile(model: ConfigurationModel) {
        val customerInfo = model.newsletterConfig
        // Without a newsletter config no toggles are drawn, yet the content state is still shown
        // below.
        if (customerInfo != null) {
            applyToView { renderProfile(customerInfo, it) }
        }
        applyToView { showContentState(it) }
    }

    private fun applyUserModel(userModel: SubscriptionData) {
        // The flags are set before the profile request, so renderProfile passes the loaded values
        // to the view: the newsletter, direct marketing and combined consents, in the order that
        // SubscriptionData keeps them and that the three update methods send them.
        pushEnabled = userModel.isEmailOptin
        emailEnabled = userModel.isTermsAccepted
        smsEnabled = userModel.isOptedIn

        interactor.loadProfile("", {
            onProfileLoaded(it)
        }, {
            onProfileLoadFailed(it)
        })
    }

    private fun onProfileLoadFailed(error: Throwable) {
                reportLoadError(error)
    }

    private fun onProfileLoaded(it: ConfigurationModel) {
        applyProfile(it)
    }

    private fun showContentState(view: NewsPermissionView) {
        view.renderState(ContentState.CONTENT)
        view.hideOverlay()
    }

    /**
     * Unlike showContentState, this leaves the overlay as it is.
     */
    private fun showContent(view: NewsPermissionView) {
        view.renderState(ContentState.CONTENT)
    }

    private fun showEmpty(view: NewsPermissionView) {
        view.showErrorAlert()
    }

    private fun setEmptyState(view: NewsPermissionView) {
        view.renderState(ContentState.EMPTY)
    }

    private fun hideLoader(view: BaseView) {
        view.hideOverlay()
    }

    private fun showError(error: Throwable) {
        Timber.e(error)
        // Reached when the login state or account request fails: the overlay is hidden, an error
        // alert is shown, then the empty state is set.
        applyToView { hideLoader(it) }
        applyToView { showEmpty(it) }
        applyToView { setEmptyState(it) }
    }

    private fun loadUser(loggedIn: Boolean) {
        // When not signed in, content is shown with all three flags still false and no profile
        // request is made.
        if (loggedIn) {
            interactor.loadAccountDetails({
                onUserLoaded(it)
            }, { onUserLoadFailed(it) })
        } else {
            applyToView { showContent(it) }
        }
    }

    private fun onUserLoadFailed(error: Throwable) {
                showError(error)
    }

    private fun onUserLoaded(userModel: SubscriptionData) {
        applyUserModel(userModel)
    }

    private fun showLoading(view: NewsPermissionView) {
        view.renderState(ContentState.LOADING)
    }


    private fun onFlagLoadFailed(error: Throwable) {
        showError(error)
    }

    private fun onFlagLoaded(flag: Boolean) {
        loadUser(flag)
    }

    fun loadSettings() {
        // Each later step of the load runs from the previous step's success callback, and the
        // loading state set here stays until one of those steps replaces it.
        applyToView { showLoading(it) }
        interactor.loadLoginState({
            onFlagLoaded(it)
        }, { onFlagLoadFailed(it) })
    }

    private fun toggleEmail() {
        emailEnabled = !emailEnabled
        // On success the checkbox is not redrawn; only the overlay is hidden.
        applyToView { notifyEmailToggled(it) }
    }

    private fun notifyEmailToggled(view: BaseView) {
        view.hideOverlay()
    }

    private fun reportEmailError(error: Throwable) {
        Timber.e(error)
        applyToView { renderEmail(it) }
    }

    private fun renderEmail(view: NewsPermissionView) {
        view.setDirectMarketingChecked(emailEnabled)
    }

    fun refresh() {
        applyToView { refreshView(it) }
    }

    private fun refreshView(view: NewsPermissionView) {
        view.openDirectMarketingPermissionScreen()
    }

    fun updateEmail(enabled: Boolean) {
        if (enabled != emailEnabled) {
            applyToView { showProgress(it) }
            interactor.setNotificationsEnabled(enabled, {
                onEmailUpdated()
            }, {
               onEmailUpdateFailed(it)
            })
        }
    }

    private fun onEmailUpdateFailed(error: Throwable) {
        reportEmailError(error)
    }

    private fun showProgress(view: BaseView) {
        view.showOverlay()
    }

    private fun onEmailUpdated() {
        toggleEmail()
    }

    fun updateSms(enabled: Boolean) {
        // Follows the same pattern as updatePush and updateEmail, for the flag drawn by the
        // combined newsletter and direct marketing checkbox.
        if (enabled != smsEnabled) {
            applyToView { showSmsProgress(it) }
            interactor.setMarketingEnabled(enabled, {
                onSmsUpdated()
            }, {
                onSmsUpdateFailed(it)
            })
        }
    }

    private fun showSmsProgress(view: BaseView) {
        view.showOverlay()
    }

    private fun onSmsUpdated() {
        toggleSms()
    }

    private fun onSmsUpdateFailed(error: Throwable) {
        reportSmsError(error)
    }

    private fun toggleSms() {
        smsEnabled = !smsEnabled
        applyToView { notifySmsToggled(it) }
    }

    private fun notifySmsToggled(view: BaseView) {
        view.hideOverlay()
    }

    private fun reportSmsError(error: Throwable) {
        Timber.e(error)
        applyToView { renderSms(it) }
    }

    private fun renderSms(view: NewsPermissionView) {
        view.setNewsletterAndDirectMarketingChecked(smsEnabled)
    }
}
