/*
 * Read-only shape of a price whose JSON keys are fixed by SerializedName, so a field can be
 * renamed without changing the key it is read from. No getter is null-annotated, yet each returns
 * null when its key was absent.
 */
package productentity;

import com.google.gson.annotations.SerializedName;

import product.DepositInformationResponse;

/**
 * A price as the backend sends it ({currencyIso, currencySymbol, formattedValue, priceType,
 * value, …}), with base, comparison and strike prices and deposit information when present.
 */
public class ProductPrice {

    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("currencyIso")
    private String currencyIso;

    @SerializedName("formattedValue")
    private String formattedValue;

    @SerializedName("priceType")
    private String priceType;

    @SerializedName("unit")
    private String unit;

    /**
     * Boxed Double, so a missing amount stays null; unboxing it to double without a check throws
     * NullPointerException.
     */
    @SerializedName("value")
    private Double value;

    /**
     * Base and comparison prices come both as a number (basePriceValue, comparisonPriceValue) and
     * as ready-to-show text (basePriceFormatted, comparisonDisplayPrice); the two are read
     * separately and nothing here keeps them in step.
     */
    @SerializedName("basePriceValue")
    private Double basePriceValue;

    @SerializedName("basePriceFormatted")
    private String basePriceFormatted;

    @SerializedName("comparisonDisplayPrice")
    private String comparisonDisplayPrice;

    @SerializedName("strikePriceFormatted")
    private String strikePriceFormatted;

    @SerializedName("comparisonPriceValue")
    private Double comparisonPriceValue;

    /**
     * The same type Price uses for its deposit.
     */
    @SerializedName("depositInformation")
    private DepositInformationResponse depositInformation;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
    }

    public Double getBasePriceValue() {
        return basePriceValue;
    }

    public String getBasePriceFormatted() {
        return basePriceFormatted;
    }

    public String getComparisonDisplayPrice() {
        return comparisonDisplayPrice;
    }

    public String getStrikePriceFormatted() {
        return strikePriceFormatted;
    }

    public Double getComparisonPriceValue() {
        return comparisonPriceValue;
    }

    public DepositInformationResponse getDepositInformation() {
        return depositInformation;
    }
}
