/*
 * Turns a ProductPrice into a DepositPrice. Missing text and number fields are filled with
 * defaults, and the nested deposit information goes through DepositInformationResponseMapper, with
 * EMPTY_DEPOSIT_INFO as the fallback. A null input yields a DepositPrice built entirely from
 * defaults.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.store2.DepositInformation;
import productmodel.DepositPrice;
import productentity.ProductPrice;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

public class DepositInformationMapper extends EntityMapper<ProductPrice, DepositPrice> {

    @NonNull
    private final DepositInformationResponseMapper depositInformationDataMapper;

    @Inject
    public DepositInformationMapper(@NonNull DepositInformationResponseMapper depositInformationDataMapper) {
        this.depositInformationDataMapper = depositInformationDataMapper;
    }

    @NonNull
    @Override
    public DepositPrice map(@NonNull ProductPrice productPrice) {
        // Checks for null despite the @NonNull annotation, because ProductMapper passes a
        // product's price entity straight in. A cart product without price data therefore reaches
        // the fallback below instead of failing.
        if (productPrice != null) {
            // The currency symbol and the unit are passed as they are and may be null. The other
            // text fields get fallbacks such as "" or "Missing priceType", and the numbers fall
            // back to 0.0.
            return new DepositPrice(productPrice.getCurrencySymbol(),
                    CommonUtils.firstNonNull(productPrice.getCurrencyIso(), ""),
                    CommonUtils.firstNonNull(productPrice.getFormattedValue(), "Missing formattedValue"),
                    CommonUtils.firstNonNull(productPrice.getPriceType(), "Missing priceType"),
                    productPrice.getUnit(), CommonUtils.firstNonNull(productPrice.getValue(), 0.0d),
                    CommonUtils.firstNonNull(productPrice.getBasePriceValue(), 0.0d),
                    CommonUtils.firstNonNull(productPrice.getBasePriceFormatted(), ""),
                    CommonUtils.firstNonNull(productPrice.getComparisonDisplayPrice(), ""),
                    CommonUtils.firstNonNull(productPrice.getStrikePriceFormatted(), ""),
                    CommonUtils.firstNonNull(productPrice.getComparisonPriceValue(), 0.0d),
                    CommonUtils.mapOrDefault(depositInformationDataMapper, productPrice.getDepositInformation(), DepositInformation.EMPTY_DEPOSIT_INFO)
            );
        }
        // Uses the same defaults as the branch above, except that the currency symbol and the unit
        // become "".
        return new DepositPrice("",
                "",
                "Missing formattedValue",
                "Missing priceType",
                "",
                0.0d,
                0.0d,
                "",
                "",
                "",
                0.0d,
                DepositInformation.EMPTY_DEPOSIT_INFO
        );
    }
}
