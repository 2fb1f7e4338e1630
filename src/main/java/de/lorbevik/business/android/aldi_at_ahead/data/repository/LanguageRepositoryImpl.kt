package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import app.repository.TokenRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The implementation of [TokenRepository] used to communicate with Language related data interfaces.
 *
 * @property localDataStore to get the data from local storage and to save the language selection by the user
 */
class LanguageRepositoryImpl @Inject constructor(
    private val localDataStore: PreferenceStore
) : TokenRepository {

    override fun saveLanguage(languageCode: String): Completable {
        // The value is written when this method is called, not when the returned Completable is
        // subscribed.
        localDataStore.putString(PREF_LANG_SELECTION, languageCode)
        return Completable.complete()
    }

    /**
     * The preference is read once at call time. A missing or null value falls back to
     * DEFAULT_LANG_CODE.
     */
    override fun getLanguage(): Single<String> = Single.just(localDataStore.getString(PREF_LANG_SELECTION,
            DEFAULT_LANG_CODE) ?: DEFAULT_LANG_CODE)

    companion object {
        private const val PREF_LANG_SELECTION = "PREF_LANG_SELECTION"
        private const val DEFAULT_LANG_CODE = "hu"
    }
}
