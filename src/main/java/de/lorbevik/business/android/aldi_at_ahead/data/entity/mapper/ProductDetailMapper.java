/*
 * Converts product detail data into a ProductDetailRecord. Text fields get empty-string fallbacks,
 * while price, stock, variant options and images go through their own mappers with empty defaults
 * when absent. Order quantity limits are normalised, and classifications are passed through
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import itementity.ProductDetailData;

import java.util.Collections;

import javax.inject.Inject;

import app.store2.Country;
import app.store2.ProductDetailRecord;
import app.store2.ProductStock;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

public class ProductDetailMapper extends EntityMapper<ProductDetailData, ProductDetailRecord>{

    @NonNull
    private StockMapper stockDataMapper;
    @NonNull
    private VariantOptionMapper variantOptionDataMapper;
    @NonNull
    private PriceMapper priceDataMapper;
    @NonNull
    private ItemDataMapper imageDataDataMapper;
    @Inject
    public ProductDetailMapper(@NonNull VariantOptionMapper variantOptionDataMapper,@NonNull StockMapper stockDataMapper,
                               @NonNull PriceMapper priceDataMapper, @NonNull ItemDataMapper imageDataDataMapper) {
        this.stockDataMapper = stockDataMapper;
        this.variantOptionDataMapper = variantOptionDataMapper;
        this.priceDataMapper = priceDataMapper;
        this.imageDataDataMapper = imageDataDataMapper;
    }

    @NonNull
    @Override
    public ProductDetailRecord map(@NonNull ProductDetailData productDetailData) {
        // A non-positive limit means no limit was given. A minimum of 0 becomes 1, and a maximum
        // of 0 or -3 becomes Integer.MAX_VALUE, so a minimum of 2 with a maximum of 0 yields the
        // range 2 to Integer.MAX_VALUE.
        int minimumQuantity = productDetailData.getMinOrderQuantity() > 0 ? productDetailData.getMinOrderQuantity() : 1;
        int maximumQuantity = productDetailData.getMaxOrderQuantity() > 0 ? productDetailData.getMaxOrderQuantity() : Integer.MAX_VALUE;
        return new ProductDetailRecord(
                CommonUtils.firstNonNull(productDetailData.getName(), ""),
                CommonUtils.firstNonNull(productDetailData.getMarketingName() != null ? productDetailData.getMarketingName() : productDetailData.getName(), ""),
                CommonUtils.firstNonNull(productDetailData.getDescription(), ""),
                CommonUtils.mapOrDefault(priceDataMapper, productDetailData.getPrice(), Country.EMPTY_COUNTRY),
                CommonUtils.mapOrDefault(stockDataMapper, productDetailData.getStock(), ProductStock.EMPTY_STOCK),
                CommonUtils.mapListOrDefault(variantOptionDataMapper, productDetailData.getVariantOptions(), Collections.emptyList()),
                CommonUtils.firstNonNull(productDetailData.getSummary(), ""),
                CommonUtils.firstNonNull(productDetailData.getUrl(), ""),
                CommonUtils.firstNonNull(productDetailData.getBaseProductCode(), ""),
                0,
                minimumQuantity,
                maximumQuantity,
                CommonUtils.mapListOrDefault(imageDataDataMapper, productDetailData.getImages(), Collections.emptyList()),
                productDetailData.getClassifications()
        );
    }
}
