/*
 * Keeps the free-text shopping list as a JSON array of FreeTextEntryModel in a file under
 * filesDir, and separately holds a UserWishlistEntity in memory only. getList reads the file on
 * subscription, repairs the entries when any look broken, and writes the repaired list back
 * through saveList. clearList overwrites the file with an empty array. setEntity and getEntity
 * just replace and return the in-memory entity, which starts as a fresh UserWishlistEntity for
 * each instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import com.annimon.stream.Stream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import mylist.FreeTextEntryContainer
import model.FreeTextEntryModel
import storage.UserWishlistEntity

class MyListFileDataSource @Inject constructor(
    @Named("filesDir") private val filesDir: File,
) : MyListDataSource {

    private var shoppingList = UserWishlistEntity()

    private fun provideEntity() = shoppingList

    // true if any entry has no added date and entry index 0
    private fun hasEmptyEntries(entries: List<FreeTextEntryModel>): Boolean {
        return Stream.of(entries).anyMatch { freeTextEntryModel: FreeTextEntryModel ->
            freeTextEntryModel.freeTextAddedDate == null
                    && freeTextEntryModel.entry == 0
        }
    }

    /**
     * Emits one result per call: an empty container when the file is absent or has no content, the
     * parsed list otherwise, or onError when reading or parsing throws.
     */
    private fun loadList(apiConfigEmitter: SingleEmitter<FreeTextEntryContainer>) {
        if (File(filesDir, SHOPPING_LIST_FILE_NAME).exists()) {
            try {
                val inputStream = FileInputStream(File(filesDir, SHOPPING_LIST_FILE_NAME))
                val optionCategoryContainerFile = inputStream.use {
                    val inputStreamReader = InputStreamReader(it, StandardCharsets.UTF_8)
                    val reader = BufferedReader(inputStreamReader)
                    val stringBuilder = StringBuilder()
                    // forEachLine drops the line breaks, which leaves valid JSON valid because
                    // line breaks there are only whitespace.
                    reader.forEachLine {
                        stringBuilder.append(it)
                    }
                    stringBuilder.toString()
                }
                if (optionCategoryContainerFile.isNotEmpty()) {
                    val freeTextEntryModelsType = object : TypeToken<List<FreeTextEntryModel>>() {}.type
                    val freeTextEntryModels = Gson().fromJson<List<FreeTextEntryModel>>(
                        optionCategoryContainerFile,
                        freeTextEntryModelsType,
                    )
                    val freeTextEntryContainer = FreeTextEntryContainer()

                    //renumber entries and set missing data if entries are broken
                    if (hasEmptyEntries(freeTextEntryModels)) {
                        // If even one entry looks broken, every entry is rewritten: entry becomes
                        // its position, the text goes through DomainUtils.getFinalFreeText, and
                        // the added date becomes now. For example, with three entries where only
                        // the second has no date and entry 0, all three get entry 0, 1 and 2 and
                        // the same current timestamp, replacing any dates they had.
                        Stream.of(freeTextEntryModels).forEachIndexed { index: Int, freeTextEntryModel: FreeTextEntryModel ->
                            freeTextEntryModel.entry = index
                            freeTextEntryModel.freeText = DomainUtils.getFinalFreeText(freeTextEntryModel.freeText)
                            freeTextEntryModel.freeTextAddedDate = OpeningHoursUtils.getCurrentIsoTimestamp()
                        }
                        // The repaired list is written back before emitting, so a later load reads
                        // the repaired values. saveList only logs write errors, so emission still
                        // happens if the write fails.
                        freeTextEntryContainer.freeTextEntryModelList = freeTextEntryModels
                        //save the file again
                        saveList(freeTextEntryContainer)
                    } else {
                        freeTextEntryContainer.freeTextEntryModelList = freeTextEntryModels
                    }
                    apiConfigEmitter.onSuccess(freeTextEntryContainer)
                } else {
                    val freeTextEntryContainer = FreeTextEntryContainer()
                    freeTextEntryContainer.freeTextEntryModelList = ArrayList()
                    apiConfigEmitter.onSuccess(freeTextEntryContainer)
                }
            } catch (exception: Exception) {
                Timber.e(exception.localizedMessage)
                apiConfigEmitter.onError(exception)
            }
        } else {
            val freeTextEntryContainer = FreeTextEntryContainer()
            freeTextEntryContainer.freeTextEntryModelList = ArrayList()
            apiConfigEmitter.onSuccess(freeTextEntryContainer)
        }
    }

    /**
     * Writes "[]" over the file rather than deleting it, so a later getList parses it to an empty
     * list. Write failures are only logged at debug level.
     */
    override fun clearList() {
        val freeTextEntryContainer = FreeTextEntryContainer()
        val freeTextEntryModels = ArrayList<FreeTextEntryModel>()
        freeTextEntryContainer.freeTextEntryModelList = freeTextEntryModels
        try {
            val outputStream = FileOutputStream(File(filesDir, SHOPPING_LIST_FILE_NAME))
            outputStream.use {
                val gson = Gson()
                val json = gson.toJson(freeTextEntryModels)
                // Kotlin's toByteArray encodes as UTF-8, which matches the UTF-8 reader in
                // loadList.
                it.write(json.toByteArray())
            }
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    override fun getList() = Single.create<FreeTextEntryContainer> { loadList(it) }

    override fun setEntity(entity: UserWishlistEntity): Completable {
        shoppingList = entity
        return Completable.complete()
    }

    /**
     * Reads shoppingList at subscription time, so the result is whatever setEntity last stored,
     * even if the Maybe was created earlier.
     */
    override fun getEntity(): Maybe<UserWishlistEntity> = Maybe.fromCallable { provideEntity() }

    /**
     * Writes the bare JSON array of models, not the container object, in the same format as
     * clearList and in the form loadList parses back.
     */
    private fun saveList(freeTextEntryContainer: FreeTextEntryContainer) {
        try {
            val outputStream = FileOutputStream(File(filesDir, SHOPPING_LIST_FILE_NAME))
            outputStream.use {
                val gson = Gson()
                val json = gson.toJson(freeTextEntryContainer.freeTextEntryModelList)
                it.write(json.toByteArray())
            }
        } catch (exception: Exception) {
            Timber.d(exception.localizedMessage)
        }
    }

    companion object {
        private const val SHOPPING_LIST_FILE_NAME = "my_shopping_list.json"
    }
}
