/*
 * Holds a product's stock level, release date, message and decoded status, with a nested enum that
 * maps raw status codes to statuses.
 */
package app.store2

data class StoreStockModel(
    val stockLevel: Int,
    val releaseDate: String?,
    val stockLevelMessage: String?,
    val stockLevelStatus: StockLevelStatus?
) {
    enum class StockLevelStatus(private val code: String) {
        ON_SALE("A"), OUT_OF_STOCK("H"), LOW_IN_STOCK("B"), EMPTY(""),
        INVALID_STOCK("Invalid");

        companion object {
            /**
             * Scans values() in order: "" maps to EMPTY, and a code that matches no entry, such as
             * "Z", returns INVALID_STOCK rather than throwing.
             */
            fun fromCode(code: String): StockLevelStatus {
                for (stockLevelStatus in values()) {
                    if (stockLevelStatus.code == code) {
                        return stockLevelStatus
                    }
                }
                return INVALID_STOCK
            }
        }
    }

    companion object {
        /**
         * Shared default with zero stock, a null date and a null status.
         */
        val EMPTY = StoreStockModel(0, null, "", null)
    }
}
