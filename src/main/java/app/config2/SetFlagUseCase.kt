/*
 * Injectable use case that forwards a Boolean to the preference store's setOptionTwo and returns
 * the resulting Completable.
 */
package app.config2

import app.usecase3.CompletableWithParamUseCase
import io.reactivex.Completable
import javax.inject.Inject
import settings.repository.PreferenceStore

class SetFlagUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    CompletableWithParamUseCase<Boolean> {

    override fun executeWith(isCleared: Boolean): Completable {
        return appConfigurationRepository.setOptionTwo(isCleared)
    }
}
