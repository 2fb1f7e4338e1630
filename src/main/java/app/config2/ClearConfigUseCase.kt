/*
 * Wraps the preference store's clearAll call as an injectable, parameterless completable use case
 * and returns that Completable unchanged.
 */
package app.config2

import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import settings.repository.PreferenceStore

class ClearConfigUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    CompletableUseCase {
    override fun execute(): Completable {
        return appConfigurationRepository.clearAll()
    }
}
