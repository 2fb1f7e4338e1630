/*
 * Wraps the landingItemEntity of a MboxTileDataMapperModel in an MBoxTileModel without changing
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import catalogmodel.MboxTileDataMapperModel
import app.model.MBoxTileModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject

/**
 * Has no dependencies, so the injector can build it directly.
 */
class MboxTileDataMapper @Inject constructor() :
    EntityMapper<MboxTileDataMapperModel, MBoxTileModel>() {
    override fun map(mboxTileDataMapperModel: MboxTileDataMapperModel): MBoxTileModel {
        return MBoxTileModel(mboxTileDataMapperModel.landingItemEntity)
    }
}
