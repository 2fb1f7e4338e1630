/*
 * Builds a TrackingInteractor through its public constructor, forwarding arguments in constructor
 * order. The PageConfigSource becomes the store read by loadAddress, and the UpdateCartUseCase
 * becomes the one run by setNotificationsEnabled. Each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.scheduler.SchedulerProvider;
import app.usecase.UpdateCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;
import page.config.PageConfigSource;
import disposable.DisposableBag;
import ya.TrackingUseCase;

import javax.inject.Provider;

public final class TrackingInteractorProvider {
  public static TrackingInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      TrackingUseCase analytics, PageConfigSource pageConfigSource, UpdateCartUseCase updateCartUseCase,
      ToggleTextMapper toggleTextMapper) {
    return new TrackingInteractor(schedulerProvider, disposableBag, analytics, pageConfigSource, updateCartUseCase,
        toggleTextMapper);
  }
}
