package app.config2;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;

import app.usecase3.CompletableWithParamUseCase;

import javax.inject.Inject;
import io.reactivex.Completable;

public class SaveStringUseCase implements CompletableWithParamUseCase<String> {

    private final @NonNull AccountRepository repository;

    @Inject
    public SaveStringUseCase(final @NonNull AccountRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull String token) {
        // The given string is stored through setUasToken as is; no validation or trimming happens
        // here. LoadCachedStringUseCase reads it back through getSessionToken.
        return repository.setUasToken(token);
    }
}
