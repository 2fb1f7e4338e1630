package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.store2.ProductStock;
import cart.CartPayload;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import preiskick.PreiskickListEntity;
import product.mapping.ProductMapper;

/**
 * Maps a price-cut category page to the CartPayload of its header cell and its products, each
 * product through ProductMapper in page order. A page without products gives the header alone.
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

    /**
     * The page's header cell comes first (an available entry without a product, which the
     * listing maps to a header row and the presenter shows as the page's title row), then the
     * products.
     */
    @NonNull
    @Override
    public CartPayload map(@NonNull PreiskickListEntity entity) {
        List<ProductDetails> items = new ArrayList<>();
        items.add(new ProductDetails("", "", "", null, 0, 0, "", null, ProductStock.EMPTY, true, false, null, "", ""));
        items.addAll(productMapper.mapList(entity.getProducts()));
        return new CartPayload(items);
    }
}
