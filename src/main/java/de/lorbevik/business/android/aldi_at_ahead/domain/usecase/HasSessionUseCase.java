/*
 * Reports, wrapped in a Single, whether the wishlist repository is empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import repository.WishlistRepository;

import app.usecase3.SingleUseCase;

import javax.inject.Inject;

public class HasSessionUseCase implements SingleUseCase<Boolean> {
    @NonNull
    private final WishlistRepository repository;

    @Inject
    public HasSessionUseCase(@NonNull WishlistRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        // isWishlistEmpty runs when execute is called, and Single.just keeps that value, so
        // resubscribing replays it; call execute again for a fresh answer.
        return Single.just(repository.isWishlistEmpty());
    }
}
