/*
 * Answers whether the ONLINE-channel notification is on for a product code. It does this by
 * fetching the device's push token and scanning that token's reminders in
 * ProductNotificationStore.
 */
package app.domain.usecase;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.usecase3.SingleWithParamUseCase;
import io.reactivex.Single;

/**
 * Tells whether the online availability notification is on for the product code.
 */
public class AvailabilityUseCase implements SingleWithParamUseCase<String, Boolean> {

    @NonNull
    private final ProductNotificationStore store;

    @Inject
    public AvailabilityUseCase(@NonNull ProductNotificationStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Single<Boolean> executeWith(@NonNull String productCode) {
        // Reads the same ONLINE channel as StoreAvailabilityUseCase.checkAvailability, so both
        // give the same answer for a product code.
        return store.isSubscribed(ProductNotificationStore.Channel.ONLINE, productCode);
    }
}
