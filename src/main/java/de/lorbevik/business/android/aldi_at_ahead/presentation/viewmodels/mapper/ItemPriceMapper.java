/*
 * Turns one price record into a product price spec. It picks a single was-price and its type,
 * builds a unit price label, and flags "from" prices.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import android.content.Context;

import androidx.annotation.NonNull;

import app.store2.Country;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.WasPriceType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSpec;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import java.util.Locale;

import javax.inject.Inject;

public class ItemPriceMapper extends Mapper<Country, ProductSpec> {

    @NonNull
    Context context;

    @Inject
    public ItemPriceMapper(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ProductSpec map(@NonNull Country priceData) {
        // Lists are tried in a fixed order: last 30 days, campaign, UVP, then old. Only the first
        // entry of the chosen list is used, and it must be non-null. Example: an empty
        // last-30-days list and a campaign list ["9.99"] give wasPrice "9.99" with
        // WAS_PRICE_CAMPAIGN. With every list empty, wasPrice is null and the type is UNKNOWN.
        final WasPriceType wasPriceType;
        String wasPrice;
        // The first non-empty was-price list decides the shown was-price and its type
        if (CollectionUtils.isNotEmpty(priceData.getLast30DaysWasPrices())) {
            wasPrice = priceData.getLast30DaysWasPrices().get(0);
            wasPriceType = WasPriceType.WAS_PRICE_LAST_30_DAYS;
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
        } else if (CollectionUtils.isNotEmpty(priceData.getCampaignWasPrices())) {
            wasPrice = priceData.getCampaignWasPrices().get(0);
            wasPriceType = WasPriceType.WAS_PRICE_CAMPAIGN;
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
        } else if (CollectionUtils.isNotEmpty(priceData.getUvpWasPrices())) {
            wasPrice = priceData.getUvpWasPrices().get(0);
            wasPriceType = WasPriceType.UVP_WAS_PRICE;
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
        } else if (CollectionUtils.isNotEmpty(priceData.getOldWasPrices())) {
            wasPrice = priceData.getOldWasPrices().get(0);
            wasPriceType = WasPriceType.OLD_WAS_PRICE;
            if (wasPrice.isEmpty()) {
                wasPrice = "";
            }
        } else {
            wasPrice = null;
            wasPriceType = WasPriceType.UNKNOWN;
        }

        // Both values default to empty strings, and the label is built only when both are
        // non-empty, with the unit label first: unit label "1 kg" and volume price "2.49" give "1
        // kg = 2.49". If either is missing, the label stays empty.
        String volumePrice = CommonUtils.firstNonNull(priceData.getVolumePrice(), "");
        String unitLabel = CommonUtils.firstNonNull(priceData.getUnitLabel(), "");
        String unitPriceLabel = "";
        if (!volumePrice.isEmpty() && !unitLabel.isEmpty()) {
            unitPriceLabel = String.format(Locale.getDefault(), "%s = %s", CommonUtils.firstNonNull(priceData.getUnitLabel(), ""),
                    CommonUtils.firstNonNull(priceData.getVolumePrice(), ""));
        }

        // The from-price flag is a case-insensitive match on "FROM", so "from" counts and a null
        // price type gives false. The deposit label passes through the same empty-string default
        // as the unit values.
        return new ProductSpec(wasPrice, "FROM".equalsIgnoreCase(priceData.getPriceType()), priceData.getPriceLabel(), priceData.getPriceSuffix(), priceData.getCurrency(),
                unitPriceLabel, priceData.getWasPriceValue(), priceData.getPriceValue(), priceData.getDiscountLabel(), wasPriceType, CommonUtils.firstNonNull(priceData.getDepositLabel(), ""));
    }

}
