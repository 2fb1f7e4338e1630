/*
 * Builds a RegistrationInteractor from ten dependencies with one static call, passing each
 * argument unchanged to the constructor in the order received.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CreateUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import settings.repository.SettingsRepository;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class RegistrationInteractorFactory implements Provider {
  /**
   * GetFirstLongConfigUseCase, SetLastUpdateTimeUseCase and GetSecondLongConfigUseCase take
   * positions six to eight here, the same relative order that ProductDetailsInteractorFactory and
   * StoreLocatorInteractorFactory use for them.
   */
  public static RegistrationInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      CreateUserUseCase arg2,
      SettingsRepository arg3,
      ClearConfigUseCase arg4,
      LoadConfigUseCase arg5,
      GetFirstLongConfigUseCase arg6,
      SetLastUpdateTimeUseCase arg7,
      GetSecondLongConfigUseCase arg8,
      GetLanguageUseCase arg9) {
    // There are no null checks and no caching, so each call builds a new instance.
    return new RegistrationInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }
}
