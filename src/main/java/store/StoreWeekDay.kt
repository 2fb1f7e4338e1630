package store

import org.threeten.bp.LocalTime

/**
 * Opening hours of a store on one week day: opening and closing time (null when unknown) with the
 * texts the backend sent for them, the day, whether the store is closed that day and the day's name.
 */
data class StoreWeekDay(
    val openTime: LocalTime?,
    val morningText: String?,
    val closeTime: LocalTime?,
    val afternoonText: String?,
    val weekDay: String,
    val isClosed: Boolean,
    val name: String
)
