/*
 * Lets presenters run the ResetDeviceData use case, passing it and three callbacks to the base
 * class's executeCompletableFinally. The scheduler provider and disposable bag go only to
 * BaseInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseInteractor
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.scheduler.SchedulerProvider
import usecases.ResetDeviceData

class ResetDeviceDataInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val resetDeviceData: ResetDeviceData
) : BaseInteractor(schedulerProvider, disposables) {

    fun resetDeviceData(
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action
    ) {
        // The presenter's Kotlin lambdas arrive as RxJava Action and Consumer instances, and all
        // three are passed on as given.
        executeCompletableFinally(resetDeviceData, onSuccess, onError, doFinally)
    }
}
