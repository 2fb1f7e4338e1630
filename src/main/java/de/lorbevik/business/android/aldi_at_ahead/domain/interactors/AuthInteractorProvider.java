/*
 * Builds an AuthInteractor through its package-private constructor, which this class can reach
 * because it is in the same package. Arguments go in constructor order, and each call returns a
 * new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.scheduler.SchedulerProvider;
import app.usecase.SendRequestUseCase;
import auth.LogoutUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class AuthInteractorProvider {
  public static AuthInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      SendRequestUseCase sendRequestUseCase, LogoutUseCase logoutUseCase) {
    return new AuthInteractor(schedulerProvider, disposableBag, sendRequestUseCase, logoutUseCase);
  }
}
