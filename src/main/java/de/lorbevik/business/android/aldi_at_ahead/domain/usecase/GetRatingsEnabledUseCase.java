/*
 * Returns the stored configuration's getShowInAppReview value. The configuration is read with
 * blockingGet when execute runs, which blocks the calling thread, and the returned Single only
 * replays that value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import configuration.ConfigurationModel;

import io.reactivex.Single;

import javax.inject.Inject;

import settings.repository.PreferenceStore;

import app.usecase3.SingleUseCase;

public class GetRatingsEnabledUseCase implements SingleUseCase<Boolean> {

    @NonNull
    PreferenceStore appRepository;

    @Inject
    public GetRatingsEnabledUseCase(@NonNull PreferenceStore appRepository) {
        this.appRepository = appRepository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        ConfigurationModel configurationModel = appRepository.getHistory().blockingGet();
        return Single.just(configurationModel.getShowInAppReview());
    }
}
