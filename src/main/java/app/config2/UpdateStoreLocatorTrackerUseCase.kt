package app.config2

import android.content.SharedPreferences
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Resets the store-locator tracking flag at app start, so the first store-locator visit of this
 * session is tracked again.
 */
class UpdateStoreLocatorTrackerUseCase @Inject constructor(private val preferences: SharedPreferences) :
    CompletableUseCase {
    override fun execute(): Completable = Completable.fromAction {
        preferences.edit().putBoolean(KEY_STORE_LOCATOR_TRACKED, false).apply()
    }

    companion object {
        const val KEY_STORE_LOCATOR_TRACKED = "KEY_STORE_LOCATOR_TRACKED"
    }
}
