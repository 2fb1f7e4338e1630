package app.timezone

import android.content.Context
import org.threeten.bp.zone.ZoneRulesProvider

/**
 * Loads the time-zone rules of the date library (the TZDB data bundled with it) once at start, so
 * that the first date calculation on a screen does not pay for it.
 */
object TzdbLoader {

    @JvmStatic
    fun init(context: Context) {
        ZoneRulesProvider.getAvailableZoneIds()
    }
}
