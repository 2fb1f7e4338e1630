package app.domain.usecase;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.usecase3.CompletableWithParamUseCase;
import cartrequest.AddToCartRequest;
import io.reactivex.Completable;

/**
 * Switches a product's online availability notification on or off (also the single switch of
 * products with a combined notification).
 */
public class AddToCartOnlineUseCase implements CompletableWithParamUseCase<AddToCartRequest> {

    @NonNull
    private final ProductNotificationStore store;

    @Inject
    public AddToCartOnlineUseCase(@NonNull ProductNotificationStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull AddToCartRequest parameter) {
        return store.update(ProductNotificationStore.Channel.ONLINE, parameter);
    }
}
