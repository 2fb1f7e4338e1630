/*
 * Wraps language and configuration use cases as callback methods, each handing one injected use
 * case to an inherited BaseInteractor helper. Calls that return a value go through executeSingle
 * to a success Consumer. The others go through executeCompletable or executeParamCompletable and
 * signal completion through an Action, forwarding the argument where one is taken. No state is
 * kept beyond the use cases, so the calls need no particular order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.ClearConfigUseCase
import app.config2.SaveAppVersionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetLanguageUseCase
import app.delivery.UpdateDeliveryAndReturns
import app.preferences.PreferenceStore
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageListUseCase
import javax.inject.Inject
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import viewmodels.MultiLanguageListViewModel

/**
 * The scheduler provider and disposable bag are only passed up to BaseInteractor; the use cases
 * are kept as properties.
 */
class LanguageInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val updateLocalizableConfiguration: ClearConfigUseCase,
    private val retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    private val saveSelectedLanguageUseCase: SetLanguageUseCase,
    private val updateTimeStampUseCase: SaveConfigurationUseCase,
    private val updateAppConfiguration: SaveAppVersionUseCase,
    private val updateDeliveryAndReturns: UpdateDeliveryAndReturns,
    private val getMultiLanguageListUseCase: GetLanguageListUseCase
) : BaseInteractor(schedulerProvider, disposables) {

    fun loadMultiLanguageList(onComplete: Consumer<List<MultiLanguageListViewModel>>, onError: Consumer<Throwable>) {
        executeSingle(getMultiLanguageListUseCase, onComplete, onError)
    }

    fun loadSelectedLanguage(onSuccess: Consumer<String>, onError: Consumer<Throwable>) {
        executeSingle(retrieveSelectedLanguageUseCase, onSuccess, onError)
    }

    fun saveSelectedLanguage(value : String, onComplete: Action, onError: Consumer<Throwable>) {
        executeParamCompletable(saveSelectedLanguageUseCase, value, onComplete, onError)
    }

    /**
     * currentVersion goes unchanged to SaveAppVersionUseCase as its parameter.
     */
    fun updateAppConfiguration(currentVersion : String, onComplete: Action, onError: Consumer<Throwable>) {
        executeParamCompletable(updateAppConfiguration, currentVersion, onComplete, onError)
    }

    fun updateDeliveryAndReturns(onComplete: Action, onError: Consumer<Throwable>) {
        // The bare name resolves to the injected property, not to this method, because Kotlin can
        // only read a value here without call parentheses. The same holds for the two other
        // methods named after their use case.
        executeCompletable(updateDeliveryAndReturns, onComplete, onError)
    }

    fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        // Runs the ClearConfigUseCase with no argument.
        executeCompletable(updateLocalizableConfiguration, onComplete, onError)
    }

    fun updateTimeStamp(configurationTimestamp : PreferenceStore.SyncTimestamp, onComplete: Action, onError: Consumer<Throwable>) {
        // The timestamp is handed unchanged to SaveConfigurationUseCase.
        executeParamCompletable(updateTimeStampUseCase, configurationTimestamp, onComplete, onError)
    }
}
