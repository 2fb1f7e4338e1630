package cartrequest;

import androidx.annotation.NonNull;

/**
 * A change to a product's availability notification: the product code, whether the notification
 * is switched on, and the device's push token the notification is sent to. ProductDetailsInteractor builds
 * it once the push token has been read.
 */
public class AddToCartRequest {

    @NonNull
    private final String productCode;
    private final boolean enabled;
    @NonNull
    private final String pushToken;

    public AddToCartRequest(@NonNull String productCode, boolean enabled, @NonNull String pushToken) {
        this.productCode = productCode;
        this.enabled = enabled;
        this.pushToken = pushToken;
    }

    @NonNull
    public String getProductCode() {
        return productCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public String getPushToken() {
        return pushToken;
    }
}
