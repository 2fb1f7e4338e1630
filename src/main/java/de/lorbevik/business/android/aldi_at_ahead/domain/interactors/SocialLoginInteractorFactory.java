/*
 * Builds a SocialLoginInteractor from nine dependencies with one static call, forwarding them in
 * constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.auth.LoginUseCase;
import app.auth.SecondaryAuthUseCase;
import app.config2.ClearConfigUseCase;
import app.config2.LoadConfigUseCase;
import app.repository.TokenRepository;
import app.scheduler.SchedulerProvider;
import app.usecase.GetUserDataUseCase;
import settings.repository.SettingsRepository;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class SocialLoginInteractorFactory implements Provider {
  public static SocialLoginInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      LoginUseCase arg2,
      SecondaryAuthUseCase arg3,
      GetUserDataUseCase arg4,
      SettingsRepository arg5,
      ClearConfigUseCase arg6,
      LoadConfigUseCase arg7,
      TokenRepository arg8) {
    // Nothing is validated or cached here: the login use cases, the user data and settings
    // sources, the config use cases and the token repository go through as given, and each call
    // makes a new instance.
    return new SocialLoginInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }
}
