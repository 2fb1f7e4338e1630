/*
 * Provider that creates a new ProductMapper on each get() call, taking each of the three
 * dependencies from its own provider at that moment. The static create method can call the
 * package-private ProductMapper constructor because it is in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class ProductMapperFactory implements Provider {

    private Provider<PriceMapper> priceDataMapperProvider;
    private Provider<StockMapper> stockDataMapperProvider;
    private Provider<DepositInformationMapper> productPriceDataMapperProvider;

    public ProductMapperFactory(Provider<PriceMapper> priceDataMapperProvider,
                                Provider<StockMapper> stockDataMapperProvider,
                                Provider<DepositInformationMapper> productPriceDataMapperProvider) {
        this.priceDataMapperProvider = priceDataMapperProvider;
        this.stockDataMapperProvider = stockDataMapperProvider;
        this.productPriceDataMapperProvider = productPriceDataMapperProvider;
    }

    public static ProductMapper create(PriceMapper priceDataMapper,
                                                  StockMapper stockDataMapper, DepositInformationMapper productPriceDataMapper) {
        return new ProductMapper(priceDataMapper, stockDataMapper, productPriceDataMapper);
    }

    @Override
    public ProductMapper get() {
        // Nothing is cached here; whether the dependencies are new instances depends on the
        // providers.
        return create(this.priceDataMapperProvider.get(), this.stockDataMapperProvider.get(), this.productPriceDataMapperProvider.get());
    }
}
