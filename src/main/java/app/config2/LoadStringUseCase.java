/*
 * Same shape as LoadCachedStringUseCase, but execute forwards to the account repository's
 * getUserToken instead of getSessionToken; the Single is passed through unchanged, with no
 * fallback or transformation here.
 */
package app.config2;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class LoadStringUseCase implements SingleUseCase<String> {

    private final @NonNull AccountRepository repository;

    @Inject
    public LoadStringUseCase(
            final @NonNull AccountRepository repository
    ) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<String> execute() {
        return repository.getUserToken();
    }
}
