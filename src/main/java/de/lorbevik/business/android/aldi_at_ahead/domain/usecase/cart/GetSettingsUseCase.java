package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import app.repository.StoreRepository;
import app.usecase3.SingleUseCase;
import io.reactivex.Single;
import page.PageParam;

import javax.inject.Inject;

/**
 * The id of the current cart as the value the checkout and order page URLs are filled with.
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
        return cartRepository.getCart().map(cart -> new PageParam(cart.getCode()));
    }
}
