package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.l_2
import io.reactivex.subjects.d_2

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so a refresh triggered anywhere reaches every observer of observe().
 */
@Singleton
class RefreshManager @Inject constructor() {

    private val stateSubject: d_2<RefreshResult> = io.reactivex.subjects.b.e()

    fun observe(): l_2<RefreshResult> = stateSubject

    /**
     * Each call emits a fresh RefreshSignal to current observers.
     */
    fun triggerRefresh() = stateSubject.onNext(RefreshSignal())
}
