/*
 * Builds the highlighted calendar tile for the home screen: it copies the model's colours and
 * links, maps its calendar through CalendarViewMapper, and renders its date as text. The language
 * is read again on every call, so each tile uses the current selection. Tracking id, category name
 * and link path go through CommonUtils.coalesce with empty-string fallbacks, and webview options
 * with a new WebviewOptions().
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.config.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.Country
import home.CalendarViewMapper
import java.util.Locale
import javax.inject.Inject
import app.model.HomeHighlightedTileModel
import org.threeten.bp.format.DateTimeFormatter
import app.tiles.HomeHighlightedTile

/**
 * Custom mapper class that maps a HomeHighlightedTileModel object into a HomeHighlightedTile UI model, formatting
 * its date for the selected language.
 */
class CalendarTileMapper @Inject constructor(
    private val calendarViewMapper: CalendarViewMapper,
    private val retrieveSelectedLanguageUseCase: GetLanguageUseCase
) : Mapper<HomeHighlightedTileModel, HomeHighlightedTile>() {

    override fun map(d: HomeHighlightedTileModel): HomeHighlightedTile {
        // blockingGet waits on the calling thread for the language value.
        val language = retrieveSelectedLanguageUseCase.execute().blockingGet()
        // The tag pairs the language with the region "HU"; a language of "de" gives "de-HU".
        val locale = Locale.forLanguageTag("$language-${"hu".uppercase()}")
        // The month comes first when Country.COUNTRY_HU.get() equals "hu" in any case, and the
        // weekday comes first otherwise. In English, Tuesday 5 March renders as "Mar 5 Tue" or as
        // "Tue 5 Mar".
        val highlightedThemeFormat =
            if (Country.COUNTRY_HU.get().equals("hu", ignoreCase = true)) "MMM d EEE"
            else "EEE d MMM"
        val dateFormat = DateTimeFormatter.ofPattern(highlightedThemeFormat, locale)
        return HomeHighlightedTile(
            theme = d.highlightedTheme,
            ctaButtonText = d.ctaButtonText,
            categoryId = d.categoryId,
            highlightedTileLastModifiedDate = d.date,
            fileReference = d.fileReference,
            productItem = calendarViewMapper.transform(d.calendar),
            ctaTextColor = d.ctaTextColor,
            ctaBackgroundColor = d.ctaBackgroundColor,
            themeTextColor = d.themeTextColor,
            themeBackgroundColor = d.themeBackgroundColor,
            dateTextColor = d.dateTextColor,
            dateBackgroundColor = d.dateBackgroundColor,
            highlightedTileDate = dateFormat.format(d.date),
            trackingId = CommonUtils.coalesce(d.trackingID, ""),
            categoryName = CommonUtils.coalesce(d.fileReference, ""),
            linkToScreen = CommonUtils.coalesce(d.linkToScreen, ""),
            linkPath = CommonUtils.coalesce(d.linkPath, ""),
            webviewOptions = CommonUtils.coalesce(d.webviewOptions, WebviewOptions())
        )
    }
}
