/*
 * Builds an ExtendedTileMapper from the nine mappers, which is how code outside this package
 * reaches its package-private constructor. Each call makes a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;


public final class ExtendedTileMapperFactory {
    public static ExtendedTileMapper create(BannerTileMapper bannerTileMapper,
                                            DefaultTileMapper defaultTileMapper,
                                            GridTileMapper gridTileMapper,
                                            ContentTileMapper featureTileMapper,
                                            LinkTileMapper linkTileMapper,
                                            PromoTileMapper promoTileMapper,
                                            ImageTileMapper imageTileMapper,
                                            AemTileMapper priceMapper,
                                            GenericTileMapper labelMapper) {
        // Arguments go across in the constructor's order, with promoTileMapper sixth. The
        // constructor hands the other eight to TileMapper and keeps the promo mapper for content
        // tiles.
        return new ExtendedTileMapper(
                bannerTileMapper,
                defaultTileMapper,
                gridTileMapper,
                featureTileMapper,
                linkTileMapper,
                promoTileMapper,
                imageTileMapper,
                priceMapper,
                labelMapper);
    }
}
