/*
 * Builds a LockDateInteractor from six dependencies with one static call, forwarding them
 * unchanged and in order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import app.config2.ClearConfigUseCase;
import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;
import lockdate.LockDateRepository;
import lockdate.LockDateUseCase;

import javax.inject.Provider;

public final class LockDateInteractorFactory {
  public static LockDateInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      LockDateUseCase arg2,
      PreferenceStore arg3,
      LockDateRepository arg4,
      ClearConfigUseCase arg5) {
    // A new instance is built on each call, and nothing is cached or null-checked here.
    return new LockDateInteractor(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
