package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.model.CartProduct;
import app.model.ContentTileModel;
import app.tiles.TileViewModel;

/**
 * A TileMapper that routes content tiles to the promo mapper instead of the default one.
 */
public class ExtendedTileMapper extends TileMapper {

    @NonNull
    private PromoTileMapper promoTileMapper;

    @Inject
    ExtendedTileMapper(@NonNull BannerTileMapper bannerTileMapper,
                       @NonNull DefaultTileMapper defaultTileMapper,
                       @NonNull GridTileMapper gridTileMapper,
                       @NonNull ContentTileMapper featureTileMapper,
                       @NonNull LinkTileMapper linkTileMapper,
                       @NonNull PromoTileMapper promoTileMapper,
                       @NonNull ImageTileMapper imageTileMapper,
                       @NonNull AemTileMapper priceMapper,
                       @NonNull GenericTileMapper labelMapper) {
        super(bannerTileMapper, defaultTileMapper, gridTileMapper, featureTileMapper, linkTileMapper, imageTileMapper, priceMapper, labelMapper);
        this.promoTileMapper = promoTileMapper;
    }

    @NonNull
    @Override
    public TileViewModel map(@NonNull CartProduct model) {
        // Checked before the base dispatch so that content tiles become variant-B promo tiles rather
        // than variant-A tiles. Every other type falls through to the base mapping.
        if (model instanceof ContentTileModel) {
            return promoTileMapper.map((ContentTileModel) model);
        }
        return super.map(model);
    }
}
