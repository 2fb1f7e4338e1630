/*
 * Turns a screen response into a flat string map of one platform's fields. Entries whose platform
 * equals "IOS" are dropped, an "ANDROID" entry is preferred among the rest, and each field entry
 * adds its first key and value to the result. With no platform left, the result is an empty map.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem

import aemscreen.AemPlatformEntity
import aemscreen.AemScreenResponseEntity
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import javax.inject.Inject

class AemScreenMapper @Inject constructor() : EntityMapper<AemScreenResponseEntity, Map<String, String>>() {

    override fun map(aemScreenResponseEntity: AemScreenResponseEntity): Map<String, String> {
        // Both checks are exact and case-sensitive, so a platform written "ios" stays in the list.
        val isIos = { platform: AemPlatformEntity -> IGNORE_DESCRIPTION == platform.platform }
        val isAndroid = { platform: AemPlatformEntity -> ACCEPTED_DESCRIPTION == platform.platform }
        val platforms = Stream.of(aemScreenResponseEntity.screen.platforms).filterNot(isIos).toList()
        // Prefer the Android entry, otherwise fall back to the first remaining one
        val platform = Stream.of(platforms).filter(isAndroid).findFirst().orElse(null)
            ?: Stream.of(platforms).findFirst().orElse(null)
        return platform
            ?.let {
                // Each field entry must hold at least one key, since next() throws on an empty
                // map.
                val mapFirstKey = { item: Map<String, String> -> item.keys.iterator().next() }
                val mapFirstValue = { item: Map<String, String> -> item[item.keys.iterator().next()] }
                Stream.of(it.fields)
                    .collect(Collectors.toMap<Map<String, String>, String, String>(mapFirstKey, mapFirstValue))
            }
            ?: HashMap()
    }

    companion object {
        private const val IGNORE_DESCRIPTION = "IOS"
        private const val ACCEPTED_DESCRIPTION = "ANDROID"
    }
}
