/*
 * Holds the data for a highlighted home tile: theme and button texts, link targets, on-sale date
 * limits, a time-slot calendar and optional colors.
 */
package app.model

import app.config.WebviewOptions
import greeting.TimeSlot
import org.threeten.bp.LocalDateTime

data class HomeHighlightedTileModel(
    val highlightedTheme: String,

    val ctaButtonText: String,

    val categoryId: String,

    val date: LocalDateTime,

    val fileReference: String,

    val pastOnSaleDatesMaxNum: Int,

    val futureOnSaleDatesMaxNum: Int,

    val calendar: List<TimeSlot>,

    val ctaTextColor: String?,

    val ctaBackgroundColor: String?,

    val themeTextColor: String?,

    val themeBackgroundColor: String?,

    val dateTextColor: String?,

    val dateBackgroundColor: String?,

    val trackingID: String,

    val linkToScreen: String?,

    val linkPath: String?,

    val webviewOptions: WebviewOptions?
) {
    companion object {
        /**
         * The date is taken once, when the companion is first initialized, so every getEmpty call
         * returns this same shared instance with that fixed timestamp.
         */
        private val EMPTY = HomeHighlightedTileModel("", "", "", LocalDateTime.now(), "", 0, 0,
                listOf(), "", "", "", "", "", "", "", "", "", WebviewOptions())

        @JvmStatic
        fun getEmpty(): HomeHighlightedTileModel {
            return EMPTY
        }
    }
}
