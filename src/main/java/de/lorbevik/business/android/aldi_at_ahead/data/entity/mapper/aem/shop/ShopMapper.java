/*
 * Turns a ShopResponse into a CartState: each tile link in the content becomes one CartProduct
 * through the injected TileDataMapper, in list order, and the relaunch tile goes through the same
 * mapper. A null tile list counts as empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.cart.model2.CartState;

import app.model.CartProduct;

import content.ShopContent;
import content.ShopResponse;
import content.TileLink;

public class ShopMapper extends EntityMapper<ShopResponse, CartState> {

    @NonNull
    private TileDataMapper tileDataMapper;

    @Inject
    ShopMapper(@NonNull TileDataMapper tileDataMapper) {
        this.tileDataMapper = tileDataMapper;
    }

    @NonNull
    @Override
    public CartState map(@NonNull ShopResponse shopResponse) {
        // getContent() is used without a null check, so a response must carry content.
        ShopContent shopContent = shopResponse.getContent();
        List<TileLink> tiles = shopContent.getTiles() != null ? shopContent.getTiles() : Collections.emptyList();
        // TileDataMapper still returns a new CartProduct() for a tile it cannot classify, so the
        // output has exactly one entry per tile.
        List<CartProduct> cartProducts = Stream.of(tiles).map(this::mapTile).toList();
        // relaunchProduct stays null when there is no relaunch tile; CartState receives that null as is.
        CartProduct relaunchProduct = shopContent.getRelaunchTile() != null ? tileDataMapper.map(shopContent.getRelaunchTile()) : null;
        return new CartState(relaunchProduct, cartProducts);
    }

    private CartProduct mapTile(TileLink tileLink) {
        return tileDataMapper.map(tileLink);
    }
}
