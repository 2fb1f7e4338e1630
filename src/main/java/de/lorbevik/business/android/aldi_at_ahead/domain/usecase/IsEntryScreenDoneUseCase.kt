/*
 * Reports whether the entry screen is done by returning the consent repository's isEntryScreenDone
 * Single directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.repository.ConsentRepository
import app.usecase3.SingleUseCase

class IsEntryScreenDoneUseCase @Inject constructor(
    private val entryScreenDoneRepository: ConsentRepository
) : SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> =
        entryScreenDoneRepository.isEntryScreenDone()
}
