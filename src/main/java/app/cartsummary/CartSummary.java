package app.cartsummary;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.store2.Country;

/** A short view of the cart: its code, how many units it holds and its total price. */
public class CartSummary {

    @NonNull private final String code;
    private final int totalUnitCount;
    @Nullable private final Country totalPrice;

    public CartSummary(@NonNull String code, int totalUnitCount, @Nullable Country totalPrice) {
        this.code = code;
        this.totalUnitCount = totalUnitCount;
        this.totalPrice = totalPrice;
    }

    @NonNull public String getCode() { return code; }
    public int getTotalUnitCount() { return totalUnitCount; }
    @Nullable public Country getTotalPrice() { return totalPrice; }
}
