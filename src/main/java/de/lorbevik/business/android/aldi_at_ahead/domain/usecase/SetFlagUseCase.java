/*
 * Forwards the accepted flag to ConsentRepository.setEntryScreenDone and returns that Completable
 * unchanged; nothing here adds threading or error handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.repository.ConsentRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

import app.usecase3.CompletableWithParamUseCase;

public class SetFlagUseCase implements CompletableWithParamUseCase<Boolean> {

    @NonNull
    private ConsentRepository flagRepository;

    @Inject
    public SetFlagUseCase(@NonNull ConsentRepository flagRepository) {
        this.flagRepository = flagRepository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean accepted) {
        return flagRepository.setEntryScreenDone(accepted);
    }
}
