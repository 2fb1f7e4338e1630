/*
 * Maps product data into a ProductRecord. Code, name and long description default to "", a missing
 * price becomes Country.EMPTY_COUNTRY through PriceMapper, and a missing preselected flag becomes
 * false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.store2.Country;
import app.store2.ProductRecord;
import productentity.ProductData;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

public class ProductPriceMapper extends EntityMapper<ProductData, ProductRecord> {

    @NonNull
    private PriceMapper priceDataMapper;

    @Inject
    public ProductPriceMapper(@NonNull PriceMapper priceDataMapper) {
        this.priceDataMapper = priceDataMapper;
    }

    @NonNull
    @Override
    public ProductRecord map(@NonNull ProductData productData) {
        return new ProductRecord(
                CommonUtils.firstNonNull(productData.getCode(), ""),
                CommonUtils.firstNonNull(productData.getName(), ""),
                CommonUtils.mapOrDefault(priceDataMapper, productData.getPrice(), Country.EMPTY_COUNTRY),
                CommonUtils.firstNonNull(productData.getLongDescription(), ""),
                CommonUtils.firstNonNull(productData.getPreselected(), Boolean.FALSE)
        );

    }
}
