/*
 * Hands back PreferenceStore's getStateItem Single, typed as a FilterResponse, without changing
 * it; any caching, threading or error handling is whatever that Single already has.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import config.FilterResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import settings.repository.PreferenceStore;

import app.usecase3.SingleUseCase;

public class GetUserConfigUseCase implements SingleUseCase<FilterResponse> {

    @NonNull
    private final PreferenceStore appRepository;

    @Inject
    public GetUserConfigUseCase(@NonNull PreferenceStore appRepository) {
        this.appRepository = appRepository;
    }

    @NonNull
    @Override
    public Single<FilterResponse> execute() {
        return appRepository.getStateItem();
    }
}
