/*
 * Turns a JSON object whose member values are entries into a DeliveryAndReturnsProducts list for
 * Gson. It walks every key, keeps only object values that carry a "delivery_qualifier_identifier"
 * member, and deserializes each one through the context. The keys themselves are dropped, and the
 * order follows the object's key set.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import delivery.DeliveryAndReturnsItem
import delivery.DeliveryAndReturnsProducts
import timber.log.Timber
import java.lang.reflect.Type

class DeliveryAndReturnsProductsEntityTypeAdapter : JsonDeserializer<DeliveryAndReturnsProducts> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DeliveryAndReturnsProducts {

        // A root that is not a JSON object makes asJsonObject throw, so the caller gets no result
        // at all rather than an empty list.
        val array = json.asJsonObject
        val returnArray = arrayListOf<DeliveryAndReturnsItem>()

        for (key in array.keySet()) {
            val element = array[key]
            if (element is JsonObject) {
                if (element["delivery_qualifier_identifier"] != null) {
                    try {
                        val product = context.deserialize<DeliveryAndReturnsItem>(element, DeliveryAndReturnsItem::class.java)
                        returnArray.add(product!!)
                    } catch (ex: JsonParseException) {
                        Timber.e(ex)
                    }
                }
            }
        }

        return DeliveryAndReturnsProducts(returnArray)
    }
}
