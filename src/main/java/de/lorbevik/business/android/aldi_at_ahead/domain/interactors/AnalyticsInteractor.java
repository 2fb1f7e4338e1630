/*
 * Implements ProfileView on top of BaseInteractor by passing each request to one injected use case
 * through the inherited execute helpers, then answering through the caller's callbacks.
 * setNotificationsEnabled writes a flag through AddCartItemsAndNotifyUseCase. loadAddress reads a
 * map from PageConfigSource and turns it into a String with ToggleTextMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase.AddCartItemsAndNotifyUseCase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import javax.inject.Inject;

import view.PrivacyListener;
import view.ProfileView;

import app.scheduler.SchedulerProvider;

import page.config.PageConfigSource;

import disposable.DisposableBag;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ya.TrackingUseCase;

public class AnalyticsInteractor extends BaseInteractor implements ProfileView {

    @NonNull
    private TrackingUseCase trackingUseCase;

    @NonNull
    private PageConfigSource settingsRepository;

    @NonNull
    private AddCartItemsAndNotifyUseCase preferencesUseCase;

    @NonNull
    private final ToggleTextMapper analyticsMapper;

    @Inject
    public AnalyticsInteractor(@NonNull SchedulerProvider schedulerProvider,
                               @NonNull DisposableBag disposableBag,
                               @NonNull TrackingUseCase trackingUseCase,
                               @NonNull PageConfigSource settingsRepository,
                               @NonNull AddCartItemsAndNotifyUseCase preferencesUseCase,
                               @NonNull ToggleTextMapper toggleTextMapper) {
        super(schedulerProvider, disposableBag);
        this.trackingUseCase = trackingUseCase;
        this.settingsRepository = settingsRepository;
        this.preferencesUseCase = preferencesUseCase;
        this.analyticsMapper = toggleTextMapper;
    }

    /**
     * Neither callback is ever invoked, so a caller receives no success or error signal from this
     * method.
     */
    @Override
    public void validateCredentials(
            @NonNull final PrivacyListener params, @NonNull final Consumer<Boolean> onSuccess,
            @NonNull final Consumer<Throwable> onError) {
        // Intentionally left empty.
    }

    @Override
    public void setNotificationsEnabled(final boolean enabled, @NonNull final Action onSuccess,
                                        @NonNull final Consumer<Throwable> onError) {
        // Uses the same use case type as NewsPermissionInteractor.setMarketingEnabled. The flag is
        // autoboxed to Boolean.
        executeParamCompletable(preferencesUseCase, enabled, onSuccess, onError);
    }

    @Override
    public void loadAddress(
            @NonNull final String params,
            @NonNull final Consumer<String> onSuccess,
            @NonNull final Consumer<Throwable> onError) {
        // The use case result is wrapped in an unmodifiable view before mapping, so the mapper can
        // read the map but not change it, and a write attempt throws
        // UnsupportedOperationException. A null map makes Collections.unmodifiableMap throw
        // NullPointerException inside the mapping step.
        executeParamSingleMapped(settingsRepository, params, onSuccess, onError, values -> analyticsMapper.map(java.util.Collections.unmodifiableMap(values)));
    }

}
