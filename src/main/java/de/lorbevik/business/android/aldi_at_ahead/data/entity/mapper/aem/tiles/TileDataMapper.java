/*
 * Dispatches one content TileLink to the mapper for its resource type and returns the result as a
 * CartProduct, the common type every branch produces. The eight injected mappers are set once in
 * the constructor and only read afterwards. ShopMapper feeds each shop tile and its relaunch tile
 * through here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import catalogmodel.MboxTileDataMapperModel;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

import app.model.CartProduct;

import content.TileLink;

/**
 * Chooses a mapper from the exact, case-sensitive resource type. A non-empty mboxIds list then
 * passes the result through MboxTileDataMapper.
 */
public class TileDataMapper extends EntityMapper<TileLink, CartProduct> {

    @NonNull
    private CategoryTileDataMapper categoryTileDataMapper;
    @NonNull
    private ContentTileDataMapper contentTileDataMapper;
    @NonNull
    private FeatureTileDataMapper featureTileDataMapper;
    /**
     * The field names do not follow their types: the hero field holds a LandingItemDataMapper, the
     * two carousel fields hold a CarouselTileMapper and a PreiskickListDataMapper, and the generic
     * field holds a MobileItemMapper.
     */
    @NonNull
    private LandingItemDataMapper heroTileDataMapper;
    @NonNull
    private CarouselTileMapper carouselTileDataMapper;
    @NonNull
    private PreiskickListDataMapper preiskickCarouselTileDataMapper;
    @NonNull
    private MboxTileDataMapper mBoxTileDataMapper;
    @NonNull
    private MobileItemMapper genericTileDataMapper;


    @Inject
    public TileDataMapper(@NonNull CategoryTileDataMapper categoryTileDataMapper,
                          @NonNull ContentTileDataMapper contentTileDataMapper,
                          @NonNull FeatureTileDataMapper featureTileDataMapper,
                          @NonNull LandingItemDataMapper heroTileDataMapper,
                          @NonNull CarouselTileMapper carouselTileDataMapper,
                          @NonNull PreiskickListDataMapper preiskickCarouselTileDataMapper,
                          @NonNull MboxTileDataMapper mBoxTileDataMapper,
                          @NonNull MobileItemMapper genericTileDataMapper) {
        this.categoryTileDataMapper = categoryTileDataMapper;
        this.contentTileDataMapper = contentTileDataMapper;
        this.featureTileDataMapper = featureTileDataMapper;
        this.heroTileDataMapper = heroTileDataMapper;
        this.carouselTileDataMapper = carouselTileDataMapper;
        this.preiskickCarouselTileDataMapper = preiskickCarouselTileDataMapper;
        this.mBoxTileDataMapper = mBoxTileDataMapper;
        this.genericTileDataMapper = genericTileDataMapper;
    }

    @NonNull
    @Override
    public CartProduct map(@NonNull final TileLink entity) {
        // This early return must stay before the switch, because a Java switch on a null String
        // throws NullPointerException. It also skips the mbox step, so a tile with mboxIds but no
        // resource type comes back as a bare new CartProduct.
        if (entity.getResourceType() == null) {
            return new CartProduct();
        }

        CartProduct result;
        switch (entity.getResourceType()) {
            case "M05-feature-tile":
                result = featureTileDataMapper.map(entity);
                break;
            case "M04-content-tile":
                result = contentTileDataMapper.map(entity);
                break;
            case "M06-category-tile":
                result = categoryTileDataMapper.map(entity);
                break;
            case "M02-mobile-app-hero-tile":
                result = heroTileDataMapper.map(entity);
                break;
            case "E14-carousel-container":
                // Carousel and preiskick tiles go through their mappers' dedicated methods,
                // mapLandingCarousel and toPreiskickList, rather than map.
                result = carouselTileDataMapper.mapLandingCarousel(entity);
                break;
            case "M08-highlighted-preiskick":
                result = preiskickCarouselTileDataMapper.toPreiskickList(entity);
                break;
            case "M01-generic-mobile":
                result = genericTileDataMapper.map(entity);
                break;
            // "M06-target-mbox" and any unknown type both give an empty CartProduct. It can still
            // be replaced below when mboxIds is non-empty.
            case "M06-target-mbox":
            default:
                result = new CartProduct();
                break;
        }
        // When mboxIds has content, the entity and the type-specific result are wrapped together. The
        // mbox mapper's output replaces the result for every type, including the empty default.
        if (entity.getMboxIds() != null && !entity.getMboxIds().isEmpty()) {
            // Example: an "M04-content-tile" with mboxIds ["a"] is first built by
            // ContentTileDataMapper, then paired with the entity here and replaced by the mbox
            // mapper's output. The same tile with a null or empty mboxIds returns the content
            // result unchanged.
            final MboxTileDataMapperModel mboxAndItem = new MboxTileDataMapperModel(entity, result);
            return mBoxTileDataMapper.map(mboxAndItem);
        }
        return result;
    }

}
