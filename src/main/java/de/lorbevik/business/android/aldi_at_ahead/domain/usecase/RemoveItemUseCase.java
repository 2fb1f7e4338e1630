/*
 * Asks StoreRepository to remove the product with the given parameter. If that Completable fails,
 * the failure is dropped and a second removeProduct call with an empty string takes its place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

import app.repository.StoreRepository;

import app.usecase3.CompletableWithParamUseCase;

public class RemoveItemUseCase implements CompletableWithParamUseCase<String> {
    @NonNull
    private final StoreRepository store;

    @Inject
    public RemoveItemUseCase(@NonNull StoreRepository store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull String parameter) {
        return store.removeProduct(parameter)
            .onErrorResumeNext(e -> emptyOnError(e));
    }

    /**
     * The error is ignored, and a failure of this second call reaches the caller.
     */
    private CompletableSource emptyOnError(Throwable error) throws Exception {
        return store.removeProduct("");
    }
}
