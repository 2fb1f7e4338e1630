package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick

import com.google.gson.JsonObject
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemData
import javax.inject.Inject

/**
 * One item of a price-kick promotion response, taken as it comes from the content service: its
 * "key" and "value" members. A missing, null or non-text member becomes null.
 */
class PreiskickSubTypeItemDataMapper @Inject constructor() : EntityMapper<JsonObject, ItemData>() {

    override fun map(entity: JsonObject): ItemData =
        ItemData(key = entity.text("key"), value = entity.text("value"))

    private fun JsonObject.text(name: String): String? {
        val element = get(name)
        return if (element != null && element.isJsonPrimitive) element.asString else null
    }
}
