/*
 * Builds a mobile tile model from a generic mobile item entity. Its field list is flattened into
 * one map, and the screen link, id and title are read from that map. Description and tracking ID
 * come straight from the entity, and every absent value becomes an empty string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject
import app.mobileitem.GenericMobileItemEntity
import app.model.GenericMobileTileModel

class GenericMobileItemMapper @Inject constructor() : EntityMapper<GenericMobileItemEntity, GenericMobileTileModel>() {

    override fun map(genericMobileItemEntity: GenericMobileItemEntity): GenericMobileTileModel {
        val fields = genericMobileItemEntity.fields
        return if (fields != null) {
            val mapFirstKey = { item: Map<String, String> -> item.keys.iterator().next() }
            val mapFirstValue = { item: Map<String, String> -> item[item.keys.iterator().next()] }
            // Example: fields [{"title":"Deals"}, {"hybrisId":"42"}] give {title=Deals,
            // hybrisId=42}, so the link is "" and the title is "Deals". Only the first key of each
            // entry counts.
            val map = Stream.of(fields)
                .collect(Collectors.toMap<Map<String, String>, String, String>(mapFirstKey, mapFirstValue))!!
            GenericMobileTileModel(
                genericMobileItemEntity.description.orEmpty(),
                map[LINK_TO_SCREEN].orEmpty(),
                map[HYBRIS_ID].orEmpty(),
                map[TITLE].orEmpty(),
                genericMobileItemEntity.trackingID.orEmpty()
            )
        } else {
            // Without fields, even the tracking ID is left empty, though the entity may have one.
            GenericMobileTileModel(
                genericMobileItemEntity.description.orEmpty(),
                "",
                "",
                "",
                ""
            )
        }
    }

    companion object {
        private const val HYBRIS_ID = "hybrisId"
        private const val TITLE = "title"
        private const val LINK_TO_SCREEN = "linkToScreen"
    }
}
