package calendar

import org.threeten.bp.LocalDateTime

/**
 * One sales date of the special-buys calendar: the date with its category id and name, the
 * articles on sale from it, and its labels in the app language (day of month, short month name
 * and short weekday name). A calendar card shows the day of month as its badge, the weekday as
 * its title and the month as its subtitle.
 */
data class CalendarEntry(
    val id: String?,
    val name: String?,
    val date: LocalDateTime?,
    val articles: List<Any?>?,
    val dayLabel: String,
    val monthLabel: String,
    val weekLabel: String
) {
    fun getDay(): String = dayLabel

    fun getTitle(): String = weekLabel

    fun getSubtitle(): String = monthLabel
}
