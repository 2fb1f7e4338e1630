package app.config2;

import androidx.annotation.NonNull;

import app.usecase3.CompletableWithParamUseCase;

import javax.inject.Inject;

import settings.repository.PreferenceStore;
import io.reactivex.Completable;

public class SetSavedUseCase implements CompletableWithParamUseCase<Boolean> {

    @NonNull
    private final PreferenceStore repository;

    @Inject
    public SetSavedUseCase(@NonNull final PreferenceStore repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean value) {
        // Writes the flag to option three of the preference store; SetDisplaySearchStoreUseCase writes option
        // four instead.
        return repository.setOptionThree(value);
    }
}
