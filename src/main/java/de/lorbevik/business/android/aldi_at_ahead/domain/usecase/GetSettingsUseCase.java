/*
 * Passes through to AccountRepository.getCurrentSubscriptionData, exposing the current
 * subscription data as a use case that takes no parameter.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import app.repository.AccountRepository;

import favourite.store.SubscriptionData;

import app.usecase3.SingleUseCase;

import javax.inject.Inject;

public class GetSettingsUseCase implements SingleUseCase<SubscriptionData> {
    @NonNull
    private final AccountRepository repository;

    @Inject
    public GetSettingsUseCase(@NonNull AccountRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<SubscriptionData> execute() {
        // Emissions and errors of the repository's Single reach the caller unchanged, and nothing
        // is cached here.
        return repository.getCurrentSubscriptionData();
    }
}
