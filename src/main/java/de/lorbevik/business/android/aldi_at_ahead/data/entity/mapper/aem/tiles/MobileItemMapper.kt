/*
 * Builds a mobile tile model from a tile link in the same way as the generic item mapper. Its
 * field list is flattened into one map, from which the screen link, id and title are read, while
 * description and tracking ID come from the link itself. Missing values become empty strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject
import content.TileLink
import app.model.GenericMobileTileModel

class MobileItemMapper @Inject constructor() : EntityMapper<TileLink, GenericMobileTileModel>() {
    override fun map(genericMobileItemEntity: TileLink): GenericMobileTileModel {
        val fields = genericMobileItemEntity.fields
        return if (fields != null) {
            val mapFirstKey = { item: Map<String, String> -> item.keys.iterator().next() }
            val mapFirstValue = { item: Map<String, String> -> item[item.keys.iterator().next()] }
            // A null collect result falls back to an empty map, so all three lookups then give "".
            val map: Map<String, String> = Stream.of(fields)
                .collect(Collectors.toMap<Map<String, String>, String, String>(mapFirstKey, mapFirstValue)) ?: emptyMap()
            GenericMobileTileModel(
                genericMobileItemEntity.description.orEmpty(),
                map[LINK_TO_SCREEN].orEmpty(),
                map[HYBRIS_ID].orEmpty(),
                map[TITLE].orEmpty(),
                genericMobileItemEntity.trackingID.orEmpty()
            )
        } else {
            // With no fields, only the description is kept, and the tracking ID is left empty.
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
