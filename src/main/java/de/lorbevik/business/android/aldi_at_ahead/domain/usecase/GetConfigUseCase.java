/*
 * Exposes ConfigRepository.getHybrisHealthy as a use case that takes no parameter and yields a
 * HealthResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse;

import io.reactivex.Single;

import app.repository.ConfigRepository;

import app.usecase3.SingleUseCase;

import javax.inject.Inject;

public class GetConfigUseCase implements SingleUseCase<HealthResponse> {
    @NonNull
    private final ConfigRepository configRepository;

    @Inject
    public GetConfigUseCase(@NonNull ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @NonNull
    @Override
    public Single<HealthResponse> execute() {
        // No mapping, retry or error handling is added, so whatever the repository's Single emits
        // or fails with reaches the caller unchanged.
        return configRepository.getHybrisHealthy();
    }
}
