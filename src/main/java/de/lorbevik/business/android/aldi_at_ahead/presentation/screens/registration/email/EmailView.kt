package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * The registration e-mail step as its presenter sees it.
 */
interface EmailView : BaseView {
    /** Hands the confirmed address on to the host. */
    fun forwardEmail(email: String)

    /** Tells the user which social network gave no e-mail address. */
    fun showSocialNetworkLabel(socialNetwork: String)

    /** Puts a restored address back into the field. */
    fun showEmail(emailValue: String)
}
