/*
 * Static factory that builds a new DeliveryInteractor from a scheduler provider, a disposable bag
 * and a logout use case, passed unchanged in constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import auth.LogoutUseCase;

import disposable.DisposableBag;

public final class DeliveryInteractorFactory {

    public static DeliveryInteractor create(SchedulerProvider paramSchedulerProvider, DisposableBag paramDisposableBag, LogoutUseCase paramLogoutUseCase) {
        return new DeliveryInteractor(paramSchedulerProvider, paramDisposableBag, paramLogoutUseCase);
    }
}
