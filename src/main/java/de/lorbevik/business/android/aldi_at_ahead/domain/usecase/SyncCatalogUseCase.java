/*
 * Returns a Completable that runs the wishlist clear and, only after it completes, runs the second
 * clearWishlist Completable, so an error in the first skips the second. Both Completables are
 * obtained from the repository when execute is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import javax.inject.Inject;

import repository.WishlistRepository;

import app.usecase3.CompletableUseCase;

public class SyncCatalogUseCase implements CompletableUseCase {

    @NonNull
    private final WishlistRepository catalogRepository;

    @Inject
    public SyncCatalogUseCase(@NonNull WishlistRepository catalogRepository) {
        this.catalogRepository = catalogRepository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return catalogRepository
                .clearWishlist()
                .andThen(catalogRepository
                        .clearWishlist());
    }
}
