/*
 * Gives callers the shared refresh stream from RefreshManager without exposing triggerRefresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.Observable

import javax.inject.Inject

class RefreshUseCase @Inject constructor(private val refreshManager: RefreshManager) {

    fun observeRefresh(): Observable<RefreshResult> = refreshManager.observe()
}
