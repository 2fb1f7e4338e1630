/*
 * Translates a store's stock level status into the availability status shown in the UI.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.store2.StoreStockModel
import app.store2.StoreStockModel.StockLevelStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import javax.inject.Inject

class StockStatusViewMapper @Inject constructor() : Mapper<StoreStockModel, AvailabilityStatus>() {
    override fun map(storeStockModel: StoreStockModel): AvailabilityStatus {
        // EMPTY is handled first and maps to EMPTY. ON_SALE, OUT_OF_STOCK and LOW_IN_STOCK map to
        // AVAILABLE, SOLD_OUT and LOW_STOCK. Any other value, including null, reaches
        // INVALID_STOCK, because each comparison puts the constant first.
        return if (storeStockModel.stockLevelStatus != StockLevelStatus.EMPTY) {
            if (StockLevelStatus.ON_SALE == storeStockModel.stockLevelStatus) {
                AvailabilityStatus.AVAILABLE
            } else if (StockLevelStatus.OUT_OF_STOCK == storeStockModel.stockLevelStatus) {
                AvailabilityStatus.SOLD_OUT
            } else if (StockLevelStatus.LOW_IN_STOCK == storeStockModel.stockLevelStatus) {
                AvailabilityStatus.LOW_STOCK
            } else {
                AvailabilityStatus.INVALID_STOCK
            }
        } else {
            AvailabilityStatus.EMPTY
        }
    }
}
