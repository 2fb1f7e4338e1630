/*
 * Clears configuration sync state: for the given sync timestamp it writes 0 to the data source and
 * resets the delivery return time, then returns an already completed Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.preferences.ConfigurationSharedPreferencesDataSource
import app.preferences.PreferenceStore
import app.usecase3.CompletableWithParamUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SaveConfigurationUseCase
@Inject constructor(
    configurationSharedPreferencesDataSource: ConfigurationSharedPreferencesDataSource
) : CompletableWithParamUseCase<PreferenceStore.SyncTimestamp> {

    private val configurationDataSource = configurationSharedPreferencesDataSource

    override fun executeWith(parameter: PreferenceStore.SyncTimestamp): Completable {
        // Both writes run when executeWith is called, not on subscription, so they happen even if
        // the Completable is never subscribed.
        configurationDataSource.setTimestamp(parameter, 0)
        configurationDataSource.resetDeliveryReturnTime()

        return Completable.complete()
    }
}
