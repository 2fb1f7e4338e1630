/*
 * Formats and parses dates and times with threetenbp and java.text, and derives the opening-hours
 * text shown for a store. The hours logic takes a list of StoreWeekDay with today at index 0 and
 * walks forward, wrapping modulo 7, to find following days. It compares the current wall-clock
 * time with today's open and close times to choose the morning text, the afternoon text, the next
 * day's text or an empty string. getTodayHoursText is the entry point for that path, and isOpenNow
 * reads the same first entry. All checks use the device clock and zone.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import de.lorbevik.business.android.aldi_at_ahead.utils.Country
import store.StoreWeekDay
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object OpeningHoursUtils {

  /**
   * Despite taking index, this inspects the following day (6 wraps to 0) and treats it as closed
   * when it is flagged so or lacks any time or text; an empty list gives false.
   */
  private fun isClosed(index: Int, openingHours: List<StoreWeekDay>): Boolean {
    val nextIndex = nextDayIndex(index)
    if (openingHours.isEmpty()) return false
    val day = openingHours[nextIndex]
    return day.isClosed
        || day.openTime == null
        || day.closeTime == null
        || day.morningText == null
        || day.afternoonText == null
  }

  private fun getOpenTime(day: StoreWeekDay): LocalTime? {
    return if (!day.isClosed && day.openTime != null) {
      try {
        day.openTime
      } catch (e: DateTimeParseException) {
        LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"))
      }
    } else null
  }

  /**
   * Steps forward from the day after index, wrapping at 7, until it reaches a day that has an open
   * time and either a close time or the closed flag set.
   */
  private fun findNextOpenDay(index: Int, openingHours: List<StoreWeekDay>): StoreWeekDay? {
    var nextIndex = nextDayIndex(index)
    var next = openingHours[nextIndex]
    while (nextIndex != index && next == null
        || next?.openTime == null
        || next.closeTime == null && !next.isClosed
    ) {
      nextIndex = nextDayIndex(nextIndex)
      next = openingHours[nextIndex]
    }
    return next
  }

  private fun getCloseTime(day: StoreWeekDay): LocalTime? {
    return if (!day.isClosed && day.closeTime != null) {
      try {
        day.closeTime
      } catch (e: DateTimeParseException) {
        LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"))
      }
    } else null
  }

  /**
   * Example with open 08:00 and close 20:00 and an open next day: at 07:30 both range checks pass
   * and morningText is returned; at 12:00 only the close check passes and afternoonText is
   * returned; at 21:00 the else branch defers to formatHours unless the next day is closed.
   */
  private fun buildHoursText(
      openingHours: List<StoreWeekDay>, i: Int, day: StoreWeekDay,
      closeTime: LocalTime?, openTime: LocalTime?
  ): String? {
    return if (isTimeInRange(LocalTime.MIN, closeTime)) {
      if (!findNextOpenDay(i, openingHours)!!.isClosed) {
        if (isTimeInRange(LocalTime.MIN, openTime)) day.morningText else day.afternoonText
      } else ""
    } else {
      if (isClosed(i, openingHours)) "" else formatHours(day, findNextOpenDay(i, openingHours))
    }
  }

  /**
   * Before today's close time this returns today's afternoon text; after it, the next day's
   * afternoon text is returned only when both days have an afternoon text that differs from their
   * morning text.
   */
  private fun formatHours(day: StoreWeekDay, next: StoreWeekDay?): String? {
    if (day.closeTime == null) return ""
    return when {
      LocalTime.now().isBefore(day.closeTime) -> day.afternoonText
      day.afternoonText != null
          && day.afternoonText != day.morningText
          && next?.afternoonText != null
          && next.afternoonText != next.morningText -> next.afternoonText
      else -> ""
    }
  }

  /**
   * True when the current wall-clock time lies strictly after min and before max.
   */
  private fun isTimeInRange(min: LocalTime?, max: LocalTime?): Boolean {
    val nowTime = LocalTime.now()
    return nowTime.isAfter(min) && nowTime.isBefore(max)
  }

  /**
   * A null date or a formatting failure yields an empty string; day and month names use the
   * formatter's default locale.
   */
  fun formatAvailabilityDate(date: LocalDateTime?): String {
    var formattedDate = ""
    if (date != null) {
      try {
        val formatter = DateTimeFormatter.ofPattern("EEE dd MMMM")
        formattedDate = date.format(formatter)
      } catch (ex: Exception) {
        Timber.e(ex.localizedMessage, "getAvailabilityDate(): parsing failed")
      }
    }
    return formattedDate
  }

  /**
   * Maps the calendar weekday to a Monday-based index, so Monday gives 0 and Sunday 6, the same
   * range nextDayIndex cycles through.
   */
  fun getWeekdayIndex(): Int {
    val date = GregorianCalendar()
    val currentDay = date.get(Calendar.DAY_OF_WEEK)
    return when (currentDay) {
      Calendar.TUESDAY -> 1
      Calendar.WEDNESDAY -> 2
      Calendar.THURSDAY -> 3
      Calendar.FRIDAY -> 4
      Calendar.SATURDAY -> 5
      Calendar.SUNDAY -> 6
      else -> 0
    }
  }

  @Suppress("MemberVisibilityCanBePrivate")
  fun getCurrentDayName(): String? {
    val calendar = Calendar.getInstance()
    val locale = Locale.forLanguageTag("de-${"hu".uppercase(Locale.ROOT)}")
    return calendar.getDisplayName(
        Calendar.DAY_OF_WEEK,
        Calendar.SHORT,
        locale
    )
  }

  fun getCurrentIsoTimestamp(): String {
    val calendar = Calendar.getInstance()
    // The Z pattern letter writes the zone offset as a sign plus four digits, such as +0100.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    return sdf.format(calendar.time)
  }

  fun formatDateTime(date: Date): String {
    return try {
      val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
      // Formats in UTC regardless of the device zone.
      format.timeZone = TimeZone.getTimeZone("UTC")
      format.format(date)
    } catch (e: NumberFormatException) {
      ""
    }
  }

  /**
   * Tries a literal Z suffix first and falls back to a numeric offset pattern; an exception from
   * the fallback is not caught and reaches the caller.
   */
  fun parseDateTime(time: String): LocalDateTime {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    return try {
      LocalDateTime.parse(time, formatter)
    } catch (e: Exception) {
      LocalDateTime.parse(
          time,
          DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
      )
    }
  }

  /**
   * Falls back to the current time when the text is not in HH:mm:ss form, because
   * DateTimeParseException extends DateTimeException.
   */
  fun parseTime(time: String): LocalTime {
    return try {
      LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm:ss"))
    } catch (e: DateTimeException) {
      LocalTime.now()
    }
  }
  /**
   * Returns the date as yyyy-MM-dd_ followed by the full weekday name; null input gives null, and
   * unparseable input comes back unchanged.
   */
  fun formatDateWithWeekday(dateStr: String?): String? {
    // The locale comes from matching the fixed code "hu" against the Country values, with the
    // device default as the fallback.
    val locale = when ("hu") {
      Country.COUNTRY_AT.get() -> Locale.forLanguageTag("de-AT")
      Country.COUNTRY_DE.get() -> Locale.forLanguageTag("de-DE")
      else -> Locale.getDefault()
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val outputFormat = SimpleDateFormat("yyyy-MM-dd_EEEE", locale)
    return try {
      val date = dateStr?.let { inputFormat.parse(it) }
      date?.let { outputFormat.format(it) } ?: dateStr
    } catch (e: ParseException) {
      Timber.d(e.localizedMessage)
      dateStr
    }
  }
  fun formatDateLong(date: Date): String {
    return try {
      val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
      dateFormat.format(date)
    } catch (e: NumberFormatException) {
      ""
    }
  }

  fun formatZenneTixDate(localDateTime: LocalDateTime, selectedLanguage: Locale): String {
    return try {
      val formatter = DateTimeFormatter.ofPattern("EEEE, dd.MM.yyyy").withLocale(selectedLanguage)
      localDateTime.format(formatter)
    } catch (ex: Exception) {
      Timber.e(ex.localizedMessage, "getZenneTixDate(): parsing failed")
      ""
    }
  }

  fun formatStringDate(localDateTime: LocalDateTime): String {
    return try {
      val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
      localDateTime.format(formatter)
    } catch (ex: Exception) {
      Timber.e(ex.localizedMessage, "getStringDate(): parsing failed")
      ""
    }
  }

  /**
   * Reads the string as epoch milliseconds and formats it in UTC with a literal Z; a non-numeric
   * string is logged and gives an empty string.
   */
  fun formatTimestampHours(timestamp: String): String {
    return try {
      LocalDateTime
          .ofInstant(Instant.ofEpochMilli(timestamp.toLong()), ZoneOffset.UTC)
          .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
    } catch (ex: NumberFormatException) {
      Timber.e(ex.localizedMessage, "getStringFromTimeStampHours(): parsing %s failed", timestamp)
      ""
    }
  }

  /**
   * Interprets the text in the device's zone and returns whole epoch seconds by dividing
   * milliseconds by 1000; any failure is logged and yields 0.
   */
  fun parseTimestampSeconds(time: String): Long {
    val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    return try {
      val instant = LocalDateTime
          .parse(time, formatter)
          .atZone(ZoneId.systemDefault())
          .toInstant()
      return instant.toEpochMilli() / 1000
    } catch (ex: Exception) {
      Timber.e(ex.localizedMessage)
      0
    }
  }

  /**
   * The list must be non-empty, since index 0 is read directly.
   */
  fun getTodayHoursText(openingHours: List<StoreWeekDay>): String? {
    val day = openingHours[0] // Today's opening hours
    val closeTime = getCloseTime(day)
    val openTime = getOpenTime(day)
    return when {
      // When either text is missing, text is produced only for a closed today followed by an open
      // next day, through formatHours.
      day.afternoonText.isNullOrEmpty() || day.morningText.isNullOrEmpty() -> {
        if (day.isClosed && !isClosed(0, openingHours)) formatHours(
            day,
            findNextOpenDay(0, openingHours)
        ) else ""
      }
      closeTime == null || openTime == null -> ""
      else -> buildHoursText(openingHours, 0, day, closeTime, openTime)
    }
  }

  fun isAfterNow(date: LocalDateTime?): Boolean {
    return date?.let { LocalDateTime.now().isBefore(it) } ?: false
  }

  fun isFirstDayClosed(openingHours: List<StoreWeekDay?>): Boolean {
    return openingHours[0]?.isClosed == true
  }

  /**
   * Unlike isWithinSalePeriod, both bounds are required and both are exclusive.
   */
  fun isWithinDateRange(startDate: LocalDateTime?, endDate: LocalDateTime?): Boolean {
    return if (startDate != null && endDate != null) {
      val now = LocalDateTime.now()
      now.isAfter(startDate) && now.isBefore(endDate)
    } else {
      false
    }
  }

  /**
   * Open means strictly after today's open time and before its close time. A null or closed first
   * entry, missing times, or hours running past midnight therefore give false.
   */
  fun isOpenNow(openingHours: List<StoreWeekDay?>): Boolean {
    val day = openingHours[0]
    val closeTime = if (day != null && !day.isClosed && day.closeTime != null) {
      try {
        day.closeTime
      } catch (e: DateTimeException) {
        LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"))
      }
    } else null
    val openTime = if (day != null && !day.isClosed && day.openTime != null) {
      try {
        day.openTime
      } catch (e: DateTimeException) {
        LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"))
      }
    } else null
    return closeTime != null && openTime != null && isTimeInRange(openTime, closeTime)
  }

  /**
   * Keeps indices in the range 0 to 6, so 6 becomes 0.
   */
  private fun nextDayIndex(i: Int): Int {
    return (i + 1) % 7
  }

  fun currentTimeSeconds() = System.currentTimeMillis() / 1000

  /** True when now lies between start and end; a missing bound leaves that side open. */
  fun isWithinSalePeriod(start: LocalDateTime?, end: LocalDateTime?): Boolean {
    val now = LocalDateTime.now()
    return (start == null || !now.isBefore(start)) && (end == null || !now.isAfter(end))
  }

  /** True when the date is set and lies after now. */
  fun isInFuture(date: LocalDateTime?): Boolean = date != null && date.isAfter(LocalDateTime.now())
}
