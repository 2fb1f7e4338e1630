/*
 * Parameterised Completable use case that writes a Boolean flag into the preference store through
 * setOptionFour; the value is forwarded as given, and the returned Completable carries the write's
 * completion or failure back to the caller.
 */
package app.config2;

import androidx.annotation.NonNull;

import app.usecase3.CompletableWithParamUseCase;

import javax.inject.Inject;

import settings.repository.PreferenceStore;
import io.reactivex.Completable;

public class SetDisplaySearchStoreUseCase implements CompletableWithParamUseCase<Boolean> {

    private final @NonNull PreferenceStore repository;

    @Inject
    public SetDisplaySearchStoreUseCase(
            final @NonNull PreferenceStore repository
    ) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean value) {
        return repository.setOptionFour(value);
    }
}
