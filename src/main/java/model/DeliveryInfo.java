package model;

import androidx.annotation.NonNull;

/** Delivery and returns text of a product: the delivery time, the sale period (from, to) and the description. */
public class DeliveryInfo {

    @NonNull private final String deliveryTime;
    @NonNull private final String saleFrom;
    @NonNull private final String saleTo;
    @NonNull private final String description;

    public DeliveryInfo(@NonNull String deliveryTime, @NonNull String saleFrom, @NonNull String saleTo,
                        @NonNull String description) {
        this.deliveryTime = deliveryTime;
        this.saleFrom = saleFrom;
        this.saleTo = saleTo;
        this.description = description;
    }

    @NonNull public String getDeliveryTime() { return deliveryTime; }
    @NonNull public String getSaleFrom() { return saleFrom; }
    @NonNull public String getSaleTo() { return saleTo; }
    @NonNull public String getDescription() { return description; }
}
