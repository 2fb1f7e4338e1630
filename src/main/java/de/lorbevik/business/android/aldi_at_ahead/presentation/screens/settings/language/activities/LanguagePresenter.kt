/*
 * Relays LanguageActivity's lifecycle and back events to the LanguageView through applyToView:
 * onViewCreated leads to showLanguageSelection and onBack leads to handleBack. The methods here
 * make no use of the injected interactor; both paths only call the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class LanguagePresenter @Inject constructor(
    view: LanguageView,
    interactor: AppStartupInteractor,
) : BasePresenter<LanguageView, AppStartupInteractor>(view, interactor) {
    fun onViewCreated() {
        applyToView { view ->
            openLanguageSelection(view)
        }
    }

    fun onBack() {
        applyToView { view ->
            navigateBack(view)
        }
    }

    private fun navigateBack(view: LanguageView) {
        view.handleBack()
    }

    private fun openLanguageSelection(view: LanguageView) {
        view.showLanguageSelection()
    }
}
