/*
 * Returns a fresh GridTileMapper from every create or get call; no instance is shared between
 * calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class GridTileMapperFactory implements Provider {
    public static GridTileMapper create() {
        return new GridTileMapper();
    }

    @Override
    public GridTileMapper get() {
        return create();
    }
}
