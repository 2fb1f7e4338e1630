package app.items;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DeliveryOption;

/**
 * A locally kept basket line: the product id, how it is fulfilled and the quantity as entered.
 */
public class StoreItem {

    @NonNull private final String id;
    @NonNull private final DeliveryOption deliveryOption;
    @NonNull private final String quantity;

    public StoreItem(@NonNull String id, @NonNull DeliveryOption deliveryOption, @NonNull String quantity) {
        this.id = id;
        this.deliveryOption = deliveryOption;
        this.quantity = quantity;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public DeliveryOption getDeliveryOption() {
        return deliveryOption;
    }

    @NonNull
    public String getQuantity() {
        return quantity;
    }
}
