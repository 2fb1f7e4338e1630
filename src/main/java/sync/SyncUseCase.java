/*
 * Cart sync use case: execute returns the injected repository's syncCart Completable unchanged,
 * adding no scheduling or error handling of its own.
 */
package sync;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import app.repository.SyncRepository;

import app.usecase3.CompletableUseCase;

import javax.inject.Inject;

public class SyncUseCase implements CompletableUseCase {

    private final SyncRepository repository;

    @Inject
    public SyncUseCase(@NonNull SyncRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return repository.syncCart();
    }
}
