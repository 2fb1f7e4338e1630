/*
 * Returns a new DefaultTileMapper on each create or get call, reaching its package-private
 * constructor; nothing is cached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class DefaultTileMapperFactory implements Provider {
    public static DefaultTileMapper create() {
        return new DefaultTileMapper();
    }

    @Override
    public DefaultTileMapper get() {
        return create();
    }
}
