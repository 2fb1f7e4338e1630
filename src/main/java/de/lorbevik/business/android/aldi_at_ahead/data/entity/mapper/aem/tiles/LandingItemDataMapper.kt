/*
 * Builds a hero tile model from a TileLink, using named arguments. Most missing text, color, link
 * and tracking values are replaced with "", and a missing webviewOptions with a default
 * WebviewOptions(). The class keeps no state of its own, so one instance can map any number of
 * links.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.config.WebviewOptions
import app.model.HeroTileModel
import content.TileLink
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject

/**
 * Map Entity object to Model object
 */
class LandingItemDataMapper @Inject
/**
 * Takes no dependencies, so the injector can create it directly.
 */
constructor() : EntityMapper<TileLink, HeroTileModel>() {
    // Every argument is named, so the model's parameter order does not matter here, and a new
    // model field needs its own named argument. Fields such as fileReference, linkURL and
    // linkToScreen reach the model as "" rather than null when the source leaves them out.
    override fun map(landingItemEntity: TileLink): HeroTileModel {
        // priceBadge and trackingId pass through unchanged and may stay null. Only the first
        // mboxIds entry is kept, and "" is passed when the list has no entries.
        return HeroTileModel(
            copyOverlay = landingItemEntity.copyOverlay ?: "",
            linkToScreen = landingItemEntity.linkToScreen ?: "",
            hybrisId = landingItemEntity.hybrisId ?: "",
            priceBadge = landingItemEntity.priceBadge,
            ctaLabel = landingItemEntity.ctaLabel ?: "",
            fileReference = landingItemEntity.fileReference ?: "",
            formattedWasPrice = landingItemEntity.formattedWasPrice ?: "",
            formattedPrice = landingItemEntity.formattedPrice ?: "",
            categoryName = landingItemEntity.categoryName ?: "",
            linkURL = landingItemEntity.linkURL ?: "",
            tileBackgroundColor = landingItemEntity.tileBackgroundColor ?: "",
            tileCTAColor = landingItemEntity.tileCTAColor ?: "",
            tileCTATextColor = landingItemEntity.tileCTATextColor ?: "",
            backgroundTextColour = landingItemEntity.backgroundTextColour ?: "",
            backgroundTitleBoxColour = landingItemEntity.backgroundTitleBoxColour ?: "",
            titleBoxColour = landingItemEntity.titleBoxColour ?: "",
            backgroundPriceBoxColour = landingItemEntity.backgroundPriceBoxColour ?: "",
            priceBoxColour = landingItemEntity.priceBoxColour ?: "",
            wasPriceColour = landingItemEntity.wasPriceColour ?: "",
            webviewOptions = landingItemEntity.webviewOptions ?: WebviewOptions(),
            resourceType = landingItemEntity.resourceType ?: "",
            mboxId = landingItemEntity.mboxIds?.firstOrNull().orEmpty(),
            trackingParam = landingItemEntity.trackingParam ?: "",
            trackingID = landingItemEntity.trackingId
        )
    }
}
