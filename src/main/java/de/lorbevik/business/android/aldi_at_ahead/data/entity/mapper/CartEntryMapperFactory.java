/*
 * Provider that builds a new CartEntryMapper on each get() call from two injected providers; the
 * static create method builds one directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartEntryMapperFactory implements Provider {

    private Provider<ProductMapper> cartEntryDataMapperProvider;
    private Provider<PriceMapper> priceDataMapperProvider;

    /**
     * Leaves both providers null, so calling get() on an instance made this way throws
     * NullPointerException.
     */
    public CartEntryMapperFactory() {
    }

    public CartEntryMapperFactory(Provider<ProductMapper> cartEntryDataMapperProvider,
                                  Provider<PriceMapper> priceDataMapperProvider) {
        this.cartEntryDataMapperProvider = cartEntryDataMapperProvider;
        this.priceDataMapperProvider = priceDataMapperProvider;
    }

    /**
     * The first argument is typed Object and cast to ProductMapper, so passing any other type
     * fails with ClassCastException.
     */
    public static CartEntryMapper create(Object cartEntryDataMapper,
                                         PriceMapper priceDataMapper) {
        return new CartEntryMapper((ProductMapper) cartEntryDataMapper, priceDataMapper);
    }

    @Override
    public CartEntryMapper get() {
        return create(this.cartEntryDataMapperProvider.get(), this.priceDataMapperProvider.get());
    }
}
