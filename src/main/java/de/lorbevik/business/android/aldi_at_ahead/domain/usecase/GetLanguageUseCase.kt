/*
 * Fetches the stored language string through the token repository's getLanguage and returns that
 * Single unchanged, without taking any parameter.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.repository.TokenRepository
import app.usecase3.SingleUseCase

class GetLanguageUseCase @Inject constructor(private val languageSelectionRepository: TokenRepository) :
    SingleUseCase<String> {

    override fun execute(): Single<String> {
        return languageSelectionRepository.getLanguage()
    }
}
