package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import java.util.ArrayList;

import javax.inject.Inject;

import cart.CartPayload;
import preiskick.PreiskickListEntity;
import product.mapping.ProductMapper;

/**
 * Maps a price-cut category page to the CartPayload of its products, each through ProductMapper in
 * page order. A page without products gives an empty list.
 */
public class PreiskickListMapper extends EntityMapper<PreiskickListEntity, CartPayload> {

    /**
     * The request context PreiskickListRepositoryImpl writes before each request (the most
     * pieces per basket line, and the filters sent); kept with the mapper for that request.
     */
    public int headerCellCount;
    public ArrayList<ParcelableKeyValue> promoSubTypeViewModels = new ArrayList<>();

    @NonNull
    private final ProductMapper productMapper;

    @Inject
    public PreiskickListMapper(@NonNull ProductMapper productMapper) {
        this.productMapper = productMapper;
    }

    @NonNull
    @Override
    public CartPayload map(@NonNull PreiskickListEntity entity) {
        return new CartPayload(productMapper.mapList(entity.getProducts()));
    }
}
