/*
 * Maps a cart state to tiles, sending each product through the shared tile dispatcher and placing
 * the cart's single product, when present, at the front.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;

import java.util.List;

import javax.inject.Inject;

import app.cart.model2.CartState;
import app.model.CartProduct;
import app.tiles.TileViewModel;
import com.annimon.stream.Stream;

public class ShopTileMapper extends Mapper<CartState, List<TileViewModel>> {

    @NonNull
    private TileMapper tileMapper;

    @Inject
    ShopTileMapper(@NonNull final TileMapper tileMapper) {
        this.tileMapper = tileMapper;
    }

    @NonNull
    @Override
    public List<TileViewModel> map(@NonNull CartState cart) {
        // Products keep their source order. Inserting at index 0 afterwards puts the single
        // product ahead of them, and a null single product adds nothing.
        List<TileViewModel> list = Stream.of(cart.getProducts())
                .map(item -> this.mapTile(item))
                .toList();
        if (cart.getProduct() != null) {
            list.add(0, tileMapper.map(cart.getProduct()));
        }
        return list;
    }

    private TileViewModel mapTile(CartProduct item) {
        return tileMapper.map(item);
    }
}
