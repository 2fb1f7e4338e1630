/*
 * Hands back PreferenceStore's getHistory Single of the configuration model unchanged. It adds no
 * blocking, caching or error fallback, unlike GetRatingsEnabledUseCase, which blocks on the same
 * source.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import configuration.ConfigurationModel;

import io.reactivex.Single;

import javax.inject.Inject;

import settings.repository.PreferenceStore;

import app.usecase3.SingleUseCase;

public class GetUserConfigStreamUseCase implements SingleUseCase<ConfigurationModel> {

    @NonNull
    private PreferenceStore appRepository;

    @Inject
    public GetUserConfigStreamUseCase(@NonNull PreferenceStore appRepository) {
        this.appRepository = appRepository;
    }

    @NonNull
    @Override
    public Single<ConfigurationModel> execute() {
        return appRepository.getHistory();
    }
}
