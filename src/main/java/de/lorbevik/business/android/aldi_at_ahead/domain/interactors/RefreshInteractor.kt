/*
 * Subscribes a consumer to refresh events and runs a configuration-clearing use case with
 * completion callbacks. observeRefresh keeps its subscription in the base class's nullable
 * secondaryDisposables bag, not the main one, and does nothing when that bag is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.ClearConfigUseCase
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshResult
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RefreshInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    nonStoppableDisposables: DisposableBag,
    private val observeRefreshEvent: RefreshUseCase,
    private val updateLocalizableConfiguration: ClearConfigUseCase,
) : BaseInteractor(schedulerProvider, disposables, nonStoppableDisposables) {

    fun observeRefresh(consumer: Consumer<RefreshResult>) {
        // When no secondary bag exists, the method returns early: nothing subscribes, and the
        // consumer is never called.
        val secondary = secondaryDisposables ?: kotlin.run {
            return
        }
        // Refresh events are observed on the io scheduler and delivered to the consumer on the
        // main thread.
        secondary.add(observeRefreshEvent.observeRefresh()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(consumer)
        )
    }

    fun refreshLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        executeCompletable(updateLocalizableConfiguration, onComplete, onError)
    }
}
