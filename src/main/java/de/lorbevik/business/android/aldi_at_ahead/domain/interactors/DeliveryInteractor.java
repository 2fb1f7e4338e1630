package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.scheduler.SchedulerProvider;

import auth.LogoutUseCase;

import disposable.DisposableBag;

import functions.Action2;
import functions.Consumer2;

import javax.inject.Inject;

/**
 * Runs LogoutUseCase as a completable with success, error and finally callbacks.
 */
public class DeliveryInteractor extends BaseInteractor {

    @NonNull
    private final LogoutUseCase deliveryUseCase;

    @Inject
    public DeliveryInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull DisposableBag disposableBag,
                              @NonNull LogoutUseCase deliveryUseCase) {
        super(schedulerProvider, disposableBag);
        this.deliveryUseCase = deliveryUseCase;
    }

    @Override
    public void runWithRetry(@NonNull Action2 onSuccess,
                             @NonNull Consumer2<Throwable> onError, Action2 onFinally) {
        // onFinally is the only callback without @NonNull, and it is passed on exactly as
        // received.
        executeCompletableFinally(deliveryUseCase, onSuccess, onError, onFinally);
    }
}
