/*
 * Adds one to a start count kept in SharedPreferences each time the returned Completable is
 * subscribed. Building the Completable does nothing on its own.
 */
package app.config2

import android.content.SharedPreferences
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Counts one more app start towards the rate-the-app prompt.
 */
class UpdateRatingReviewUseCase @Inject constructor(private val preferences: SharedPreferences) :
    CompletableUseCase {
    override fun execute(): Completable = Completable.fromAction {
        // Defaults to 0, so the first run stores 1.
        val starts = preferences.getInt(KEY_APP_STARTS, 0)
        preferences.edit().putInt(KEY_APP_STARTS, starts + 1).apply()
    }

    companion object {
        const val KEY_APP_STARTS = "KEY_RATING_REVIEW_APP_STARTS"
    }
}
