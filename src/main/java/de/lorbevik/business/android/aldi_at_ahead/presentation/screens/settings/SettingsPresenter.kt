/*
 * Turns SettingsActivity events into calls back on the SettingsView: handleRedirect passes the
 * redirect flag to applyBranch together with the store-locator and main-settings openers, and
 * onBack reaches view.handleBack through applyToView. The private helpers only adapt these view
 * calls to function references.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    view: SettingsView,
    interactor: AppStartupInteractor,
) : BasePresenter<SettingsView, AppStartupInteractor>(view, interactor) {
    fun onBack() {
        applyToView { view ->
            goBack(view)
        }
    }

    fun handleRedirect(redirectToStore: Boolean) {
        applyBranch(redirectToStore, ::openStoreLocatorPermission, ::openMainSettings)
    }

    private fun openMainSettings(view: SettingsView) {
        view.openMainSettings()
    }

    private fun goBack(view: SettingsView) {
        view.handleBack()
    }

    private fun openStoreLocatorPermission(view: SettingsView) {
        view.openStoreLocatorPermission()
    }
}
