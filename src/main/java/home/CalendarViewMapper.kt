package home

import calendar.CalendarEntry
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import greeting.TimeSlot
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * Maps the sales dates of the highlighted home tile to calendar entries with day, month and
 * weekday labels in the selected language (country part "HU", as the other date labels).
 */
class CalendarViewMapper @Inject constructor(
    private val retrieveSelectedLanguageUseCase: GetLanguageUseCase
) : Mapper<TimeSlot, CalendarEntry>() {

    override fun map(data: TimeSlot): CalendarEntry {
        val language = retrieveSelectedLanguageUseCase.execute().blockingGet()
        val locale = Locale.forLanguageTag("$language-HU")
        val date = data.time
        return CalendarEntry(
            data.key,
            data.value,
            date,
            emptyList<Any?>(),
            String.format(locale, "%d", date.dayOfMonth),
            DateTimeFormatter.ofPattern("MMM", locale).format(date),
            DateTimeFormatter.ofPattern("EE", locale).format(date)
        )
    }

    /** The entries for the given dates, in their order; none for null. */
    fun transform(dates: List<TimeSlot>?): List<CalendarEntry> = mapList(dates)
}
