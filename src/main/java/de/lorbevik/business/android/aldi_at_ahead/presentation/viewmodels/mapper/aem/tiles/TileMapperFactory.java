/*
 * Builds a TileMapper from the eight mappers, giving code outside this package access to its
 * package-private constructor. Each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;


public final class TileMapperFactory {
    public static TileMapper create(BannerTileMapper bannerTileMapper,
                                    DefaultTileMapper defaultTileMapper,
                                    GridTileMapper gridTileMapper,
                                    ContentTileMapper featureTileMapper,
                                    LinkTileMapper linkTileMapper,
                                    ImageTileMapper imageTileMapper,
                                    AemTileMapper priceMapper,
                                    GenericTileMapper labelMapper) {
        // Arguments pass through in the constructor's order. There is no promo mapper here, so
        // content tiles map to variant A.
        return new TileMapper(
                bannerTileMapper,
                defaultTileMapper,
                gridTileMapper,
                featureTileMapper,
                linkTileMapper,
                imageTileMapper,
                priceMapper,
                labelMapper);
    }
}
