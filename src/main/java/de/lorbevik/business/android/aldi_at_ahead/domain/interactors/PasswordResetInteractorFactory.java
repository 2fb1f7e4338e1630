/*
 * Builds a PasswordResetInteractor from the scheduler provider, the disposable bag and two use
 * cases, in constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import app.scheduler.SchedulerProvider;
import app.usecase.ResetPasswordUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class PasswordResetInteractorFactory {
  public static PasswordResetInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      ResetPasswordUseCase arg2,
      ClearConfigUseCase arg3) {
    // Each call returns a new instance.
    return new PasswordResetInteractor(arg0, arg1, arg2, arg3);
  }
}
