/*
 * Swallows any error and emits FreeTextOfflineModel.EMPTY instead, so a Single that resumes with
 * it always succeeds.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource

import model.FreeTextOfflineModel

internal object ErrorToEmptyItemFunction : (Throwable) -> SingleSource<FreeTextOfflineModel> {
    override fun invoke(it: Throwable): SingleSource<FreeTextOfflineModel> {
        return Single.just(FreeTextOfflineModel.EMPTY)
    }

}
