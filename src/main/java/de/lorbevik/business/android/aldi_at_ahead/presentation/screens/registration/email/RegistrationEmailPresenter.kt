/*
 * Presenter for the email step. restoreState replays saved values into the view. submitEmail
 * passes each typed value straight back to the view's forwardEmail. emailComponent reads the email
 * field's display setting through DeepLinkResolver.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import remoteconfig.CtaConfig
import remoteconfig.Screen
import screens.ScreenKey
import javax.inject.Inject

class RegistrationEmailPresenter @Inject constructor(
        view: EmailView,
        interactor: AppStartupInteractor
) : BasePresenter<EmailView, AppStartupInteractor>(view, interactor) {

    /**
     * showEmail is skipped for an empty email, and the social label is skipped unless social is
     * true. A fresh non-social start leaves the view untouched.
     */
    fun restoreState(emailValue: String, socialNetwork: String, social: Boolean) {
        applyIfTrue(emailValue.isNotEmpty()) { v -> v.showEmail(emailValue) }
        applyIfTrue(social) { v -> v.showSocialNetworkLabel(socialNetwork) }
    }

    fun submitEmail(email: String) {
        applyToView { v -> v.forwardEmail(email) }
    }

    /**
     * Recomputed on every read. It finds the registration menu item, then its email screen, and
     * emailComponent then looks up the email action on that screen.
     */
    private val emailScreen: Screen
        get() = DeepLinkResolver.getInstance().findLinkByScreen(
            DeepLinkResolver.getInstance().findMenuItemByName(ScreenKey.REGISTRATION.screenKey),
            ScreenKey.EMAIL_SCREEN.screenKey
        )

    val emailComponent: CtaConfig
        get() = DeepLinkResolver.getInstance().findActionByKey(emailScreen, ScreenKey.EMAIL.screenKey)
}
