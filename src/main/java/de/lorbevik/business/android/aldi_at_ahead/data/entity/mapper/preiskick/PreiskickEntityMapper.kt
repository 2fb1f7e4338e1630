/*
 * Converts a PreiskickPromoEntity into a PreiskickPromoItemModel. Its plain fields are copied
 * unchanged, and each raw Gson JsonObject in its items list becomes a sub-type model through the
 * injected PreiskickSubTypeItemDataMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel
import preiskickentity.PreiskickPromoEntity
import javax.inject.Inject

class PreiskickEntityMapper @Inject constructor(private val preiskickSubTypeItemDataMapper: PreiskickSubTypeItemDataMapper) : EntityMapper<PreiskickPromoEntity, PreiskickPromoItemModel>() {

    override fun map(e: PreiskickPromoEntity): PreiskickPromoItemModel {
        // A null items list is treated as empty, so promoSubTypeModels is an empty list rather
        // than null; mapped items keep their source order.
        val item: List<com.google.gson.JsonObject> = e.items ?: emptyList()
        val preiskickSubTypedItemModel = Stream.of(item)
            .map { itemResponseEntity -> preiskickSubTypeItemDataMapper.map(itemResponseEntity) }
            .toList()
        return PreiskickPromoItemModel(
            altText = e.altText,
            lastModified = e.lastModified,
            preiskickHybrisId = e.preiskickHybrisId,
            preiskickImageLink = e.preiskickImageLink,
            preiskickImageUrl = e.preiskickImageUrl,
            preiskickLabel = e.preiskickLabel,
            resourceType = e.resourceType,
            promoSubTypeModels = preiskickSubTypedItemModel
        )
    }
}
