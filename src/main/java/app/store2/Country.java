/*
 * Holds one price as plain fields with getters and no setters. The full constructor stores each
 * value as passed. The no-arg constructor and the shared EMPTY_COUNTRY instance keep the field
 * defaults: empty strings, a zero value, false and DepositInformation.EMPTY. The four was-price
 * lists are never null, because the constructor replaces a null list with an empty one. The string
 * and deposit fields can still be null when the caller passes null.
 */
package app.store2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A product price as the domain keeps it (the name is the one the callers import): value, currency,
 * labels, was-prices of the four kinds, unit price and deposit.
 */
public class Country {

    /**
     * Shared default built with the no-arg constructor; with no setters, every field keeps its
     * initial value.
     */
    public static final Country EMPTY_COUNTRY = new Country();
    /**
     * Refers to the same object, so DEFAULT == EMPTY_COUNTRY holds.
     */
    public static final Country DEFAULT = EMPTY_COUNTRY;

    /**
     * These initial values apply only to the no-arg constructor; the full constructor overwrites
     * each one with what it is given, null included.
     */
    @Nullable private String currency = "";
    @Nullable private String currencySymbol = "";
    @Nullable private String formattedValue = "";
    @Nullable private String priceType = "";
    @Nullable private String priceLabel = "";
    @Nullable private String priceSuffix = "";
    /**
     * Read through both getPriceValue and getValue; 0.0 in the default instance.
     */
    private double priceValue;
    private boolean wasPriceValue;
    /**
     * Its type is DepositInformation; it defaults to the shared DepositInformation.EMPTY.
     */
    @Nullable private DepositInformation discountLabel = DepositInformation.EMPTY;
    @Nullable private String depositLabel = "";
    @Nullable private String unitLabel = "";
    @Nullable private String volumePrice = "";
    /**
     * Collections.emptyList() is immutable, so adding to a list of a default instance throws
     * UnsupportedOperationException.
     */
    @NonNull private List<String> last30DaysWasPrices = Collections.emptyList();
    @NonNull private List<String> campaignWasPrices = Collections.emptyList();
    @NonNull private List<String> uvpWasPrices = Collections.emptyList();
    @NonNull private List<String> oldWasPrices = Collections.emptyList();

    public Country() {
    }

    public Country(@Nullable String currency, @Nullable String currencySymbol, @Nullable String formattedValue,
                   @Nullable String priceType, @Nullable String priceLabel, @Nullable String priceSuffix,
                   double priceValue, boolean wasPriceValue, @Nullable DepositInformation discountLabel,
                   @Nullable String depositLabel, @Nullable String unitLabel, @Nullable String volumePrice,
                   @Nullable List<String> last30DaysWasPrices, @Nullable List<String> campaignWasPrices,
                   @Nullable List<String> uvpWasPrices, @Nullable List<String> oldWasPrices) {
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.formattedValue = formattedValue;
        this.priceType = priceType;
        this.priceLabel = priceLabel;
        this.priceSuffix = priceSuffix;
        this.priceValue = priceValue;
        this.wasPriceValue = wasPriceValue;
        this.discountLabel = discountLabel;
        this.depositLabel = depositLabel;
        this.unitLabel = unitLabel;
        this.volumePrice = volumePrice;
        // A null list becomes the empty list. A non-null list is kept as the same reference, so
        // later changes the caller makes show through the getter.
        this.last30DaysWasPrices = listOrEmpty(last30DaysWasPrices);
        this.campaignWasPrices = listOrEmpty(campaignWasPrices);
        this.uvpWasPrices = listOrEmpty(uvpWasPrices);
        this.oldWasPrices = listOrEmpty(oldWasPrices);
    }

    /**
     * Example: listOrEmpty(null) returns an empty list of size 0, and a list of two price strings
     * comes back as that same list.
     */
    private static List<String> listOrEmpty(@Nullable List<String> list) {
        return list != null ? list : Collections.emptyList();
    }

    @Nullable public String getCurrency() { return currency; }
    @Nullable public String getCurrencySymbol() { return currencySymbol; }
    @Nullable public String getFormattedValue() { return formattedValue; }
    @Nullable public String getPriceType() { return priceType; }
    @Nullable public String getPriceLabel() { return priceLabel; }
    @Nullable public String getPriceSuffix() { return priceSuffix; }
    public double getPriceValue() { return priceValue; }
    /** The amount: the same as {@link #getPriceValue()}. */
    public double getValue() { return priceValue; }
    /** True when the price is shown against a was-price (a sale price). */
    public boolean getWasPriceValue() { return wasPriceValue; }
    /**
     * Can be null when the full constructor received null, even though the field defaults to
     * EMPTY.
     */
    @Nullable public DepositInformation getDiscountLabel() { return discountLabel; }
    @Nullable public String getDepositLabel() { return depositLabel; }
    @Nullable public String getUnitLabel() { return unitLabel; }
    @Nullable public String getVolumePrice() { return volumePrice; }
    @NonNull public List<String> getLast30DaysWasPrices() { return last30DaysWasPrices; }
    @NonNull public List<String> getCampaignWasPrices() { return campaignWasPrices; }
    @NonNull public List<String> getUvpWasPrices() { return uvpWasPrices; }
    @NonNull public List<String> getOldWasPrices() { return oldWasPrices; }
}
