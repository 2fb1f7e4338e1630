/*
 * Builds CartDetails from a mobile item's content. Each entry in the tile list becomes a
 * CartProduct through TileDataMapper, the single tile becomes the current product, and the first
 * and second generic tiles go through GenericMobileItemMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mobileentity.MobileItem;
import mobileentity.MobileItemContent;
import app.model.CartProduct;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GenericMobileItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import model.CartDetails;

public class HomeTileMapper extends EntityMapper<MobileItem, CartDetails> {

    @NonNull
    private final TileDataMapper tileDataMapper;
    @NonNull
    private final GenericMobileItemMapper genericMobileTileMapper;

    @Inject
    public HomeTileMapper(@NonNull TileDataMapper responseDataMapper, @NonNull GenericMobileItemMapper genericMobileTileMapperData) {
        this.tileDataMapper = responseDataMapper;
        this.genericMobileTileMapper = genericMobileTileMapperData;
    }

    @NonNull
    @Override
    public CartDetails map(@NonNull MobileItem mobileResponseEntity) {
        // getContent() is used without a null check, so the mobile item must carry content.
        final MobileItemContent responseData = mobileResponseEntity.getContent();
        // A null tile list gives an empty product list instead of failing, and the stream keeps
        // the tiles in their original order.
        List<CartProduct> products = Stream.of(responseData.getTiles() != null ? responseData.getTiles() : Collections.emptyList())
                .map(tileDataMapper::map).toList();
        // Stays null when no single tile is present. The generic tiles, by contrast, are passed to
        // their mapper even when they are null.
        CartProduct currentProduct = null;
        if (responseData.getTile() != null) {
            currentProduct = tileDataMapper.map(responseData.getTile());
        }
        return new CartDetails(
                currentProduct,
                genericMobileTileMapper.map(responseData.getFirstGenericTile()),
                genericMobileTileMapper.map(responseData.getSecondGenericTile()),
                products
        );
    }
}
