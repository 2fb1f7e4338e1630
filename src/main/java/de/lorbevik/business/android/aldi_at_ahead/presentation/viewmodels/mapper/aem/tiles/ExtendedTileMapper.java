package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.model.CartProduct;
import app.model.ProductSummary;
import app.tiles.TileViewModel;
import images.ImageTileMapper;
import de.LinkTileMapper;

/**
 * A TileMapper that routes product summaries to the promo mapper instead of the default one.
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
        // Checked before the base dispatch so that summaries become variant-B promo tiles rather
        // than variant-A tiles. Every other type falls through to the base mapping.
        if (model instanceof ProductSummary) {
            return promoTileMapper.map((ProductSummary) model);
        }
        return super.map(model);
    }
}
