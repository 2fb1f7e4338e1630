/*
 * Builds an AnalyticsInteractor by passing six dependencies straight to its constructor in the
 * order received, and returns a new instance on every call. Its parameter types match
 * TrackingInteractorProvider's, except that AddCartItemsAndNotifyUseCase takes the place of
 * UpdateCartUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.scheduler.SchedulerProvider;
import app.usecase.AddCartItemsAndNotifyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;
import page.config.PageConfigSource;
import disposable.DisposableBag;
import ya.TrackingUseCase;

import javax.inject.Provider;

public final class AnalyticsInteractorProvider {
  public static AnalyticsInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      TrackingUseCase analytics, PageConfigSource pageConfigSource, AddCartItemsAndNotifyUseCase addCartItemsAndNotifyUseCase,
      ToggleTextMapper toggleTextMapper) {
    return new AnalyticsInteractor(schedulerProvider, disposableBag, analytics, pageConfigSource,
        addCartItemsAndNotifyUseCase, toggleTextMapper);
  }
}
