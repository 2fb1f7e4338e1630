/*
 * Implements ProfileView on top of the inherited callback helpers. setNotificationsEnabled runs
 * UpdateCartUseCase with a boolean, and loadAddress reads a key from PageConfigSource and turns
 * the resulting map into a String with ToggleTextMapper. As in the other interactors here,
 * parameter names do not always match the role their position gives them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;
import app.usecase.UpdateCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;
import page.config.PageConfigSource;
import view.PrivacyListener;
import view.ProfileView;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import ya.TrackingUseCase;

public class TrackingInteractor extends BaseInteractor implements ProfileView {
  @NonNull
  private PageConfigSource store;
  @NonNull
  private final ToggleTextMapper mapper;
  @NonNull
  private TrackingUseCase analytics;
  @NonNull
  private UpdateCartUseCase consent;

  @Inject
  public TrackingInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull DisposableBag disposableBag, @NonNull TrackingUseCase analytics, @NonNull PageConfigSource store, @NonNull UpdateCartUseCase consent, @NonNull ToggleTextMapper mapper) {
    super(schedulerProvider, disposableBag);
    this.analytics = analytics;
    this.store = store;
    this.consent = consent;
    this.mapper = mapper;
  }

  @Override
  public void validateCredentials(@NonNull PrivacyListener password, @NonNull Consumer<Boolean> onError, @NonNull Consumer<Throwable> onSuccess) {

  }


  @Override
  public void setNotificationsEnabled(boolean userName, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
    // The boolean is passed unchanged as the use case parameter. The Action runs on completion
    // and the Throwable consumer gets failures.
    executeParamCompletable(consent, userName, onSuccess, onError);
  }


  @Override
  public void loadAddress(@NonNull String cityState, @NonNull Consumer<String> onError, @NonNull Consumer<Throwable> onSuccess) {
    // The map is wrapped read-only before ToggleTextMapper sees it. By position, the
    // Consumer<String> named onError receives the mapped text and the one named onSuccess receives
    // failures.
    executeParamSingleMapped(store, cityState, onError, onSuccess, values -> mapper.map(java.util.Collections.unmodifiableMap(values)));
  }

}
