package features

import io.reactivex.Single
import javax.inject.Inject
import settings.repository.PreferenceStore

/**
 * Tells whether the app was upgraded: the given version differs from the one stored at the last
 * configuration update.
 */
class AppUpgradeUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) {

    fun execute(currentVersion: String): Single<Boolean> =
        appConfigurationRepository.getBooleanFor(currentVersion)
}
