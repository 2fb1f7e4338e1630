/*
 * Converts a DepositInformationResponse into a DepositInformation holding label, formatted value,
 * description and info text. PriceMapper uses it for the deposit attached to a price.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import product.DepositInformationResponse;

import app.store2.DepositInformation;

import javax.inject.Inject;

public class DepositInformationResponseMapper extends BaseMapper<DepositInformationResponse, DepositInformation> {

    @Inject
    public DepositInformationResponseMapper() {
    }

    @NonNull
    @Override
    public DepositInformation map(@NonNull DepositInformationResponse source) {
        // Each of the four fields defaults to an empty string when the response leaves it null.
        return new DepositInformation(firstNonNull(source.getLabel(), ""),
                firstNonNull(source.getFormattedValue(), ""),
                firstNonNull(source.getDescription(), ""),
                firstNonNull(source.getInfoText(), ""));
    }
}
