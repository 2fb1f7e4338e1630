/*
 * Implements StoreLookup by parsing a named asset file with Gson into a PageTypeList. The result
 * is emitted through a Single that reads the file only on subscription, and any failure is logged
 * and sent to onError.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration

import android.content.res.AssetManager
import app.contract.StoreLookup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject
import remoteconfig.PageTypeList
import timber.log.Timber

class FileAppConfigDataSource @Inject constructor(
    private val assetManager: AssetManager,
) : StoreLookup {
    /**
     * fileName goes to AssetManager.open unchanged, so it is a path relative to the assets root. A
     * missing name ends in onError, not in an empty result.
     */
    override fun findStore(fileName: String) = Single.create<PageTypeList> { appConfigEmitter ->
        try {
            assetManager.open(fileName).use { inputStream ->
                InputStreamReader(inputStream).use {
                    val pageTypeListType = object : TypeToken<PageTypeList>() {}.type
                    appConfigEmitter.onSuccess(Gson().fromJson(it, pageTypeListType))
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
            appConfigEmitter.onError(exception)
        }
    }
}
