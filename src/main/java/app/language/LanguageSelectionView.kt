/*
 * Callbacks through which the presenter drives the language list screen. They cover showing and
 * refreshing the list with a preselected language, confirming or retrying the chosen language, and
 * leaving for the main screen.
 */
package app.language

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import viewmodels.MultiLanguageListViewModel

/**
 * The language list screen, told by LanguageSelectionPresenter what to show.
 */
interface LanguageSelectionView : BaseView {

    fun onLanguagesLoaded(multiLanguageListViewModels: MutableList<MultiLanguageListViewModel>)

    /**
     * Unlike onLanguagesLoaded, this also passes the value to preselect, which Kotlin types as
     * non-null.
     */
    fun showLanguages(languageViewModels: MutableList<MultiLanguageListViewModel>, preSelectedValue: String)

    fun updateLanguages(updatedList: MutableList<MultiLanguageListViewModel>)

    fun showSelectedLanguage(multiLanguageListModel: MultiLanguageListViewModel)

    fun checkAppVersion()

    fun onLanguageConfirmed()

    fun onLanguageApplyRetry()

    fun navigateToMain()
}
