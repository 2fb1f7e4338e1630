/*
 * Builds a SettingsInteractor by handing eight dependencies to its public constructor in the same
 * order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.scheduler.SchedulerProvider;
import app.usecase.GetUserDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetSettingsUseCase;
import auth.LogoutUseCase;
import account.SaveSettingsUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class SettingsInteractorFactory {
  public static SettingsInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      GetSettingsUseCase arg2,
      SaveSettingsUseCase arg3,
      GetUserDataUseCase arg4,
      LogoutUseCase arg5,
      GetAppSettingsUseCase arg6,
      GetLanguageUseCase arg7) {
    return new SettingsInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
}
