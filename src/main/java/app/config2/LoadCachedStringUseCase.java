/*
 * Use case with no logic of its own: each execute call returns the account repository's
 * getSessionToken Single unchanged, so threading, caching and error handling are left to the
 * repository and the caller.
 */
package app.config2;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class LoadCachedStringUseCase implements SingleUseCase<String> {

    private final @NonNull AccountRepository repository;

    @Inject
    public LoadCachedStringUseCase(
            final @NonNull AccountRepository repository
    ) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<String> execute() {
        return repository.getSessionToken();
    }
}
