/*
 * Returns ConfigRepository.isHybrisHealthy as this use case's Boolean result. No other state is
 * consulted, and the repository's Single, including any error, passes through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import app.repository.ConfigRepository;

import app.usecase3.SingleUseCase;

import javax.inject.Inject;

public class IsLoggedInUseCase implements SingleUseCase<Boolean> {
    @NonNull
    private final ConfigRepository loginRepository;

    @Inject
    public IsLoggedInUseCase(@NonNull ConfigRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        return loginRepository.isHybrisHealthy();
    }
}
