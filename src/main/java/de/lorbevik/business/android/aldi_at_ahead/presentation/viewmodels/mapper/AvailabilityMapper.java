package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.store2.ProductStock;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;

import javax.inject.Inject;

/**
 * Turns a stock record's status into the availability that is shown: ON_SALE becomes AVAILABLE,
 * OUT_OF_STOCK becomes SOLD_OUT and LOW_IN_STOCK becomes LOW_STOCK.
 */
public class AvailabilityMapper extends Mapper<ProductStock, AvailabilityStatus> {

    @Override
    @NonNull
    public AvailabilityStatus map(@NonNull ProductStock data) {

        // equals is called on the constant, so a null status does not throw and falls through to
        // the last branch.
        if (ProductStock.StockStatus.ON_SALE.equals(data.getStatus())) {
            return AvailabilityStatus.AVAILABLE;
        } else if (ProductStock.StockStatus.OUT_OF_STOCK.equals(data.getStatus())) {
            return AvailabilityStatus.SOLD_OUT;
        } else if (ProductStock.StockStatus.LOW_IN_STOCK.equals(data.getStatus())) {
            return AvailabilityStatus.LOW_STOCK;
        } else {
            // Any other status, and a null one, is shown as SOLD_OUT.
            return AvailabilityStatus.SOLD_OUT;
        }
    }

    @Inject
    public AvailabilityMapper() {
        // Required empty public constructor
    }
}
