package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.config.WebviewOptions
import app.model.HeroTileModel
import content.TileLink
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

/**
 * Map Entity object to Model object
 */
class LandingItemDataMapper @Inject
/**
 * Converts a TileLink into a HeroTileModel. Missing text fields become "" and a missing
 * webviewOptions becomes a default WebviewOptions(), so the model receives no null for them.
 */
constructor() : EntityMapper<TileLink, HeroTileModel>() {
    override fun map(landingItemEntity: TileLink): HeroTileModel {
        // hybrisId, priceBadge and trackingId pass through unchanged and may stay null. Only the
        // first mboxIds entry is kept, and null is passed when the list has no entries.
        return HeroTileModel(
            landingItemEntity.hybrisId,
            landingItemEntity.linkToScreen ?: "",
            landingItemEntity.copyOverlay ?: "",
            landingItemEntity.priceBadge,
            landingItemEntity.ctaLabel ?: "",
            landingItemEntity.fileReference ?: "",
            if (CollectionUtils.isNotEmpty(landingItemEntity.mboxIds)) landingItemEntity.mboxIds?.get(0) else null,
            landingItemEntity.trackingId,
            landingItemEntity.formattedPrice ?: "",
            landingItemEntity.formattedWasPrice ?: "",
            landingItemEntity.categoryName ?: "",
            landingItemEntity.linkURL ?: "",
            landingItemEntity.tileBackgroundColor ?: "",
            landingItemEntity.tileCTAColor ?: "",
            landingItemEntity.tileCTATextColor ?: "",
            landingItemEntity.backgroundTextColour ?: "",
            landingItemEntity.backgroundTitleBoxColour ?: "",
            landingItemEntity.titleBoxColour ?: "",
            landingItemEntity.backgroundPriceBoxColour ?: "",
            landingItemEntity.webviewOptions ?: WebviewOptions(),
            landingItemEntity.wasPriceColour ?: "",
            landingItemEntity.resourceType ?: "",
            landingItemEntity.trackingParam ?: "",
            landingItemEntity.priceBoxColour ?: ""
        )
    }
}
