/*
 * Reads one bundled JSON asset and parses it with Gson into a LocalizableData, delivered through
 * an RxJava Single. The read happens inside Single.create, so nothing is opened until a subscriber
 * subscribes, and each subscription reads the asset again.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration

import android.content.res.AssetManager
import app.config.LocalizableData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject
import timber.log.Timber

class AssetAppConfigDataSource @Inject constructor(
    private val assetManager: AssetManager,
) {
    /**
     * Open, read and parse failures are logged and passed to onError. The nested use blocks close
     * the reader and the stream even when parsing throws.
     */
    fun getLocalizableConfig() = Single.create<LocalizableData> { appConfigEmitter ->
        try {
            assetManager.open(LOCALIZABLE_CONFIG_FILE_NAME).use { inputStream ->
                InputStreamReader(inputStream).use {
                    val localizableDataType = object : TypeToken<LocalizableData>() {}.type
                    appConfigEmitter.onSuccess(Gson().fromJson(it, localizableDataType))
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
            appConfigEmitter.onError(exception)
        }
    }

    companion object {
        private const val LOCALIZABLE_CONFIG_FILE_NAME = "localizableconfig.json"
    }
}
