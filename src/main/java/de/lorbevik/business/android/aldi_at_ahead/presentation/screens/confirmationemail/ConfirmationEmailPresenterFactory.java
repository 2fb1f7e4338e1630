/*
 * Builds a ConfirmationEmailPresenter from a view and interactor that are already resolved; it can
 * reach the protected constructor because it is in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import javax.inject.Provider;

public final class ConfirmationEmailPresenterFactory {
  public static ConfirmationEmailPresenter newInstance(ConfirmationEmailView confirmationEmailView,
      AppStartupInteractor interactor) {
    return new ConfirmationEmailPresenter(confirmationEmailView, interactor);
  }
}
