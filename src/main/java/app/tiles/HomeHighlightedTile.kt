package app.tiles

import app.config.WebviewOptions
import calendar.CalendarEntry
import org.threeten.bp.LocalDateTime

/**
 * The highlighted special-buys tile of the home and shop feeds: a theme (shown on the tile button
 * in the theme colours), the formatted sales date (shown in the date colours), a call-to-action
 * button, an image and the calendar of sales dates. The constructor takes the mapped content
 * fields; the read-only names below are the ones the tile view, the diff rules and the presenters
 * use for the same values.
 */
data class HomeHighlightedTile(
    val theme: String = "",
    val ctaButtonText: String = "",
    val categoryId: String = "",
    val highlightedTileLastModifiedDate: LocalDateTime? = null,
    val fileReference: String = "",
    val productItem: List<CalendarEntry> = emptyList(),
    val ctaTextColor: String? = "",
    val ctaBackgroundColor: String? = "",
    val themeTextColor: String? = "",
    val themeBackgroundColor: String? = "",
    val dateTextColor: String? = "",
    val dateBackgroundColor: String? = "",
    val highlightedTileDate: String = "",
    val trackingId: String = "",
    val categoryName: String = "",
    val linkToScreen: String? = "",
    val linkPath: String? = "",
    val webviewOptions: WebviewOptions? = WebviewOptions(),
    /** Slides shown under the tile; none when null. */
    val heroSliderResponse: HeroSliderResponseTileViewModel? = null,
    /** Hides the date label, the title and the call-to-action button (their space stays). */
    val hideTiles: Boolean = false
) : TileViewModel() {

    /** Identity of the tile in list updates: its category id, null when it has none. */
    val tileId: String? get() = categoryId.ifEmpty { null }
    val id: String get() = categoryId

    val title: String get() = theme
    val subTitle: String get() = highlightedTileDate
    val imageUrl: String get() = fileReference
    val buttonText: String get() = theme
    val buttonTextColor: String? get() = themeTextColor
    val buttonBackgroundColor: String? get() = themeBackgroundColor
    val ctaText: String get() = ctaButtonText

    val highlightTitle: String? get() = highlightedTileDate.ifEmpty { null }
    val highlightText: String get() = highlightedTileDate
    val textColor: String? get() = dateTextColor
    val backgroundColor: String? get() = dateBackgroundColor

    val dates: List<CalendarEntry> get() = productItem
    val imageList: List<CalendarEntry> get() = productItem
    val calendarItems: List<CalendarEntry> get() = productItem

    val date: LocalDateTime? get() = highlightedTileLastModifiedDate
    val linkType: String get() = linkToScreen ?: ""
    val linkUrl: String? get() = linkPath?.ifEmpty { null }
    val webViewOptions: WebviewOptions? get() = webviewOptions
}
