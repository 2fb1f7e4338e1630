package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AppConfigurationMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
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
    // presenter. The remote navigation config gives the registration feature's subscription
    // screen, whose components the mapper turns into the view model.
    val navigation = DeepLinkResolver.getInstance()
    viewMapper
      .map(
        navigation
          .findLinkByScreen(
                navigation.findMenuItemByName(ScreenKey.REGISTRATION.screenKey),
                ScreenKey.SUBSCRIPTION.screenKey
          )
          .components
      )
      .also { registrationUserNameViewModel = it }
      .also { applyToView { v -> bindViewModel(this, v) } }
  }

  fun isNameValid() = registrationUserNameViewModel.getUsernameComponent().isDisplay

  fun onRefresh() {
    // This only asks the view to redraw; the view model is not rebuilt.
    applyToView(::refreshView)
  }

  companion object {
    /**
     * Hands the current view model to the view.
     */
    private fun bindViewModel(presenter: RegistrationUserNamePresenter, v: RegistrationUserNameView) {
      v.bindViewModel(presenter.registrationUserNameViewModel)
    }

    private fun refreshView(v: RegistrationUserNameView) {
      v.updateValidationErrors()
    }
  }
}
