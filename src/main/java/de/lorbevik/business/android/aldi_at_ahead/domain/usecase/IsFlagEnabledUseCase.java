package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.repository.SessionRepository;

import io.reactivex.Single;

import javax.inject.Inject;

import app.usecase3.SingleUseCase;

/**
 * Marks the walkthrough as shown and passes the repository's Single (true once saved) through
 * without a fallback.
 */
public class IsFlagEnabledUseCase implements SingleUseCase<Boolean> {

    @NonNull
    private SessionRepository flagRepository;

    @Inject
    public IsFlagEnabledUseCase(@NonNull SessionRepository flagRepository) {
        this.flagRepository = flagRepository;
    }

    @Override
    public Single<Boolean> execute() {
        return flagRepository.setWalkthroughShown();
    }
}
