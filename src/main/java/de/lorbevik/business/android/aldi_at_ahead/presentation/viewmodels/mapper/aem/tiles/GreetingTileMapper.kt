/*
 * Composes the greeting tile's text and link from a greeting model and a username. A time-range
 * label overrides the main title, and the punctuation depends on the Country.COUNTRY_HU check and
 * on whether a username is given.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.Country
import greeting.DateRange
import greeting.GreetingModel
import javax.inject.Inject
import org.threeten.bp.LocalTime
import app.tiles.GreetingTileViewModel

class GreetingTileMapper @Inject constructor() {

    fun buildGreeting(greetingModel: GreetingModel, username: String): GreetingTileViewModel {

        // first greeting time entry that matches the current moment
        val notification: DateRange? = Stream.of(greetingModel.greetingTimes)
            .filter { value: DateRange ->
                val now = LocalTime.now()
                // Both bounds are strict, so the exact start and end times never match. A range
                // that crosses midnight, such as 22:00 to 02:00, never matches either.
                value.start.isBefore(now) && value.end.isAfter(now)
            }
            .findFirst()
            .orElse(null)
        val hasUsername: Boolean

        // With no matching range the main title is used, and the !! throws if that is null too.
        var greetingMessage: String = notification?.let { notification.label } ?: greetingModel.mainTitle!!

        var greetingLink = greetingModel.greeting
        if (TextFormatUtils.isNotNullOrEmpty(greetingLink)
            && !greetingLink.startsWith("http")
        ) {
            greetingLink = "https://$greetingLink"
        }

        hasUsername = TextFormatUtils.isNotNullOrEmpty(username)
        if (hasUsername) {
            val endsWith =
                if (Country.COUNTRY_HU.get().equals("hu", ignoreCase = true)
                ) "!"
                else "."
            // Appends a comma, a space, the username and the ending: the title "Hello" with user
            // "u1" gives "Hello, u1." or, under the "hu" check, "Hello, u1!". With no username,
            // only the "hu" case adds "!".
            greetingMessage = java.lang.String.format(
                "%s%s%s%s%s",
                greetingMessage, ",", " ", username, endsWith
            )
        } else {
            if (Country.COUNTRY_HU.get().equals("hu", ignoreCase = true)) {
                greetingMessage = java.lang.String.format("%s%s", greetingMessage, "!")
            }
        }

        // The model's visible flag (true unless set otherwise) decides the tile's visibility.
        val greetingTile = GreetingTileViewModel(
            greetingMessage,
            greetingLink,
            CommonUtils.coalesce(
                greetingModel.visible,
                false
            )
        )
        return greetingTile
    }
}
