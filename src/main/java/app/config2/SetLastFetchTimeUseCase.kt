/*
 * Records the current time by passing it to the preference store's setLongValue as a completable
 * use case.
 */
package app.config2

import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject
import settings.repository.PreferenceStore

class SetLastFetchTimeUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    CompletableUseCase {
    override fun execute(): Completable {
        // Date().time gives milliseconds since the Unix epoch and is read when execute is called,
        // not when the Completable is subscribed.
        return appConfigurationRepository.setLongValue(Date().time)
    }
}
