/*
 * Rewraps any Throwable as a failed Completable, so error-handling operators pass the same error
 * on unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object ErrorToCompletable : (Throwable) -> CompletableSource {
    override fun invoke(throwable: Throwable): CompletableSource {
        return Completable.error(throwable)
    }
}
