package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import app.repository.StoreRepository;
import app.usecase3.SingleUseCase;
import io.reactivex.Single;
import page.PageParam;

import javax.inject.Inject;

/**
 * Reserves the current cart for checkout; the reserved cart's id is the value the checkout and
 * order page URLs are filled with.
 */
public class GetSettingsUseCase implements SingleUseCase<PageParam> {

    @NonNull
    private final StoreRepository cartRepository;

    @Inject
    public GetSettingsUseCase(@NonNull StoreRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    @NonNull
    @Override
    public Single<PageParam> execute() {
        return cartRepository.getCartItems().map(reservation -> new PageParam(reservation.getCartId()));
    }
}
