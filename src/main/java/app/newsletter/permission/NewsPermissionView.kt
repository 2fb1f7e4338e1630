package app.newsletter.permission

import app.config.CustomerInfo
import app.screens.mvp.StoreStateView

/**
 * The newsletter permission screen: three opt-in toggles (newsletter, direct marketing and both
 * together), the child screens that explain each one, and the subscription tracking.
 */
interface NewsPermissionView : StoreStateView {

    /** Shows each section the configuration enables, checked as the user is subscribed. */
    fun updateToggles(
        isUserSubscribedToNewsletter: Boolean,
        isUserSubscribedToDirectMarketing: Boolean,
        isUserSubscribedToNewsletterAndDirectMarketing: Boolean,
        countrySpecificConfiguration: CustomerInfo?
    )

    fun openNewsletterPermissionScreen()

    fun openDirectMarketingPermissionScreen()

    fun openNewsletterAndDirectMarketingPermissionScreen()

    /** Puts a toggle back to the stored state after a failed update and reports the error. */
    fun setNewsletterChecked(isChecked: Boolean)

    fun setDirectMarketingChecked(isChecked: Boolean)

    fun setNewsletterAndDirectMarketingChecked(isChecked: Boolean)

    /** Reports that the newsletter was unsubscribed. */
    fun onScreenTracked()

    /** Reports that the newsletter was subscribed. */
    fun onScreenHidden()

    /** The error state with a retry button. */
    fun showErrorAlert()

    fun showLoadFailure()

    fun onReloadRequested()
}
