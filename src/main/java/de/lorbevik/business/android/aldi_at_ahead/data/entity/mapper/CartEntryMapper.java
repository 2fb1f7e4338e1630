/*
 * Converts a cart entity into a CartModel. Scalar fields are copied as they are, the price goes
 * through PriceMapper, and the entry list goes through ProductMapper.mapList, which filters and
 * enriches the entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.cart.model.Cart;
import cart.CartModel;

public class CartEntryMapper extends EntityMapper<Cart, CartModel> {

    private ProductMapper cartEntryDataMapper;
    private PriceMapper priceDataMapper;

    @Inject
    public CartEntryMapper(ProductMapper cartEntryDataMapper, PriceMapper priceDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
        this.priceDataMapper = priceDataMapper;
    }

    @NonNull
    @Override
    public CartModel map(@NonNull Cart entity) {
        return new CartModel(entity.getCode(),
                entity.getUnitsCount(),
                priceDataMapper.map(entity.getPrice()),
                cartEntryDataMapper.mapList(entity.getEntries()),
                entity.getGuid(),
                entity.getTimeStamp(),
                entity.isAmendmentMode()
        );
    }
}
