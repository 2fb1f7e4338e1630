/*
 * Converts a hero slider response into its model by mapping each slider item through the injected
 * LandingItemMapper and putting defaults in place of missing values.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject
import app.model.HeroSliderResponseTileModel
import tile.HeroSliderResponseTileEntity

class HeroSliderTileMapper @Inject constructor(
    private val heroSliderTileDataMapper: LandingItemMapper
) : EntityMapper<HeroSliderResponseTileEntity, HeroSliderResponseTileModel>() {

    override fun map(heroSliderResponseTileEntity: HeroSliderResponseTileEntity): HeroSliderResponseTileModel {
        // A missing resource type becomes "", a missing lastModified becomes 0, and null items
        // become an empty list, so the model holds no nulls from these three.
        return HeroSliderResponseTileModel(
            heroSliderResponseTileEntity.resourceType.orEmpty(),
            heroSliderResponseTileEntity.lastModified ?: 0L,
            heroSliderResponseTileEntity.items
                ?.map { landingItemEntity -> heroSliderTileDataMapper.map(landingItemEntity) }
                ?: ArrayList()
        )
    }
}
