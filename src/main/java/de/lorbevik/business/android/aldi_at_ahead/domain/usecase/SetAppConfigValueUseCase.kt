/*
 * Saves a string value in the preference store. The write happens when executeWith is called, not
 * on subscription, and the returned Completable completes at once.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import settings.repository.PreferenceStore
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase3.CompletableWithParamUseCase

class SetAppConfigValueUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    CompletableWithParamUseCase<String> {

    override fun executeWith(parameter: String): Completable {
        appConfigurationRepository.setStringValue(parameter)
        return Completable.complete()
    }
}
