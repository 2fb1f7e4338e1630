/*
 * Saves the given string through StringRepository and returns the repository's Completable as is,
 * so completion and any error come straight from the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import repository.StringRepository;

import app.usecase3.CompletableWithParamUseCase;

import javax.inject.Inject;

public class SaveStringUseCase implements CompletableWithParamUseCase<String> {
    @NonNull
    private final StringRepository repository;

    @Inject
    public SaveStringUseCase(@NonNull StringRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull String parameter) {
        return repository.save(parameter);
    }
}
