/*
 * Builds a new BannerTileMapper on every create or get call, with no caching between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class BannerTileMapperFactory implements Provider {
    public static BannerTileMapper create() {
        return new BannerTileMapper();
    }

    @Override
    public BannerTileMapper get() {
        return create();
    }
}
