/*
 * Turns a CartUpdateResponse into a QuantityUpdateResult. The total and added quantities are
 * copied as they are, and the cart entry is converted by the injected ProductMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapOrNull;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;

import cart.QuantityUpdateResult;

import javax.inject.Inject;

public class CartUpdateResponseMapper extends BaseMapper<CartUpdateResponse, QuantityUpdateResult> {

    @NonNull
    private ProductMapper cartEntryDataMapper;

    @Inject
    public CartUpdateResponseMapper(@NonNull ProductMapper cartEntryDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
    }

    @NonNull
    @Override
    public QuantityUpdateResult map(@NonNull CartUpdateResponse cartUpdateResponse) {
        // The entry goes through mapOrNull, which decides what an absent entry becomes in the
        // result. The two quantities are passed on without any range check.
        return new QuantityUpdateResult(cartUpdateResponse.getQuantity(),
                cartUpdateResponse.getQuantityAdded(),
                mapOrNull(cartEntryDataMapper, cartUpdateResponse.getEntry()));
    }
}
