package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AppConfigurationMapper
import screens.ScreenKey
import viewmodels.RegistrationUserNameViewModel
import javax.inject.Inject

/**
 * Performs the business logic for the [RegistrationUserNameView]
 */
class RegistrationUserNamePresenter @Inject constructor(
  view: RegistrationUserNameView,
  interactor: AppStartupInteractor,
  registrationUserNameViewMapper: AppConfigurationMapper,
) : BasePresenter<RegistrationUserNameView, AppStartupInteractor>(view, interactor) {

  /**
   * Set only by initViewModel; isNameValid and bindViewModel read it, so calling either one first
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var registrationUserNameViewModel: RegistrationUserNameViewModel
  private val viewMapper: AppConfigurationMapper = registrationUserNameViewMapper

  fun initViewModel(useBottomSheetDesign: Boolean) {
    // Order matters here. The model is stored before bindViewModel reads it back from the
    // presenter, and compact margins are set before the view receives it.
    viewMapper
      .map(
        analyticsTracker
          .getChildScreen(
                analyticsTracker.getScreen(ScreenKey.REGISTRATION.screenKey),
                ScreenKey.SUBSCRIPTION.screenKey
          )
          .components
      )
      .also { registrationUserNameViewModel = it }
      .apply { setCompactMargins(useBottomSheetDesign) }
      .also { applyToView { v -> bindViewModel(this, v) } }
  }

  fun isNameValid() = registrationUserNameViewModel.usernameComponent.isValid()

  fun onRefresh() {
    // This only asks the view to redraw; the view model is not rebuilt.
    applyToView(::refreshView)
  }

  companion object {
    /**
     * Hands the current view model to the view.
     */
    private fun bindViewModel(presenter: RegistrationUserNamePresenter, v: RegistrationUserNameView) {
      v.setViewModel(presenter.registrationUserNameViewModel)
    }

    private fun refreshView(v: RegistrationUserNameView) {
      v.refresh()
    }
  }
}
