/*
 * Reads one string value from the preference store and returns the store's Single unchanged, with
 * no parameter and no mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import settings.repository.PreferenceStore
import io.reactivex.Single
import javax.inject.Inject
import app.usecase3.SingleUseCase

class GetAppConfigValueUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleUseCase<String> {

    override fun execute(): Single<String> {
        return appConfigurationRepository.getStringValue()
    }
}
