package app.domain.usecase;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import cartrequest.AddToCartRequest;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The availability notifications the user switched on for products, per channel: ONLINE (the
 * product can be ordered online again; products with one combined switch use this channel) and
 * STORE (the product is in stores). The project has no notification endpoint, so the
 * subscriptions, each with the push token it was made with, are kept for the app's lifetime.
 */
@Singleton
public class ProductNotificationStore {

    public enum Channel {
        ONLINE,
        STORE
    }

    private final Map<Channel, Map<String, String>> subscriptions = new HashMap<>();

    @Inject
    public ProductNotificationStore() {
        for (Channel channel : Channel.values()) {
            subscriptions.put(channel, new HashMap<>());
        }
    }

    /**
     * Switches the channel's notification for the request's product on (with its push token) or
     * off.
     */
    @NonNull
    public Completable update(@NonNull Channel channel, @NonNull AddToCartRequest request) {
        return Completable.fromAction(() -> {
            Map<String, String> tokens = subscriptions.get(channel);
            synchronized (tokens) {
                if (request.isEnabled()) {
                    tokens.put(request.getProductCode(), request.getPushToken());
                } else {
                    tokens.remove(request.getProductCode());
                }
            }
        });
    }

    /**
     * Whether the channel's notification is on for the product.
     */
    @NonNull
    public Single<Boolean> isSubscribed(@NonNull Channel channel, @NonNull String productCode) {
        return Single.fromCallable(() -> {
            Map<String, String> tokens = subscriptions.get(channel);
            synchronized (tokens) {
                return tokens.containsKey(productCode);
            }
        });
    }
}
