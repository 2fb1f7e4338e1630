package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import app.config2.LoadConfigUseCase;
import app.scheduler.SchedulerProvider;
import app.usecase.GetUserDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginWithFallbackUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RemoveItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncCatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

/**
 * Static factory that builds an EmailLoginInteractor from eleven dependencies in constructor order.
 * Every parameter type is distinct, so a misordering fails to compile.
 */
public final class EmailLoginInteractorFactory {
  public static EmailLoginInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      LoginWithFallbackUseCase arg2,
      GetUserDataUseCase arg3,
      ClearConfigUseCase arg4,
      SyncCatalogUseCase arg5,
      RemoveItemUseCase arg6,
      CartNotEmptyUseCase arg7,
      LoadConfigUseCase arg8,
      FetchMyListUseCase arg9,
      MergeMyListUseCase arg10) {
    // Any change to the EmailLoginInteractor constructor, such as an added use case, must be repeated
    // here in the same position.
    return new EmailLoginInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }
}
