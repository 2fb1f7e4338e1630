package app.config2;

import androidx.annotation.NonNull;

import app.usecase3.CompletableUseCase;

import javax.inject.Inject;

import settings.repository.PreferenceStore;
import io.reactivex.Completable;

/**
 * Use case with no logic of its own: execute hands back whatever the preference store's
 * clearSession (which clears the stored settings and health-check data) returns.
 */
public class ClearCacheUseCase implements CompletableUseCase {

    @NonNull
    private final PreferenceStore repository;

    @Inject
    public ClearCacheUseCase(@NonNull final PreferenceStore repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return repository.clearSession();
    }

}
