package app.store2;

import androidx.annotation.NonNull;

/** Stock of a product: level, availability label, message and status. */
public class ProductStock {

    /** Stock status as the backend sends it in stockLevelStatus. */
    public enum StockStatus {
        ON_SALE("inStock"),
        LOW_IN_STOCK("lowStock"),
        OUT_OF_STOCK("outOfStock"),
        UNKNOWN("");

        private final String code;

        StockStatus(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /** The status whose code matches, ignoring case; UNKNOWN for null or an unknown code. */
        @NonNull
        public static StockStatus fromCode(String code) {
            if (code != null) {
                for (StockStatus status : values()) {
                    if (status != UNKNOWN && status.code.equalsIgnoreCase(code)) {
                        return status;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    public static final ProductStock EMPTY = new ProductStock(0, "", "", StockStatus.UNKNOWN);
    public static final ProductStock EMPTY_STOCK = EMPTY;

    private final int stockLevel;
    @NonNull private final String availabilityLabel;
    @NonNull private final String message;
    @NonNull private final StockStatus status;

    public ProductStock(int stockLevel, @NonNull String availabilityLabel, @NonNull String message,
                        @NonNull StockStatus status) {
        this.stockLevel = stockLevel;
        this.availabilityLabel = availabilityLabel;
        this.message = message;
        this.status = status;
    }

    public int getStockLevel() {
        return stockLevel;
    }

    /** Same as the stock level: the quantity that can be ordered. */
    public int getQuantity() {
        return stockLevel;
    }

    @NonNull
    public String getAvailabilityLabel() {
        return availabilityLabel;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getStockLevelMessage() {
        return message;
    }

    @NonNull
    public StockStatus getStatus() {
        return status;
    }

    @NonNull
    public StockStatus getStockStatus() {
        return status;
    }
}
