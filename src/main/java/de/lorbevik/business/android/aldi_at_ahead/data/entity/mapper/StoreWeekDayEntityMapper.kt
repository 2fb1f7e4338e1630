/*
 * Turns a store weekday entity into a StoreWeekDay. It builds LocalTime values from hour and
 * minute but keeps each time's raw value as the display string. A missing closed flag counts as
 * closed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TimeEntity
import store.StoreWeekDay
import org.threeten.bp.LocalTime
import javax.inject.Inject

class StoreWeekDayEntityMapper @Inject constructor() : EntityMapper<StoreWeekDayEntity, StoreWeekDay>() {

    // A time is only built when the entity has a value and both hour and minute are set.
    private fun toLocalTime(time: TimeEntity?): LocalTime? {
        return if (time?.value != null) {
            val hour = time.hour
            val minute = time.minute
            if (hour != null && minute != null) {
                // LocalTime.of throws DateTimeException if the hour or minute is out of range.
                LocalTime.of(hour, minute)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun map(storeWeekDayEntity: StoreWeekDayEntity): StoreWeekDay {
        val openingTime = toLocalTime(storeWeekDayEntity.openingTime)
        val closingTime = toLocalTime(storeWeekDayEntity.closingTime)

        // These strings are not formatted from the LocalTime. So a day can have a string while its
        // LocalTime is null, when hour or minute is missing.
        val openingTimeString = storeWeekDayEntity.openingTime?.value
        val closingTimeString = storeWeekDayEntity.closingTime?.value
        // closed falls back to true, so a day without the flag is treated as closed.
        return StoreWeekDay(
                openingTime,
                openingTimeString,
                closingTime,
                closingTimeString,
                storeWeekDayEntity.weekDay ?: "",
                storeWeekDayEntity.closed ?: true,
                storeWeekDayEntity.name ?: ""
        )
    }

}
