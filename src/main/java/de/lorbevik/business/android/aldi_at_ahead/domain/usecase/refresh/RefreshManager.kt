/*
 * Broadcasts refresh signals through one singleton PublishSubject, so each subscriber gets only
 * the signals emitted after it subscribed, with nothing replayed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshManager @Inject constructor() {

    private val stateSubject: Subject<RefreshResult> = PublishSubject.create()

    fun observe(): Observable<RefreshResult> = stateSubject

    fun triggerRefresh() = stateSubject.onNext(RefreshSignal())
}
