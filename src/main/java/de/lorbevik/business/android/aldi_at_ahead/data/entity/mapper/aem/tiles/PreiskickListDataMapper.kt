package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.model.PreiskickCarouselTileModel
import content.TileLink
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject

/**
 * Mapper class for Preiskick list transformations
 */
class PreiskickListDataMapper @Inject constructor(private val preiskickItemDataMapper: PreiskickEntityMapper) {

    /**
     * Transform [TileLink] to [PreiskickCarouselTileModel]
     */
    fun toPreiskickList(landingItemEntity: TileLink): PreiskickCarouselTileModel {
        // preiskickItems goes through coalesce with an empty list as the fallback. Null entries
        // stay null, so the result keeps the source size and order.
        val prices = Stream.of(CommonUtils.coalesce(landingItemEntity.preiskickItems, emptyList()))
            .map { if (it != null) preiskickItemDataMapper.map(it) else null }
            .toList()

        // promosCount passes through as is, even when it differs from the size of prices.
        return PreiskickCarouselTileModel(landingItemEntity.promosCount, prices)
    }

}
