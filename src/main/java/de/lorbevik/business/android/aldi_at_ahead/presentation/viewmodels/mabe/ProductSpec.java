package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import app.store2.DepositInformation;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

/**
 * Price and stock details of a product, used by list rows and detail pages: sku, stock and sale
 * flags, text fields, a numeric price, a deposit unit, a was-price label and a code. Fields are
 * set once in the constructor and only read through getters. Only getUnit adds logic, by naming
 * DepositInformation.DEFAULT as the fallback for the unit.
 */
public class ProductSpec {

    @NonNull
    private final DepositInformation unit;
    private final TextFormatUtils.WasPriceType label;
    private final String code;
    private String sku;
    private boolean inStock;
    private String description;
    private String brand;
    private String category;
    private boolean sale;
    /**
     * Stored as a double exactly as given, with no rounding and no currency applied here.
     */
    private double price;
    private String imageUrl;

    public ProductSpec(String sku, boolean inStock, String description, String brand, String imageUrl, String category, boolean sale, double price,
                       @NonNull DepositInformation unit, TextFormatUtils.WasPriceType label, String code) {

        this.sku = sku;
        this.inStock = inStock;
        this.description = description;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.category = category;
        this.sale = sale;
        this.price = price;
        this.unit = unit;
        this.label = label;
        this.code = code;
    }

    public DepositInformation getUnit() {
        // The field is marked @NonNull, yet DEFAULT is still passed to firstNonNull as the second
        // choice. That covers a null unit, which the annotation does not stop at run time.
        return CommonUtils.firstNonNull(unit, DepositInformation.DEFAULT);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCode() {
        return code;
    }

    public TextFormatUtils.WasPriceType getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public double getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isSale() {
        return sale;
    }
}
