/*
 * Builds a ParamRequestInteractor through its package-private constructor, and the
 * PageConfigSource becomes the store that request reads from. A new instance is returned per call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.scheduler.SchedulerProvider;
import page.config.PageConfigSource;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class ParamRequestInteractorProvider {
  public static ParamRequestInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      PageConfigSource pageConfigSource) {
    return new ParamRequestInteractor(schedulerProvider, disposableBag, pageConfigSource);
  }
}
