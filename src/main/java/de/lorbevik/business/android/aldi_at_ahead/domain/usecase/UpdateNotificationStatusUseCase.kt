/*
 * Serves both reading and writing of the notification setting from one class by implementing two
 * use case interfaces over the same repository. execute reads the current flag, while executeWith
 * writes one through setNotificationEnabled.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.repository.NotificationRepository
import app.usecase3.CompletableWithParamUseCase
import app.usecase3.SingleUseCase

class UpdateNotificationStatusUseCase @Inject constructor(private val updateNotificationStatusRepository: NotificationRepository) :
    SingleUseCase<Boolean>, CompletableWithParamUseCase<Boolean> {

    /**
     * Delegates to setNotificationEnabled, so both write paths reach the repository in the same
     * way.
     */
    override fun executeWith(parameter: Boolean): Completable {
        return setNotificationEnabled(parameter)
    }

    /**
     * Returns the repository's current notification flag without changing it.
     */
    override fun execute(): Single<Boolean> {
        return updateNotificationStatusRepository.isNotificationEnabled()
    }

    fun setNotificationEnabled(isNotificationEnabled: Boolean): Completable {
        return updateNotificationStatusRepository.updateNotificationStatus(isNotificationEnabled)
    }
}
