/*
 * Reads the cart from StoreRepository and lets it through only when its item list is non-empty. An
 * empty cart leaves the filtered Maybe empty, and toSingle then fails the Single with
 * NoSuchElementException instead of emitting.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import cart.CartModel;

import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.StoreRepository;

import app.usecase3.SingleUseCase;

public class CartNotEmptyUseCase implements SingleUseCase<CartModel> {
    @NonNull
    private final StoreRepository cartRepository;

    @Inject
    public CartNotEmptyUseCase(@NonNull StoreRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    @NonNull
    @Override
    public Single<CartModel> execute() {
        return cartRepository.getCart()
            .filter(cart -> CartNotEmptyUseCase.hasItems(cart))
            .toSingle();
    }

    private static boolean hasItems(CartModel cart) throws Exception {
        return !cart.getItems().isEmpty();
    }
}
