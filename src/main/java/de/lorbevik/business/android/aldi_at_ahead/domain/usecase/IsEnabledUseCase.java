/*
 * Exposes the wishlist repository's isSyncing Single as a Boolean use case without mapping or
 * error handling, so its value and any failure reach the caller unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import repository.WishlistRepository;

import app.usecase3.SingleUseCase;

import javax.inject.Inject;

public class IsEnabledUseCase implements SingleUseCase<Boolean> {
    @NonNull
    private final WishlistRepository repository;

    @Inject
    public IsEnabledUseCase(@NonNull WishlistRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        return repository.isSyncing();
    }
}
