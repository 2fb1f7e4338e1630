package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import androidx.annotation.NonNull
import calendar.CalendarEntry
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import zennetix.ZenneTixDateModel

/**
 * Mapper class that maps a ZenneTixDateModel object into a CalendarEntry with day, month and weekday labels
 * formatted for the selected language.
 */
class DateLabelMapper @Inject constructor(@NonNull private val retriveSelectedLanguageUseCase: GetLanguageUseCase) :
    Mapper<ZenneTixDateModel, CalendarEntry>() {

    override fun map(e: ZenneTixDateModel): CalendarEntry {
        // Blocks until the selected language is known. It is read again on every call, so a
        // language change applies to the next mapping.
        val language = retriveSelectedLanguageUseCase.execute().blockingGet()
        // The country part is always "HU". For example, language "de" gives locale de-HU, which
        // sets the month and weekday names below.
        val locale = Locale.forLanguageTag("$language-${"hu".lowercase().uppercase(Locale.getDefault())}")

        val date = e.date
        val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EE", locale)
        val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM", locale)

        val id = e.id
        val name = e.name
        val englishDate = e.date
        // The names of the articles come joined with ", "; an empty string means none.
        val articles = e.subcategories.split(", ").filter { it.isNotEmpty() }
        // The day of month is not zero-padded. For example, the fifth gives "5".
        val dayLabel = String.format(locale, "%d", date?.dayOfMonth.toString().toInt())
        val monthLabel = monthFormatter.format(date)
        val weekLabel = dayFormatter.format(date)

        return CalendarEntry(id, name, englishDate, articles, dayLabel, monthLabel, weekLabel)
    }
}
