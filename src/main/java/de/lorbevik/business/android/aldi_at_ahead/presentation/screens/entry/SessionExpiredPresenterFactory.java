/*
 * Builds a SessionExpiredPresenter from its view and interactor. It sits in the same package
 * because that constructor is package-private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryInteractor;

import javax.inject.Provider;

public final class SessionExpiredPresenterFactory {
  public static SessionExpiredPresenter newInstance(SessionExpiredView view,
      DeliveryInteractor interactor) {
    return new SessionExpiredPresenter(view, interactor);
  }
}
