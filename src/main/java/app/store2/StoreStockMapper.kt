/*
 * Converts a Stock entity into a StoreStockModel by decoding the raw status into a
 * StockLevelStatus and filling in defaults for missing fields.
 */
package app.store2

import productentity.Stock
import app.store2.StoreStockModel.StockLevelStatus
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject

class StoreStockMapper @Inject constructor() : EntityMapper<Stock, StoreStockModel>() {
    override fun map(stockEntity: Stock): StoreStockModel {
        // A null status stays null, while an unrecognized code becomes INVALID_STOCK through
        // fromCode.
        val stockLevelStatus: StockLevelStatus? =
            stockEntity.status?.let { StockLevelStatus.fromCode(it) }

        // Without a stock level, on-sale and low-in-stock items count as unlimited
        val defaultStockLevel =
            if ((stockLevelStatus === StockLevelStatus.ON_SALE || stockLevelStatus === StockLevelStatus.LOW_IN_STOCK))
                Int.MAX_VALUE
            else
                0

        // Example: status "A" with a null stock level gives Int.MAX_VALUE, and status "H" with a
        // null level gives 0.
        return StoreStockModel(
            CommonUtils.coalesce(stockEntity.stockLevel, defaultStockLevel),
            CommonUtils.coalesce(stockEntity.releaseDate, ""), CommonUtils.coalesce(stockEntity.message, ""),
            stockLevelStatus
        )
    }
}
