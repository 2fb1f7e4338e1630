package usecases

import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import settings.repository.PreferenceStore
import javax.inject.Inject

/** Deletes the data the app stored on this device (debug screen's reset). */
class ResetDeviceData @Inject constructor(
    private val preferenceStore: PreferenceStore
) : CompletableUseCase {

    override fun execute(): Completable = preferenceStore.clearAll()
}
