package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.model.PreiskickCarouselTileModel
import content.TileLink
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickEntityMapper
import javax.inject.Inject

/**
 * Mapper class for Preiskick list transformations
 */
class PreiskickListDataMapper @Inject constructor(private val preiskickItemDataMapper: PreiskickEntityMapper) {

    /**
     * Transform [TileLink] to [PreiskickCarouselTileModel]
     */
    fun toPreiskickList(landingItemEntity: TileLink): PreiskickCarouselTileModel {
        // A missing preiskickItems list counts as empty. Null entries are left out; the others
        // keep their source order.
        val prices = landingItemEntity.preiskickItems.orEmpty()
            .filterNotNull()
            .map { preiskickItemDataMapper.map(it) }

        // promosCount passes through as is, even when it differs from the size of prices.
        return PreiskickCarouselTileModel(landingItemEntity.promosCount, prices)
    }

}
