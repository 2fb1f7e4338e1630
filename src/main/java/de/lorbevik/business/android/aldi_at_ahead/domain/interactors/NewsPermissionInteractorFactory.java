/*
 * Static factory that forwards eight resolved dependencies, unchanged and in constructor order, to
 * NewsPermissionInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase.AddCartItemsAndNotifyUseCase;
import app.usecase.AddCartItemsUseCase;
import app.usecase.GetAddressUseCase;
import app.usecase.UpdateCartUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import app.config2.LoadConfigUseCase;

import disposable.DisposableBag;

/**
 * Builds a new NewsPermissionInteractor on every call.
 */
public final class NewsPermissionInteractorFactory {

    /**
     * paramUpdatePreferencesUseCase is the AddCartItemsAndNotifyUseCase. As the last argument, it
     * becomes the interactor's addCartItemsAndNotifyUseCase, which setMarketingEnabled uses.
     * Arguments are positional, so a constructor change needs the same change here.
     */
    public static NewsPermissionInteractor create(
            SchedulerProvider paramSchedulerProvider, DisposableBag paramDisposableBag,
            IsAuthenticatedUseCase paramIsAuthenticatedUseCase, GetAddressUseCase paramGetAddressUseCase,
            LoadConfigUseCase paramLoadConfigUseCase, UpdateCartUseCase paramUpdateCartUseCase,
            AddCartItemsUseCase paramAddCartItemsUseCase, AddCartItemsAndNotifyUseCase paramUpdatePreferencesUseCase) {

        return new NewsPermissionInteractor(paramSchedulerProvider, paramDisposableBag,
                paramIsAuthenticatedUseCase, paramGetAddressUseCase, paramLoadConfigUseCase,
                paramUpdateCartUseCase, paramAddCartItemsUseCase, paramUpdatePreferencesUseCase);
    }
}
