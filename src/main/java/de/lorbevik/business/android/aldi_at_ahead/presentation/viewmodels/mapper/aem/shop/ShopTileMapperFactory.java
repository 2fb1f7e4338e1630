/*
 * Gives a public static route to the package-private ShopTileMapper constructor; every call builds
 * a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;

import javax.inject.Provider;

public final class ShopTileMapperFactory {
    public static ShopTileMapper create(TileMapper tileMapper) {
        return new ShopTileMapper(tileMapper);
    }
}
