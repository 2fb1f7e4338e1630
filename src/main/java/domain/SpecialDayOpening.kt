package domain

import org.threeten.bp.LocalTime

/**
 * Opening hours of a store on one special day: opening and closing time (null when unknown or
 * closed) with their texts, the date, whether the store opens, the day's name and a comment.
 */
data class SpecialDayOpening(
    val openTime: LocalTime?,
    val openTimeText: String?,
    val closeTime: LocalTime?,
    val closeTimeText: String?,
    val weekDay: String,
    val isOpen: Boolean,
    val name: String,
    val description: String
)
