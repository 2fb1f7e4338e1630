/*
 * Read-only shape of a price: nothing here sets the fields, so they carry only what
 * deserialization wrote, and every getter, including the numeric and boolean ones, may return
 * null.
 */
package product;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A price as the backend sends it: {currencyIso, currencySymbol, formattedValue, priceType, value}
 * and the optional labels, was-prices, unit prices and deposit that some products carry.
 */
public class Price {

    @Nullable private String currencyIso;
    @Nullable private String currencySymbol;
    @Nullable private String formattedValue;
    @Nullable private String priceType;
    @Nullable private String priceLabel;
    /**
     * Boxed, so an absent amount stays null rather than reading as 0.
     */
    @Nullable private Double value;
    /**
     * Same type nested, so a tier price can itself carry tiers.
     */
    @Nullable private List<Price> tierPrices;
    /**
     * Boxed Boolean: isPromotion returns null when unset, and unboxing it straight into a boolean
     * throws NullPointerException.
     */
    @Nullable private Boolean promotion;
    @Nullable private String validityText;
    /**
     * The unit fields and the figleaf fields come as string lists, not single strings; an absent
     * list is null, not empty.
     */
    @Nullable private List<String> basePriceUnit;
    /**
     * Kept as text, not a number, unlike value.
     */
    @Nullable private String oldPrice;
    @Nullable private String unitPriceUnit;
    @Nullable private String sublinePrice;
    @Nullable private String rebate;
    @Nullable private String title;
    @Nullable private String packageInformation;
    /**
     * The same type ProductPrice uses for its deposit.
     */
    @Nullable private DepositInformationResponse depositInformation;
    @Nullable private List<String> sublineBaseUnit;
    @Nullable private List<String> figleafAmount;
    @Nullable private List<String> figleafPercentage;
    @Nullable private String legalText;

    @Nullable public String getCurrencyIso() { return currencyIso; }
    @Nullable public String getCurrencySymbol() { return currencySymbol; }
    @Nullable public String getFormattedValue() { return formattedValue; }
    @Nullable public String getPriceType() { return priceType; }
    @Nullable public String getPriceLabel() { return priceLabel; }
    @Nullable public Double getValue() { return value; }
    @Nullable public List<Price> getTierPrices() { return tierPrices; }
    @Nullable public Boolean isPromotion() { return promotion; }
    @Nullable public String getValidityText() { return validityText; }
    @Nullable public List<String> getBasePriceUnit() { return basePriceUnit; }
    @Nullable public String getOldPrice() { return oldPrice; }
    @Nullable public String getUnitPriceUnit() { return unitPriceUnit; }
    @Nullable public String getSublinePrice() { return sublinePrice; }
    @Nullable public String getRebate() { return rebate; }
    @Nullable public String getTitle() { return title; }
    @Nullable public String getPackageInformation() { return packageInformation; }
    @Nullable public DepositInformationResponse getDepositInformation() { return depositInformation; }
    @Nullable public List<String> getSublineBaseUnit() { return sublineBaseUnit; }
    @Nullable public List<String> getFigleafAmount() { return figleafAmount; }
    @Nullable public List<String> getFigleafPercentage() { return figleafPercentage; }
    @Nullable public String getLegalText() { return legalText; }
}
