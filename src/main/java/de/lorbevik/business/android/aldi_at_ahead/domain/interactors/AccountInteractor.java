/*
 * Serves the ProfileView callback interface by running a PageConfigSource and an
 * AddCartItemsUseCase through helpers inherited from BaseInteractor. The base class is built here
 * from the scheduler provider and the disposable bag. Callers pass plain success and error
 * consumers and never subscribe to anything themselves.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;
import disposable.DisposableBag;
import page.config.PageConfigSource;
import app.scheduler.SchedulerProvider;
import ya.TrackingUseCase;
import app.usecase.AddCartItemsUseCase;
import view.PrivacyListener;
import view.ProfileView;

import javax.inject.Inject;

public class AccountInteractor extends BaseInteractor implements ProfileView {
    @NonNull
    private TrackingUseCase tracker;
    @NonNull
    private PageConfigSource preferences;
    @NonNull
    private AddCartItemsUseCase config;
    @NonNull
    private final ToggleTextMapper analyticsMapper;

    @Inject
    public AccountInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull DisposableBag compositeDisposable, @NonNull TrackingUseCase tracker, @NonNull PageConfigSource preferences, @NonNull AddCartItemsUseCase config, @NonNull ToggleTextMapper analyticsMapper) {
        super(schedulerProvider, compositeDisposable);
        this.tracker = tracker;
        this.preferences = preferences;
        this.config = config;
        this.analyticsMapper = analyticsMapper;
    }

    @Override
    public void validateCredentials(@NonNull PrivacyListener presenter, @NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
        // No-op.
    }

    @Override
    public void setNotificationsEnabled(boolean enabled, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Forwards the flag unchanged as the AddCartItemsUseCase parameter. Success is an Action
        // because this call only signals completion and yields no value.
        executeParamCompletable(this.config, enabled, onSuccess, onError);
    }

    @Override
    public void loadAddress(@NonNull String uid, @NonNull Consumer<String> onSuccess, @NonNull Consumer<Throwable> onError) {
        // The PageConfigSource result for uid arrives as a map. It is wrapped in a read-only view
        // so analyticsMapper cannot change it, and the mapper's String is what reaches onSuccess.
        // Collections.unmodifiableMap throws NullPointerException for a null map.
        executeParamSingleMapped(this.preferences, uid, onSuccess, onError, values -> analyticsMapper.map(java.util.Collections.unmodifiableMap(values)));
    }
}
