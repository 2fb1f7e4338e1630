/*
 * Saves the chosen language through the token repository. The save runs when executeWith is
 * called, not on subscription, and an already-completed Completable is returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import app.repository.TokenRepository
import app.usecase3.CompletableWithParamUseCase

class SetLanguageUseCase @Inject constructor(private val languageSelectionRepository: TokenRepository) :
    CompletableWithParamUseCase<String> {

    override fun executeWith(parameter: String): Completable {
        languageSelectionRepository.saveLanguage(parameter)
        return Completable.complete()

    }
}
