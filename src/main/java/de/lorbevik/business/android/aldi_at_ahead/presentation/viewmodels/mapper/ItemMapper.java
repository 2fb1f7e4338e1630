/*
 * Builds a basket product view model from product details. Price data comes from the promo price
 * when the product has promotions and from the regular price otherwise. The promotions themselves
 * are mapped to tiles by the injected ProductItemMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.store2.Country;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import viewmodels.ProductInBasket;

import java.util.Locale;

import javax.inject.Inject;

public class ItemMapper extends Mapper<ProductDetails, ProductInBasket> {

    @NonNull
    private ProductItemMapper tileMapper;

    @Inject
    public ItemMapper(@NonNull ProductItemMapper productItemTileMapper) {
        this.tileMapper = productItemTileMapper;
    }

    @NonNull
    @Override
    public ProductInBasket map(@NonNull ProductDetails productDetails) {
         // hasSeparateTitle decides which field pairs fill the second and fourth arguments, and
         // the fourth is null when it is false. getShippingInfo() and getPricing() must be
         // non-null. The sub-label flag is true only for a non-empty sub-label.
         return new ProductInBasket(
            productDetails.getCode(),
            hasSeparateTitle(productDetails) ? CommonUtils.firstNonNull(productDetails.getWarningText(), productDetails.getThumbnailUrl()) : CommonUtils.firstNonNull(productDetails.getCategory(), productDetails.getBrandName()),
            productDetails.getSubtitle(),
            hasSeparateTitle(productDetails) ? CommonUtils.firstNonNull(productDetails.getUnitOfMeasure(), productDetails.getBrandName()) : null,
            getImageUrl(productDetails),
            tileMapper.mapList(productDetails.getPromotions()),
            productDetails.getMaxOrderQuantity(),
            productDetails.getStepQuantity(),
            getPriceValue(productDetails),
            productDetails.getShippingInfo().getStatus(),
            !TextUtils.isEmpty(productDetails.getSubLabel()),
            productDetails.getSubLabel(),
             getPriceText(productDetails),
             productDetails.getMinOrderQuantity()
    );
    }

    /**
     * Gives the chosen price's label, or an empty string when that price is null.
     */
    private String getImageUrl(ProductDetails productDetails) {
        Country price;
        if (CollectionUtils.isNotEmpty(productDetails.getPromotions())) {
            price = productDetails.getPromoPrice();
        } else {
            price = productDetails.getRegularPrice();
        }
        return price != null ? price.getPriceLabel() : "";
    }

    private double getPriceValue(ProductDetails productDetails) {
        Country price;
        if (CollectionUtils.isNotEmpty(productDetails.getPromotions())) {
            price = productDetails.getPromoPrice();
        } else {
            price = productDetails.getRegularPrice();
        }
        return price != null ? price.getPriceValue() : 0D;
    }

    /**
     * Prefixes the currency symbol to the price value, fixed to two decimals under Locale.US so
     * the separator is a dot: symbol "€" and 3.5 give "€3.50", and a missing price gives "€0.00".
     */
    private String getPriceText(ProductDetails productDetails) {
        return productDetails.getPricing().getCurrencySymbol() + String.format(Locale.US, "%.2f", getPriceValue(productDetails));
    }

    /**
     * True only for a non-null image URL that differs from the product code.
     */
    private boolean hasSeparateTitle(ProductDetails productDetails) {
        return productDetails.getImageUrl() != null && !productDetails.getImageUrl().equals(productDetails.getCode());
    }
}
