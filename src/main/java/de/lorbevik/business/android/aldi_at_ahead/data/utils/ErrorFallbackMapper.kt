package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import model.MyListResult

/**
 * Any error becomes a fallback (empty) result, so the Single succeeds instead of failing.
 */
internal object ErrorFallbackMapper : (Throwable) -> SingleSource<out MyListResult> {
    override fun invoke(it: Throwable): SingleSource<out MyListResult> {
        return Single.just(MyListResult.empty())
    }
}
