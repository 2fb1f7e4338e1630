/*
 * Answers ApiRequester key lookups from PageConfigSource through the inherited mapped single
 * helper. By position, the Function named onSuccess is the mapper, the Consumer<T> named onError
 * receives the mapped value, and zoom receives failures.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;
import page.config.PageConfigSource;
import view.ApiRequester;
import disposable.DisposableBag;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ParamRequestInteractor extends BaseInteractor implements ApiRequester {
  @NonNull
  private PageConfigSource store;

  @Inject
  ParamRequestInteractor(@NonNull SchedulerProvider schedulerProvider,
      @NonNull DisposableBag disposableBag,
      @NonNull PageConfigSource store) {
    super(schedulerProvider, disposableBag);
    this.store = store;
  }

  @Override
  public <T> void request(@NonNull String mapXy, @NonNull Function<Map<String, String>, T> onSuccess, @NonNull Consumer<T> onError, @NonNull Consumer<Throwable> zoom) {
    // The map is wrapped read-only before mapping, so a mapper that tries to change it gets
    // UnsupportedOperationException.
    executeParamSingleMapped(store, mapXy, onError, zoom, values -> onSuccess.apply(java.util.Collections.unmodifiableMap(values)));
  }
}
