package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.scheduler.SchedulerProvider;
import app.usecase.ClearCartUseCase;
import auth.LogoutUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

/**
 * Static factory that builds a ChangePasswordInteractor. The cart, config and logout use cases are passed
 * in the order the constructor declares them.
 */
public final class ChangePasswordInteractorFactory {
  public static ChangePasswordInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      ClearCartUseCase arg2,
      LoadConfigUseCase arg3,
      LogoutUseCase arg4) {
    return new ChangePasswordInteractor(arg0, arg1, arg2, arg3, arg4);
  }
}
