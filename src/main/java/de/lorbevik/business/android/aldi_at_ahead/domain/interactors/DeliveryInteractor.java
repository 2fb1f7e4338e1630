/*
 * Runs the logout use case through BaseInteractor and reports through the caller's success Action,
 * error Consumer and a final Action.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.scheduler.SchedulerProvider;

import auth.LogoutUseCase;

import disposable.DisposableBag;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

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
    public void runWithRetry(@NonNull Action onSuccess,
                             @NonNull Consumer<Throwable> onError, Action onFinally) {
        executeCompletableFinally(deliveryUseCase, onSuccess, onError, onFinally);
    }
}
