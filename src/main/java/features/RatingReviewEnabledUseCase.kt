package features

import app.usecase3.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import settings.repository.PreferenceStore

/**
 * Whether the rating and review prompt was already shown.
 */
class RatingReviewEnabledUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> = appConfigurationRepository.getBooleanStatus()
}
