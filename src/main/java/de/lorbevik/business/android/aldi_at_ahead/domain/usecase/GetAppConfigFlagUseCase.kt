/*
 * Reads the stored app configuration synchronously, blocking the caller, and emits its flag, with
 * false given to CommonUtils.firstNonNull as the fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import io.reactivex.Single
import javax.inject.Inject
import settings.repository.PreferenceStore

class GetAppConfigFlagUseCase
@Inject constructor(
    private val appConfigurationRepository: PreferenceStore
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return Single.just(CommonUtils.firstNonNull(appConfigurationRepository.history
            .blockingGet()
            .appConfig
            .flag, false))
    }
}
