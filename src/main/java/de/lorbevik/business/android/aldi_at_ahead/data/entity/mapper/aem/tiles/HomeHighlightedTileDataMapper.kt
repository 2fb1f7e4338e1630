/*
 * Converts a highlighted home tile entity into its model by passing the tile's theme, CTA, date,
 * color, tracking and link values to the model constructor. Missing values in some of these fields
 * are replaced by defaults, and the calendar entries are handed to the injected ContentMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import homeentity.HomeHighlightedTileEntity
import app.config.WebviewOptions
import app.mapper.ContentMapper
import app.model.HomeHighlightedTileModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject

/**
 * Mapper class for Performing Home Highlighted transformations
 */
class HomeHighlightedTileDataMapper @Inject constructor(private val calendarDataMapper: ContentMapper) :
    EntityMapper<HomeHighlightedTileEntity, HomeHighlightedTileModel>() {
    /**
     * Transforms [HomeHighlightedTileEntity] into [HomeHighlightedTileModel]
     *
     * @param homeHighlightedTileEntity ([HomeHighlightedTileEntity]
     * @return ([HomeHighlightedTileModel]
     */
    override fun map(homeHighlightedTileEntity: HomeHighlightedTileEntity): HomeHighlightedTileModel {
        // Arguments are positional, so their order must match the model constructor.
        // fileReference, trackingId, linkToScreen and linkPath become "" when null, and
        // webviewOptions becomes a fresh WebviewOptions(). Both on-sale date counts give 0 as the
        // coalesce fallback. Theme, CTA, date and color values are passed as they are.
        return HomeHighlightedTileModel(
            homeHighlightedTileEntity.highlightedTheme,
            homeHighlightedTileEntity.ctaButtonText,
            homeHighlightedTileEntity.categoryId,
            homeHighlightedTileEntity.date,
            homeHighlightedTileEntity.fileReference ?: "",
            CommonUtils.coalesce(homeHighlightedTileEntity.pastOnSaleDatesMaxNum, 0),
            CommonUtils.coalesce(homeHighlightedTileEntity.futureOnSaleDatesMaxNum, 0),
            calendarDataMapper.mapList(homeHighlightedTileEntity.calendar),
            homeHighlightedTileEntity.ctaTextColor,
            homeHighlightedTileEntity.ctaBackgroundColor,
            homeHighlightedTileEntity.themeTextColor,
            homeHighlightedTileEntity.themeBackgroundColor,
            homeHighlightedTileEntity.dateTextColor,
            homeHighlightedTileEntity.dateBackgroundColor,
            homeHighlightedTileEntity.trackingId ?: "",
            homeHighlightedTileEntity.linkToScreen ?: "",
            homeHighlightedTileEntity.linkPath ?: "",
            homeHighlightedTileEntity.webviewOptions ?: WebviewOptions()
        )
    }
}
