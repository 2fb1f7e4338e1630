/*
 * Decides whether the registration password field is shown. It resolves the registration menu
 * item, its password screen and the password action through the inherited analyticsTracker
 * lookups, then passes isDisplay to setPasswordVisible.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import remoteconfig.Screen
import screens.ScreenKey
import javax.inject.Inject

class RegistrationPasswordPresenter @Inject constructor(
        view: PasswordView,
        interactor: AppStartupInteractor
) : BasePresenter<PasswordView, AppStartupInteractor>(view, interactor) {

    fun checkPasswordVisibility() {
        val visibleComponent = analyticsTracker.findActionByKey(passwordScreen, ScreenKey.PASSWORD.screenKey)
        applyToView { v -> v.setPasswordVisible(visibleComponent.isDisplay) }
    }

    /**
     * Recomputed on each read, and checkPasswordVisibility reads it once per call.
     */
    private val passwordScreen: Screen
        get() = analyticsTracker.findLinkByScreen(
            analyticsTracker.findMenuItemByName(ScreenKey.REGISTRATION.screenKey),
            ScreenKey.PASSWORD.screenKey
        )
}
