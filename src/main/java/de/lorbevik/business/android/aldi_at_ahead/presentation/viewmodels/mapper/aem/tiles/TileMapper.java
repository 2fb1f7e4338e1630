/*
 * Dispatches any tile model to the mapper for its concrete type by instanceof checks, returning a
 * tile view model for every input. The eight mappers are injected once and held for the object's
 * life. ExtendedTileMapper subclasses this to send content tiles to a promo mapper first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.model.CartProduct;
import app.model.CarouselTileModel;
import app.model.HeroTileModel;
import app.model.MBoxTileModel;
import app.model.GenericMobileTileModel;
import app.model.PreiskickCarouselTileModel;
import app.model.FeatureTileModel;
import app.model.CategoryTileModel;
import app.model.ContentTileModel;
import app.tiles.TileViewModel;

public class TileMapper {

    @NonNull
    private BannerTileMapper bannerTileMapper;

    @NonNull
    private DefaultTileMapper defaultTileMapper;

    @NonNull
    private GridTileMapper gridTileMapper;

    @NonNull
    private ContentTileMapper featureTileMapper;

    @NonNull
    private LinkTileMapper linkTileMapper;

    @NonNull
    private ImageTileMapper imageTileMapper;

    @NonNull
    private AemTileMapper priceMapper;

    @NonNull
    private GenericTileMapper labelMapper;

    @Inject
    TileMapper(@NonNull BannerTileMapper bannerTileMapper,
               @NonNull DefaultTileMapper defaultTileMapper,
               @NonNull GridTileMapper gridTileMapper,
               @NonNull ContentTileMapper featureTileMapper,
               @NonNull LinkTileMapper linkTileMapper,
               @NonNull ImageTileMapper imageTileMapper,
               @NonNull AemTileMapper priceMapper,
               @NonNull GenericTileMapper labelMapper) {
        this.bannerTileMapper = bannerTileMapper;
        this.defaultTileMapper = defaultTileMapper;
        this.gridTileMapper = gridTileMapper;
        this.featureTileMapper = featureTileMapper;
        this.linkTileMapper = linkTileMapper;
        this.imageTileMapper = imageTileMapper;
        this.priceMapper = priceMapper;
        this.labelMapper = labelMapper;
    }

    /**
     * Checks run in a fixed order and the first match wins, so a model that is an instance of more
     * than one listed type goes to the earliest check. Types with no check, and carousels whose
     * item list is empty, end in a plain new TileViewModel rather than null.
     */
    @NonNull
    public TileViewModel map(@NonNull CartProduct model) {
        if (model instanceof FeatureTileModel) {
            return gridTileMapper.map((FeatureTileModel) model);
        }
        if (model instanceof ContentTileModel) {
            return defaultTileMapper.map((ContentTileModel) model);
        }
        if (model instanceof CategoryTileModel) {
            return bannerTileMapper.map((CategoryTileModel) model);
        }
        if (model instanceof HeroTileModel) {
            return featureTileMapper.map((HeroTileModel) model);
        }
        // A carousel without items falls through to the empty tile
        if (model instanceof CarouselTileModel && !((CarouselTileModel) model).getItemModels().isEmpty()) {
            // Reached only for a carousel with at least one item. getItemModels() must be non-null
            // for any carousel, or the check above throws.
            return linkTileMapper.map((CarouselTileModel) model);
        }
        if (model instanceof PreiskickCarouselTileModel) {
            return imageTileMapper.map((PreiskickCarouselTileModel) model);
        }
        if (model instanceof MBoxTileModel) {
            return priceMapper.map((MBoxTileModel) model);
        }
        if (model instanceof GenericMobileTileModel) {
            return labelMapper.map((GenericMobileTileModel) model);
        }
        // The fallback is a default TileViewModel, so lists built by mapping entries through this
        // method keep one tile per input.
        return new TileViewModel();
    }
}
