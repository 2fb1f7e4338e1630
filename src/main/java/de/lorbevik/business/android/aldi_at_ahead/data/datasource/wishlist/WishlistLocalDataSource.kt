/*
 * Keeps wishlist state in two places: in memory (product and recipe entities, per-user wishlists
 * and an enabled flag) and in JSON files under the injected files directory. The wishlist
 * configuration is stored as plain JSON in wishlistConfig.json. The product and free-text
 * configurations are written and read only through the RSA encryption provider. Readers wrap file
 * access in Single.create, so the disk work runs on subscription; writers do their work at call
 * time and then return an already-finished Completable. A missing or empty file yields an empty
 * model; only a failed wishlist-config read reaches the subscriber as an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import android.content.Context
import android.util.ArrayMap
import com.annimon.stream.Stream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ListingItemsHolder
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import encryption.RsaEncryptionProvider
import io.reactivex.Completable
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
import model.FreeTextOfflineModel
import model.MyListFreeTextItemModel
import model.MyListProductItemModel
import model.MyListResult
import model.WishListEntryOfflineModel
import storage.UserWishlistEntity
import entity.WishlistEntity

class WishlistLocalDataSource @Inject constructor(
    @Named("filesDir") private val filesDir: File,
    private val rsaEncryptionProvider: RsaEncryptionProvider,
    private val context: Context
) : WishlistLocalStore {

    /**
     * Held only in memory: nothing in this class writes either entity to disk, and clearEntities
     * resets both together.
     */
    private var productEntity: WishlistEntity? = null
    private var recipeEntity: WishlistEntity? = null
    /**
     * Keyed by user id; a second setUserWishlist call for the same id replaces the earlier list.
     */
    private val userWishlists = ArrayMap<String, List<UserWishlistEntity>>()
    private var enabled = false

    /**
     * The type is matched case-insensitively, so "product" and "Product" both set productEntity;
     * any other type is ignored, yet the call still completes.
     */
    override fun setEntity(type: String, entity: WishlistEntity): Completable {
        if ("PRODUCT".equals(type, ignoreCase = true)) {
            productEntity = entity
        } else if ("RECIPE".equals(type, ignoreCase = true)) {
            recipeEntity = entity
        }
        return Completable.complete()
    }

    /**
     * Unlike setEntity, an unknown type throws IllegalArgumentException; a known type still
     * returns null if it was never set or was cleared.
     */
    override fun getEntity(type: String): WishlistEntity? {
        if ("PRODUCT".equals(type, ignoreCase = true)) {
            return productEntity
        } else if ("RECIPE".equals(type, ignoreCase = true)) {
            return recipeEntity
        }
        throw IllegalArgumentException("type not recoignized")
    }

    override fun clearEntities(): Completable {
        productEntity = null
        recipeEntity = null
        return Completable.complete()
    }

    override fun setUserWishlist(userWishlistEntities: List<UserWishlistEntity>, userId: String) {
        userWishlists[userId] = userWishlistEntities
    }

    /**
     * Returns null rather than an empty Single when no list is stored for the id, so callers must
     * check for null to tell "not cached" apart from a cached empty list.
     */
    override fun getUserWishlist(userId: String): Single<List<UserWishlistEntity>>? =
        if (userWishlists.containsKey(userId)) {
            Single.just(userWishlists.get(userId))
        } else null

    override fun getWishlistConfig(): Single<WishListEntryManager> = Single.create<WishListEntryManager> { emitter ->
        val wishlistFile = File(filesDir, "wishlistConfig.json")
        if (wishlistFile.exists()) {
            try {
                FileInputStream(wishlistFile).use { fileInput ->
                    val bufferedReader = BufferedReader(
                        InputStreamReader(fileInput, StandardCharsets.UTF_8)
                    )
                    // readLine drops line terminators, so the lines are joined with no separator
                    // before parsing.
                    val jsonFileData = StringBuilder()
                    while (true) {
                        val nextLine = bufferedReader.readLine() ?: break
                        jsonFileData.append(nextLine)
                    }
                    val fileContent = jsonFileData.toString()
                    // An empty file is treated the same as a missing one and yields an empty
                    // manager.
                    if (fileContent.isNotEmpty()) {
                        val type = object : TypeToken<WishListEntryManager>() {
                        }.type
                        val wishListEntryManager: WishListEntryManager = Gson().fromJson(fileContent, type)
                        // Entries without an id are rebuilt from the stored listing items
                        if (wishListEntryManager.wishListEntries.isNotEmpty()
                            && hasEntryWithoutId(wishListEntryManager.wishListEntries)) {
                            val wishListOfflineModel = WishListEntryManager()
                            val listingItemsType = object : TypeToken<ListingItemsHolder>() {
                            }.type
                            // The same text is parsed a second time as a ListingItemsHolder, and
                            // each listing item is passed to addProductIfAbsent on a fresh
                            // manager.
                            val listingItemsHolder: ListingItemsHolder = Gson().fromJson(fileContent, listingItemsType)
                            Stream.of(listingItemsHolder.listingItems).forEach { wishListOfflineModel.addProductIfAbsent(it) }
                            // The rebuilt manager is saved before it is emitted, so the next read
                            // parses the new shape; writeWishlistConfig only logs write failures,
                            // so the emit happens even if saving fails.
                            writeWishlistConfig(wishListOfflineModel)
                            emitter.onSuccess(wishListOfflineModel)
                        } else {
                            emitter.onSuccess(wishListEntryManager)
                        }
                    } else {
                        emitEmptyConfig(emitter)
                    }
                }
            } catch (e: Exception) {
                // Any read or parse exception is logged and passed to the subscriber as an error,
                // unlike the offline config readers below, which fall back to empty models.
                Timber.w(e.localizedMessage)
                emitter.onError(e)
            }

        } else {
            emitEmptyConfig(emitter)
        }
    }

    /**
     * Returns true only when every entry has a null freeText; one entry with a freeText makes it
     * false, and the stored manager is emitted unchanged.
     */
    private fun hasEntryWithoutId(entries: List<WishListEntryOfflineModel>): Boolean =
        Stream.of(entries).allMatch { it.freeText == null }

    private fun emitEmptyConfig(emitter: SingleEmitter<WishListEntryManager>) {
        val listEntryManager = WishListEntryManager()
        listEntryManager.setItems(mutableListOf())
        emitter.onSuccess(listEntryManager)
    }

    /**
     * The file is overwritten with a serialized empty manager rather than deleted, so a later
     * getWishlistConfig parses it instead of taking the missing-file path. The write happens at
     * call time, and a failure comes back as Completable.error.
     */
    override fun clearWishlistConfig(): Completable {
        val wishListEntryManager = WishListEntryManager()
        wishListEntryManager.setItems(mutableListOf())

        val gson = Gson()
        try {
            // Kotlin's toByteArray defaults to UTF-8, which matches the charset the reader uses.
            FileOutputStream(File(filesDir, "wishlistConfig.json")).use { fileOutputStream ->
                fileOutputStream.write(gson.toJson(wishListEntryManager).toByteArray())
            }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            return Completable.error(e)
        }
        return Completable.complete()
    }

    /**
     * Write errors are only logged; the caller gets no signal that the file was not updated.
     */
    fun writeWishlistConfig(configurationEntity: WishListEntryManager) {
        val gson = Gson()
        try {
            FileOutputStream(File(filesDir, "wishlistConfig.json")).use { fileOutputStream ->
                fileOutputStream.write(gson.toJson(configurationEntity).toByteArray())
            }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    /**
     * Existence is checked on the plain path, but the content is read through readEncrypted under
     * the same name. Any failure, including decryption or parsing, gives MyListResult.empty(), so
     * this Single never signals an error.
     */
    override fun getProductConfig(): Single<MyListResult> = Single.create<MyListResult> { emitter ->
        val productFile = File(filesDir, "offlineProductConfig.json")
        when {
            productFile.exists() -> try {
                val jsonFileData = rsaEncryptionProvider.readEncrypted(context, filesDir, "offlineProductConfig.json")
                if (!jsonFileData.isNullOrEmpty()) {
                    val type = object : TypeToken<MyListResult>() {
                    }.type
                    val shoppingListOfflineModel: MyListResult = Gson().fromJson(jsonFileData, type)
                    emitter.onSuccess(shoppingListOfflineModel)
                } else {
                    emitter.onSuccess(MyListResult.empty())
                }
            } catch (e: Exception) {
                Timber.w(e.localizedMessage)
                emitter.onSuccess(MyListResult.empty())
            }

            else -> {
                emitter.onSuccess(MyListResult.empty())
            }
        }
    }

    /**
     * Follows the same pattern as getProductConfig: missing file, empty content or any exception
     * all produce FreeTextOfflineModel.empty().
     */
    override fun getFreeTextConfig(): Single<FreeTextOfflineModel> = Single.create<FreeTextOfflineModel> { emitter ->
        val freeTestFile = File(filesDir, "offlineFreeTextConfig.json")
        when {
            freeTestFile.exists() -> try {
                val jsonFileData = rsaEncryptionProvider.readEncrypted(context, filesDir, "offlineFreeTextConfig.json")
                if (!jsonFileData.isNullOrEmpty()) {
                    val type = object : TypeToken<FreeTextOfflineModel>() {
                    }.type
                    val freeTextOfflineModel: FreeTextOfflineModel = Gson().fromJson(jsonFileData, type)
                    emitter.onSuccess(freeTextOfflineModel)
                } else {
                    emitter.onSuccess(FreeTextOfflineModel.empty())
                }
            } catch (e: Exception) {
                Timber.w(e.localizedMessage)
                emitter.onSuccess(FreeTextOfflineModel.empty())
            }

            else -> {
                emitter.onSuccess(FreeTextOfflineModel.empty())
            }
        }
    }

    /**
     * Serialization and the encrypted write run at call time; any exception thrown by
     * writeEncrypted propagates out of this call instead of through the returned Completable.
     */
    override fun saveProductConfig(myListProductOfflineModel: MyListResult): Completable {
        val gson = Gson()
        val jsonString = gson.toJson(myListProductOfflineModel)
        writeOfflineConfig("offlineProductConfig.json", jsonString)
        return Completable.complete()
    }

    override fun saveFreeTextConfig(myListFreeTextOfflineModel: FreeTextOfflineModel): Completable {
        val gson = Gson()
        val jsonString = gson.toJson(myListFreeTextOfflineModel)
        writeOfflineConfig("offlineFreeTextConfig.json", jsonString)
        return Completable.complete()
    }

    /**
     * Writes a MyListResult with three empty strings and an empty product list through the
     * encrypted path, and returns nothing to observe.
     */
    override fun resetProductConfig() {
        val products = mutableListOf<MyListProductItemModel>()
        val resultConfig = MyListResult("", "", "", products)
        val gson = Gson()
        val jsonString = gson.toJson(resultConfig)
        writeOfflineConfig("offlineProductConfig.json", jsonString)
    }

    override fun resetFreeTextConfig() {
        val products = mutableListOf<MyListFreeTextItemModel>()
        val resultConfig = FreeTextOfflineModel("", "", "", products)
        val gson = Gson()
        val jsonString = gson.toJson(resultConfig)
        writeOfflineConfig("offlineFreeTextConfig.json", jsonString)
    }

    /**
     * Both offline configs are stored only through this method, so any change here must stay
     * readable by readEncrypted in the two getters.
     */
    private fun writeOfflineConfig(fileName: String, jsonString: String) {
        rsaEncryptionProvider.writeEncrypted(context, filesDir, fileName, jsonString)
    }

    /**
     * The flag lives only in memory and starts false for each new instance.
     */
    override fun getEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object
}
