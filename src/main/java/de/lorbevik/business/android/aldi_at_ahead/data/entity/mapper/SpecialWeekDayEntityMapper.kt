/*
 * Turns a special-day entity into a SpecialDayOpening. Opening and closing times become LocalTime
 * values and are then formatted again as 24-hour HH:mm strings. Missing text fields become empty
 * strings, and a missing open flag counts as open.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SpecialDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TimeEntity
import domain.SpecialDayOpening
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

class SpecialWeekDayEntityMapper @Inject constructor() : EntityMapper<SpecialDayEntity, SpecialDayOpening>() {

    // A time is only built when the entity has a value and both hour and minute are set.
    private fun toLocalTime(time: TimeEntity?): LocalTime? {
        // The value is only checked to be present; the time itself comes from hour and minute.
        return if (time?.value != null) {
            val hour = time.hour
            val minute = time.minute
            if (hour != null && minute != null) {
                // LocalTime.of throws DateTimeException if the hour is outside 0 to 23 or the
                // minute is outside 0 to 59.
                LocalTime.of(hour, minute)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun map(specialWeekDayEntity: SpecialDayEntity): SpecialDayOpening {
        val openingTime = toLocalTime(specialWeekDayEntity.openingTime)
        val closingTime = toLocalTime(specialWeekDayEntity.closingTime)
        // For example, hour 8 and minute 5 become "08:05", and a null time gives a null string.
        val openingTimeString = openingTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
        val closingTimeString = closingTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
        // isOpen falls back to true, so a day without the flag is treated as open.
        return SpecialDayOpening(
                openingTime,
                openingTimeString,
                closingTime,
                closingTimeString,
                specialWeekDayEntity.weekDay ?: "",
                specialWeekDayEntity.isOpen ?: true,
                specialWeekDayEntity.name ?: "",
                specialWeekDayEntity.description ?: ""
        )
    }

}
