/*
 * Persists the combined shopping list as a JSON array of WishListEntryOfflineModel in one file
 * under filesDir, written through RsaEncryptionProvider. load reads the file on subscription: it
 * asks the provider to decrypt first and falls back to plain text when that returns null. save and
 * clear serialize the manager's sorted items and pass them to the same encrypted write. A missing
 * file or content that is not JSON gives an empty WishListEntryManager rather than an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import encryption.RsaEncryptionProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import model.WishListEntryOfflineModel

class MyListOfflineDataSource @Inject constructor(
    @Named("filesDir") private val filesDir: File,
    private val rsaEncryptionProvider: RsaEncryptionProvider,
    private val context: Context,
) : MyListOfflineRepository {

    override fun load(): Single<WishListEntryManager> {
        return Single.create { emitter -> loadOfflineList(emitter) }
    }

    override fun clear() {
        val emptyModel = WishListEntryManager().apply {
            setItems(mutableListOf())
        }
        val json = Gson().toJson(emptyModel.getSortedItems())
        writeCombinedFile(json)
    }

    override fun save(myListOffLineModel: WishListEntryManager) {
        // Only getSortedItems is stored, so the file keeps the sorted order and nothing else the
        // manager holds.
        val json = Gson().toJson(myListOffLineModel.getSortedItems())
        writeCombinedFile(json)
    }

    private fun loadOfflineList(apiConfigEmitter: SingleEmitter<WishListEntryManager>) {
        if (File(filesDir, OFFLINE_LIST_FILE_NAME).exists()) {
            try {
                // A null from readEncrypted is the only thing that triggers the plain-text
                // fallback. An exception thrown by it skips the fallback and goes to onError.
                val json = rsaEncryptionProvider.readEncrypted(
                    context,
                    filesDir,
                    OFFLINE_LIST_FILE_NAME,
                )
                    ?: // Fallback: read the file as plain text
                    readCombinedFile()

                // An empty string already fails isValidJson, because both JSONObject and JSONArray
                // reject it. So blank or unreadable content becomes an empty list instead of an
                // error.
                if (isValidJson(json) && json.isNotEmpty()) {
                    val offlineListModels = Gson().fromJson<List<WishListEntryOfflineModel>>(
                        json,
                        object : TypeToken<List<WishListEntryOfflineModel>>() {}.type,
                    )
                    val manager = WishListEntryManager().apply {
                        setItems(offlineListModels)
                    }
                    apiConfigEmitter.onSuccess(manager)
                } else {
                    val manager = WishListEntryManager().apply {
                        setItems(mutableListOf())
                    }
                    apiConfigEmitter.onSuccess(manager)
                }
            } catch (exception: Exception) {
                Timber.e(exception.localizedMessage)
                apiConfigEmitter.onError(exception)
            }
        } else {
            val manager = WishListEntryManager().apply {
                setItems(mutableListOf())
            }
            apiConfigEmitter.onSuccess(manager)
        }
    }

    /**
     * Any read failure is caught and yields an empty string, which loadOfflineList then treats as
     * an empty list.
     */
    private fun readCombinedFile(): String {
        return try {
            FileInputStream(
                File(
                    filesDir,
                    OFFLINE_LIST_FILE_NAME,
                ),
            ).use { stream ->
                InputStreamReader(
                    stream,
                    StandardCharsets.UTF_8,
                ).use { isr ->
                    val reader = BufferedReader(isr)
                    val sb = StringBuilder()
                    reader.forEachLine { sb.append(it) }
                    sb.toString()
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun writeCombinedFile(json: String) {
        rsaEncryptionProvider.writeEncrypted(context, filesDir, OFFLINE_LIST_FILE_NAME, json)
    }

    /**
     * Parses only to check the syntax and drops the parsed value. It tries an object first and
     * then an array; for example, "[]" fails as JSONObject and passes as JSONArray.
     */
    private fun isValidJson(input: String): Boolean {
        return try {
            JSONObject(input)
            true
        } catch (e: JSONException) {
            // try array
            try {
                JSONArray(input)
                true
            } catch (e2: JSONException) {
                false
            }
        }
    }

    companion object {
        private const val OFFLINE_LIST_FILE_NAME = "my_shopping_list_combined.json"
    }
}
