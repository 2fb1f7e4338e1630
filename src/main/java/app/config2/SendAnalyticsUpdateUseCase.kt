/*
 * Applies a privacy setting in two steps: the analytics tracker is updated first, and then the
 * same setting is stored through the preference store's setOptionOne.
 */
package app.config2

import analytics2.AnalyticsTracker
import app.model.AnalyticsUpdateModel
import app.usecase3.CompletableWithParamUseCase
import io.reactivex.Completable
import javax.inject.Inject
import settings.repository.PreferenceStore

class SendAnalyticsUpdateUseCase @Inject constructor(
    private val appConfigurationRepository: PreferenceStore,
    private val aldiAnalytics: AnalyticsTracker
) : CompletableWithParamUseCase<AnalyticsUpdateModel> {

    override fun executeWith(analyticsUpdateModel: AnalyticsUpdateModel): Completable {
        // andThen subscribes the store's Completable only after the tracker's Completable
        // completes, so if the tracker fails, nothing is stored.
        return aldiAnalytics.updatePrivacyAsync(analyticsUpdateModel.privacySetting)
            .andThen(appConfigurationRepository.setOptionOne(analyticsUpdateModel.privacySetting))
    }
}
