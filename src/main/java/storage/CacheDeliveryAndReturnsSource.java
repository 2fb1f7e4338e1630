package storage;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import delivery.DeliveryAndReturnsResponse;

import io.reactivex.Single;

import java.util.NoSuchElementException;

/**
 * The delivery-and-returns content kept in memory for the life of the process. A read before
 * anything was saved fails, so the caller falls back to the next source.
 */
public class CacheDeliveryAndReturnsSource implements DeliveryAndReturnsDataSource {

    @Nullable
    private volatile DeliveryAndReturnsResponse cached;

    /** The user id is not part of the cache key: the one saved copy is returned. */
    @Override
    public Single<DeliveryAndReturnsResponse> getDeliveryAndReturns(@Nullable String userId) {
        return Single.defer(() -> {
            DeliveryAndReturnsResponse response = cached;
            return response != null ? Single.just(response)
                    : Single.error(new NoSuchElementException("No delivery and returns content cached"));
        });
    }

    @Override
    public void save(DeliveryAndReturnsResponse response) {
        cached = response;
    }
}
