/*
 * Copies a tile link field by field into a hero slider tile model, in constructor order. Each null
 * is replaced with a default: an empty string for text, a new WebviewOptions for options and false
 * for embeddedView, so the model never holds a null taken from the link.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.config.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject
import content.TileLink
import app.model.HeroSliderTileModel

class LandingItemMapper @Inject constructor() : EntityMapper<TileLink, HeroSliderTileModel>() {
    override fun map(landingItemEntity: TileLink): HeroSliderTileModel {
        // The arguments are positional and mostly strings, so reordering them would swap values
        // without a compile error.
        return HeroSliderTileModel(
            landingItemEntity.ctaLabel.orEmpty(),
            landingItemEntity.ctaColour.orEmpty(),
            landingItemEntity.ctaTextColour.orEmpty(),
            landingItemEntity.fileReference.orEmpty(),
            landingItemEntity.linkToScreen.orEmpty(),
            landingItemEntity.linkURL.orEmpty(),
            landingItemEntity.hybrisId.orEmpty(),
            landingItemEntity.webviewOptions ?: WebviewOptions(),
            landingItemEntity.mboxName.orEmpty(),
            landingItemEntity.trackingID.orEmpty(),
            landingItemEntity.linkPath.orEmpty(),
            landingItemEntity.embeddedView ?: false,
            landingItemEntity.categoryId.orEmpty(),
            landingItemEntity.categoryName.orEmpty()
        )
    }
}
