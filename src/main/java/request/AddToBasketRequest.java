package request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A change of a product's quantity in the basket: the product, the quantity (or step), whether it
 * is an increment, and for products with services the chosen service codes, whether the product is
 * age-restricted, the basket entry it changes and whether the quantity was typed in by hand.
 */
public class AddToBasketRequest {

    @NonNull
    private final String productCode;
    private final int quantity;
    private final boolean increment;
    @NonNull
    private final List<String> compositionCodes;
    private final boolean restricted;
    @Nullable
    private final String entryId;
    private final boolean manualEntry;

    public AddToBasketRequest(@NonNull String productCode, int quantity, boolean increment) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.increment = increment;
        this.compositionCodes = Collections.emptyList();
        this.restricted = false;
        this.entryId = null;
        this.manualEntry = false;
    }

    public AddToBasketRequest(@NonNull String productCode, int quantity, @NonNull List<String> compositionCodes,
                              boolean restricted, @Nullable String entryId, boolean manualEntry) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.increment = true;
        this.compositionCodes = compositionCodes;
        this.restricted = restricted;
        this.entryId = entryId;
        this.manualEntry = manualEntry;
    }

    @NonNull
    public String getProductCode() {
        return productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isIncrement() {
        return increment;
    }

    @NonNull
    public List<String> getCompositionCodes() {
        return compositionCodes;
    }

    public boolean isRestricted() {
        return restricted;
    }

    @Nullable
    public String getEntryId() {
        return entryId;
    }

    public boolean isManualEntry() {
        return manualEntry;
    }
}
