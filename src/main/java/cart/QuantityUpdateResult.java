package cart;

import androidx.annotation.Nullable;

import basket.BasketItemUpdate;

/**
 * The outcome of a cart quantity change: the new quantity, how much was added (negative when the
 * entry was removed), the updated entry (null when the response had none) and a status, 0 when the
 * update went through.
 */
public class QuantityUpdateResult {

    public static final int STATUS_OK = 0;

    private final int quantity;
    private final int quantityAdded;
    @Nullable private final BasketItemUpdate entry;
    private final int status;

    public QuantityUpdateResult(int quantity, int quantityAdded, @Nullable BasketItemUpdate entry) {
        this(quantity, quantityAdded, entry, STATUS_OK);
    }

    public QuantityUpdateResult(int quantity, int quantityAdded, @Nullable BasketItemUpdate entry, int status) {
        this.quantity = quantity;
        this.quantityAdded = quantityAdded;
        this.entry = entry;
        this.status = status;
    }

    public int getQuantity() { return quantity; }

    public int getQuantityAdded() { return quantityAdded; }

    /** Same as {@link #getQuantityAdded()}. */
    public int getAddedQuantity() { return quantityAdded; }

    @Nullable public BasketItemUpdate getEntry() { return entry; }

    /** Same as {@link #getEntry()}. */
    @Nullable public BasketItemUpdate getItem() { return entry; }

    public int getStatus() { return status; }
}
