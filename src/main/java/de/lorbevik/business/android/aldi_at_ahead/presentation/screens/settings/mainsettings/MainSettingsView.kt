package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * The main settings screen: rows for the favourite store, notifications, language and the news
 * permission, each opening its own settings screen; the notification and news rows can be hidden.
 */
interface MainSettingsView : BaseView {

    fun goToFavouriteStoreSettings()

    fun goToNotificationSettings()

    fun goToLanguageSelectionScreen()

    fun goToNewsPermissionScreen()

    fun setNotificationRowVisible(visible: Boolean)

    fun setNewsRowVisible(visible: Boolean)
}
