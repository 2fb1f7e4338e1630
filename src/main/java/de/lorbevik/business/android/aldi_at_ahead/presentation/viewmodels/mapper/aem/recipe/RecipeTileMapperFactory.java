/*
 * Exposes a public static way to build RecipeTileMapper, whose constructor is package-private.
 * Both mappers are passed through unchanged, and each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;

import javax.inject.Provider;

public final class RecipeTileMapperFactory {
    public static RecipeTileMapper create(TileMapper tileMapper,
                                          GenericTileMapper productTileMapper) {
        return new RecipeTileMapper(tileMapper, productTileMapper);
    }
}
