/*
 * Loads a named configuration file into a PageTypeList by passing the file name as the parameter
 * of the ConfigFileLoader use case, through the BaseInteractor helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config3.ConfigFileLoader
import app.scheduler.SchedulerProvider
import io.reactivex.functions.Consumer
import disposable.DisposableBag
import javax.inject.Inject
import remoteconfig.PageTypeList

class UpdateAppConfigurationInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val updateAppConfiguration: ConfigFileLoader,
) : BaseInteractor(schedulerProvider, disposables) {

    fun loadAppConfigurationFile(
        fileName: String,
        onSuccess: Consumer<PageTypeList>,
        onError: Consumer<Throwable>,
    ) {
        // The arguments are positional, in this order: use case, parameter, success consumer,
        // error consumer.
        executeParamSingle(updateAppConfiguration, fileName, onSuccess, onError)
    }
}
