/*
 * Maps a greeting tile entity to a greeting model. The main title passes through unchanged, and
 * the greeting times list goes to the injected mapper's mapList.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import greeting.GreetingModel
import javax.inject.Inject
import tile.GreetingTileEntity

class GreetingTileMapper @Inject constructor(
    private val greetingTimeDataMapper: PriceDataMapper
) : EntityMapper<GreetingTileEntity, GreetingModel>() {

    override fun map(greetingTileEntity: GreetingTileEntity): GreetingModel {
        return GreetingModel(
            greetingTileEntity.mainTitle,
            greetingTimeDataMapper.mapList(greetingTileEntity.greetingTimes)
        )
    }
}
