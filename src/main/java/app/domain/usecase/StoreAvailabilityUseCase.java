package app.domain.usecase;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.usecase3.SingleWithParamUseCase;
import io.reactivex.Single;

/**
 * Tells whether the in-store availability notification is on for the product code;
 * checkAvailability reads the single switch of products with a combined notification.
 */
public class StoreAvailabilityUseCase implements SingleWithParamUseCase<String, Boolean> {

    @NonNull
    private final ProductNotificationStore store;

    @Inject
    public StoreAvailabilityUseCase(@NonNull ProductNotificationStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Single<Boolean> executeWith(@NonNull String productCode) {
        return store.isSubscribed(ProductNotificationStore.Channel.STORE, productCode);
    }

    /**
     * The combined notification is kept on the online channel, which AddToCartOnlineUseCase
     * writes.
     */
    @NonNull
    public Single<Boolean> checkAvailability(@NonNull String productCode) {
        return store.isSubscribed(ProductNotificationStore.Channel.ONLINE, productCode);
    }
}
