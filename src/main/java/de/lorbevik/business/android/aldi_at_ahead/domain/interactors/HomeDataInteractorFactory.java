/*
 * Builds a HomeDataInteractor from nine dependencies with one static call, passing them unchanged
 * to its constructor with no null checks or caching, so each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetZenneTixConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import page.config.CheckThemeConfigEnabledUseCase;
import page.config.PageConfigSource;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class HomeDataInteractorFactory {
  /**
   * As in every factory in this package, the scheduler provider and the disposable bag come first,
   * and the use cases and the page config source follow in constructor order.
   */
  public static HomeDataInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      GetZenneTixConfigUseCase arg2,
      IsAuthenticatedUseCase arg3,
      PageConfigSource arg4,
      CheckThemeConfigEnabledUseCase arg5,
      GetCategoryUseCase arg6,
      LoadConfigUseCase arg7,
      GetLanguageUseCase arg8) {
    return new HomeDataInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }
}
