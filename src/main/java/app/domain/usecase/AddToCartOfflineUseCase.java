/*
 * Use case that writes the STORE-channel notification switch for a product. Inside
 * ProductNotificationStore.update, the request's enabled flag decides whether the reminder is
 * added or removed.
 */
package app.domain.usecase;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.usecase3.CompletableWithParamUseCase;
import cartrequest.AddToCartRequest;
import io.reactivex.Completable;

/**
 * Switches a product's in-store availability notification on or off.
 */
public class AddToCartOfflineUseCase implements CompletableWithParamUseCase<AddToCartRequest> {

    @NonNull
    private final ProductNotificationStore store;

    @Inject
    public AddToCartOfflineUseCase(@NonNull ProductNotificationStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull AddToCartRequest parameter) {
        // The channel is fixed here. The same request sent to AddToCartOnlineUseCase writes an
        // ONLINE reminder instead, so the two switches stay independent.
        return store.update(ProductNotificationStore.Channel.STORE, parameter);
    }
}
