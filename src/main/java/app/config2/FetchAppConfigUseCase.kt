/*
 * Injectable parameterless use case whose execute returns the preference store's clearProfile
 * Completable without adding any further steps.
 */
package app.config2

import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import settings.repository.PreferenceStore

class FetchAppConfigUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    CompletableUseCase {

    override fun execute(): Completable = appConfigurationRepository.clearProfile()
}
