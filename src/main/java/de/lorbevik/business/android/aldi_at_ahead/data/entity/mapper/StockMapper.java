/*
 * Maps a stock entity to ProductStock, turning the status code into a StockStatus and deriving a
 * stock level from that status when the response has none. A null stock gives level 0, empty texts
 * and UNKNOWN.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.store2.ProductStock;
import productentity.Stock;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

public class StockMapper extends EntityMapper<Stock, ProductStock> {

    @NonNull
    @Override
    public ProductStock map(@NonNull Stock stock) {
        // Checks for null despite the @NonNull annotation, because ProductMapper passes a
        // product's stock in without checking it.
        if (stock == null) {
            return new ProductStock(0, "", "", ProductStock.StockStatus.UNKNOWN);
        }
        ProductStock.StockStatus stockStatus = ProductStock.StockStatus.fromCode(stock.getStatus());

        // Fallback stock level used when the response carries none
        int stockLevel = stockStatus == ProductStock.StockStatus.ON_SALE ||
                         stockStatus == ProductStock.StockStatus.LOW_IN_STOCK ?
                Integer.MAX_VALUE : 0;

        // A stock level sent in the response takes priority. Without one, ON_SALE or LOW_IN_STOCK
        // gives Integer.MAX_VALUE and any other status gives 0.
        return new ProductStock(
                CommonUtils.firstNonNull(stock.getStockLevel(), stockLevel),
                CommonUtils.firstNonNull(stock.getAvailabilityLabel(), ""),
                CommonUtils.firstNonNull(stock.getMessage(), ""),
                stockStatus
        );
    }

    @Inject
    public StockMapper() {
    }
}
