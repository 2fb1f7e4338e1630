package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * The settings host: opens its first screen (main settings or the store locator permission
 * screen), handles back and shows or hides the loading overlay.
 */
interface SettingsView : BaseView {

    fun openMainSettings()

    fun openStoreLocatorPermission()

    /** Pops the top settings screen, or closes the host when only the root screen is left. */
    fun handleBack()

    fun showLoading()

    fun hideLoading()
}
