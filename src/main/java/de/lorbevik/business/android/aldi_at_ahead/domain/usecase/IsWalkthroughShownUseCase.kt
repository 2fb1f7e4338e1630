/*
 * Reports whether the walkthrough was shown by returning the session repository's
 * isWalkthroughShown Single unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.repository.SessionRepository
import app.usecase3.SingleUseCase

class IsWalkthroughShownUseCase @Inject constructor(private val walkthroughRepository: SessionRepository) :
    SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> {
        return walkthroughRepository.isWalkthroughShown()
    }
}
