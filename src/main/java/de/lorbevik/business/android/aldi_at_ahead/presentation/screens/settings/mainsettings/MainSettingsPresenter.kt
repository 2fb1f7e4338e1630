/*
 * Drives the main settings screen. Its navigation methods only pass the matching view call to
 * applyToView, so taps come back to the fragment as navigation. It also decides row visibility:
 * the notification row follows interactor.isReady(), and the news row follows the app
 * configuration result that the interactor delivers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MainSettingsPresenter @Inject constructor(
    view: MainSettingsView,
    interactor: AppStartupInteractor
) : BasePresenter<MainSettingsView, AppStartupInteractor>(view, interactor) {

    fun goToFavouriteStoreSettings() {
        applyToView(MainSettingsView::goToFavouriteStoreSettings)
    }

    fun refreshNotificationRow(forceRefresh: Boolean) {
        applyToView { view: MainSettingsView ->
            view.setNotificationRowVisible(interactor.isReady())
        }
    }

    fun goToNotificationSettings() {
        applyToView(MainSettingsView::goToNotificationSettings)
    }

    fun goToLanguageSelectionScreen() {
        applyToView(MainSettingsView::goToLanguageSelectionScreen)
    }

    fun goToNewsPermissionScreen() {
        applyToView(MainSettingsView::goToNewsPermissionScreen)
    }


    fun loadPermissionStatus() {
        // The first consumer handles a successful Boolean result and the second handles a failure.
        interactor.getAppConfiguration(
            Consumer { isEnable -> onPermissionStatusLoaded(isEnable) },
            Consumer { handleError() },
        )
    }

    private fun onPermissionStatusLoaded(isEnabled: Boolean?) {
        applyToView { view: MainSettingsView ->
            isEnabled?.let { view.setNewsRowVisible(it) }
        }
    }

    // Errors are ignored; the row keeps its current visibility.
    private fun handleError() {}

}
