/*
 * Applies one edit request to the locally stored wish list, which holds product entries and
 * free-text entries, and returns a Completable that writes the edited list back through the
 * repository. executeWith loads both lists by blocking, falling back to empty ones on error. It
 * computes once whether the edit fits under the configured maximum, then picks one builder based
 * on bulk names, item type and change type. Builders either change the loaded item objects in
 * place or extend a copy of the list, then pass the whole list to updateWishlist or
 * updateWishlistInfo. When the limit is exceeded, the result is an error Completable carrying an
 * ApiException with code 77.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.ServiceChangeType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import api.ApiException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import model.FreeTextOfflineModel
import model.MyListFreeTextItemModel
import model.MyListItemRequest
import model.MyListProductItemModel
import model.MyListResult
import repository.WishlistRepository
import settings.repository.PreferenceStore
import app.usecase3.CompletableWithParamUseCase

/**
 * executeWith is the only entry point; the private builders share the request, the loaded models
 * and the single withinLimit flag it computes.
 */
class MyListItemsUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val appConfigurationRepository: PreferenceStore,
) : CompletableWithParamUseCase<MyListItemRequest> {
    // Checks that the pending item changes plus the new ones stay within the configured maximum.
    private fun verifyWithinLimit(
        productList: List<MyListProductItemModel>,
        freeTextList: List<MyListFreeTextItemModel>,
        additionalItems: Int,
    ): Boolean {
        // Blocking read on the calling thread, so the limit reflects the preference store at the
        // moment executeWith is called.
        val maxItemsAllowed = appConfigurationRepository.history.blockingGet().maxItems

        // Counts products that carry any pending flag. For example, three products where one
        // isNew, one isRemoved and one has no flag set give a count of 2.
        val currentProductItems = Single.just(productList)
            .flatMapObservable { products -> Observable.fromIterable(products) }
            .filter { product ->
                product.isNew || product.isModified || product.isRemoved
            }.toList()
            .blockingGet()

        // Free-text entries also count when only isSynced is set, so synced free text uses up the
        // limit while synced products do not.
        val currentFreeTextItems = Single.just(freeTextList)
            .flatMapObservable { freeTextItems -> Observable.fromIterable(freeTextItems) }
            .filter { freeTextItem ->
                freeTextItem.isNew || freeTextItem.isModified || freeTextItem.isSynced || freeTextItem.isRemoved
            }.toList()
            .blockingGet()

        // Equality passes. With maxItems 10, 4 pending products, 5 pending free-text entries and
        // additionalItems 1, the sum is 10 and the result is true; with additionalItems 2 it is
        // false.
        return maxItemsAllowed >= currentProductItems.count() + currentFreeTextItems.count() + additionalItems
    }

    /**
     * The one ApiError, code 77 with blank text fields, placed in every limit-exceeded
     * ApiException below.
     */
    private val emptyModel = ApiException.ApiError(77, "", "", "", "", "", "", "")

    /**
     * Loading and the limit check run here, synchronously, before the Completable is returned, so
     * calling this blocks and uses the state as of the call, not as of subscription.
     */
    override fun executeWith(request: MyListItemRequest): Completable {
        val type = request.itemType
        // On any error it continues with an empty product list and blank list identifiers, so the
        // limit check counts zero products.
        val wishlistResult = repository.getWishlist().onErrorResumeNext {
            Single.just(MyListResult("", "", "", listOf()))
        }.blockingGet()

        // The same fallback for free text: an empty list and blank identifiers.
        val freeTextOfflineModel = repository.getWishlistInfo().onErrorResumeNext {
            Single.just(FreeTextOfflineModel("", "", "", listOf()))
        }.blockingGet()

        val productList = wishlistResult.productItems
        val freeTextList = freeTextOfflineModel.freeTextItems

        // Computed once and passed to every builder, though some branches return before consulting
        // it.
        val withinLimit = verifyWithinLimit(productList, freeTextList, request.additionalItems)
        // Bulk names take precedence over itemType; a null or empty name list falls through to the
        // single-item paths.
        return if (request.newItemNames != null && CollectionUtils.isNotEmpty(request.newItemNames)) {
            val updateResult = buildAddOrRemoveCompletable(request, freeTextOfflineModel, freeTextList, withinLimit)

            // andThen runs clear only after the update completes; if the update errors, including
            // the limit error, clear does not run.
            updateResult.andThen(Completable.fromAction {
                repository.clear()
            })

        } else {
            // Case-insensitive match; any other itemType, including null, is treated as free text.
            if ("PRODUCT".equals(type, true)) {
                buildProductChangeCompletable(request, wishlistResult, productList, withinLimit)
            } else {
                buildFreeTextChangeCompletable(request, freeTextOfflineModel, freeTextList, withinLimit)
            }
        }
    }

    /**
     * Adds every name in request.newItemNames as a free-text entry, all or nothing depending on
     * the limit.
     */
    private fun buildAddOrRemoveCompletable(
        request: MyListItemRequest,
        freeTextOfflineModel: FreeTextOfflineModel,
        freeTextList: List<MyListFreeTextItemModel>,
        withinLimit: Boolean,
    ): Completable {
        return if (withinLimit) {
            val updatedFreeTextList = freeTextList.toMutableList()
            // Each entry takes the list size at the moment it is added as its position, so a
            // 3-item list extended by two names gives positions 3 and 4.
            request.newItemNames?.forEach { itemName ->
                updatedFreeTextList.add(
                    MyListFreeTextItemModel(
                        OpeningHoursUtils.getCurrentIsoTimestamp(),
                        itemName,
                        updatedFreeTextList.size,
                        false,
                        "",
                        true,
                        false,
                        false,
                        false,
                    ),
                )
            }
            // the sorted copy is not used; the list keeps its order
            updatedFreeTextList.sortedByDescending { it.position }
            // Writes the copied list; the list passed in is left unchanged.
            repository.updateWishlistInfo(
                FreeTextOfflineModel(freeTextOfflineModel.listId,
                    freeTextOfflineModel.listName, freeTextOfflineModel.listType, updatedFreeTextList)
            )
        } else {
            // The whole batch is rejected and no names are added.
            Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * Routes a single free-text change by request.type; any other type completes without writing.
     */
    private fun buildFreeTextChangeCompletable(
        request: MyListItemRequest,
        freeTextOfflineModel: FreeTextOfflineModel,
        freeTextList: List<MyListFreeTextItemModel>,
        withinLimit: Boolean,
    ): Completable {
        val freeText = request.freeText
        // True only when the entry at the request's position is new and still has no text.
        val hasNewItem = freeTextList.filter { it.position == request.position }
            .any { it.isNew && it.text.isNullOrEmpty() }
        return when (request.type) {
            // ADDED and VALUE_UPDATED require request.freeText; a null value throws here, before a
            // Completable is returned.
            ServiceChangeType.ADDED -> buildFreeTextAddCompletable(freeTextOfflineModel, freeTextList, withinLimit, freeText!!)
            ServiceChangeType.DELETED -> buildFreeTextRemoveCompletable(request, freeTextOfflineModel, freeTextList, withinLimit, hasNewItem)
            ServiceChangeType.UPDATED -> buildFreeTextUpdateCompletable(request, freeTextOfflineModel, freeTextList, withinLimit, hasNewItem)
            ServiceChangeType.VALUE_UPDATED -> buildFreeTextSaveCompletable(request, freeTextOfflineModel, freeTextList, withinLimit, freeText!!, hasNewItem)
            else -> Completable.complete()
        }
    }

    /**
     * Routes a single product change by request.type; any other type completes without writing.
     */
    private fun buildProductChangeCompletable(
        request: MyListItemRequest,
        wishlistResult: MyListResult,
        productList: List<MyListProductItemModel>,
        withinLimit: Boolean,
    ): Completable {
        val itemId = request.productCode
        // Products are matched by code without regard to case; hasNewItem marks an entry that is
        // new but still pending.
        val hasNewItem = productList.filter { it.product?.code.equals(itemId, true) }
            .any { it.isNew }
        // the sorted copy is not used; the list keeps its order
        productList.sortedByDescending { it.position }
        return when (request.type) {
            // ADDED and UPDATED require request.productCode; DELETED does not read it here.
            ServiceChangeType.ADDED -> buildProductAddCompletable(request, wishlistResult, productList, withinLimit, itemId!!)
            ServiceChangeType.DELETED -> buildProductRemoveCompletable(request, wishlistResult, productList, withinLimit, hasNewItem)
            ServiceChangeType.UPDATED -> buildProductUpdateCompletable(request, wishlistResult, productList, withinLimit, itemId!!, hasNewItem)
            else -> Completable.complete()
        }
    }

    /**
     * The first matching branch wins: an empty new entry, then a modified entry, and only then the
     * limit check.
     */
    private fun buildFreeTextUpdateCompletable(
        request: MyListItemRequest,
        freeTextOfflineModel: FreeTextOfflineModel,
        freeTextList: List<MyListFreeTextItemModel>,
        withinLimit: Boolean,
        hasNewItem: Boolean,
    ): Completable {
        // Matched by originalText without regard to case, whereas hasNewItem matches by position.
        val hasModifiedItem = freeTextList.filter { it.text.equals(request.originalText, true) }
            .any { it.isModified }
        return when {
            hasNewItem -> {
                // Changes the loaded objects in place and then writes the same list, so no copy is
                // made on this path.
                freeTextList.filter { it.position == request.position }.forEach {
                    it.isNew = request.isNewItem
                    it.isSynced = true
                    it.updatedAt = OpeningHoursUtils.getCurrentIsoTimestamp()
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(freeTextOfflineModel.listId,
                    freeTextOfflineModel.listName, freeTextOfflineModel.listType, freeTextList))
            }
            // An entry that was already modified has isModified cleared, without consulting the
            // limit.
            hasModifiedItem -> {
                freeTextList.filter { it.text.equals(request.originalText, true) }.forEach {
                    it.isNew = request.isNewItem
                    it.isModified = false
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(freeTextOfflineModel.listId,
                    freeTextOfflineModel.listName, freeTextOfflineModel.listType, freeTextList))
            }
            // Reached only for an entry that is neither an empty new entry nor modified; this is
            // the only path here that marks a new pending change, so it is the only one gated by
            // the limit.
            withinLimit -> {
                freeTextList.filter { it.text.equals(request.originalText, true) }.forEach {
                    it.isNew = request.isNewItem
                    it.isModified = true
                    it.updatedAt = OpeningHoursUtils.getCurrentIsoTimestamp()
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(freeTextOfflineModel.listId,
                    freeTextOfflineModel.listName, freeTextOfflineModel.listType, freeTextList))
            }
            else -> Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * Appends one free-text entry to a copy of the list when within the limit.
     */
    private fun buildFreeTextAddCompletable(
        freeTextOfflineModel: FreeTextOfflineModel,
        freeTextList: List<MyListFreeTextItemModel>,
        withinLimit: Boolean,
        freeText: String,
    ): Completable {
        return if (withinLimit) {
            // Its position is the current size, so an entry added to four existing entries gets
            // position 4.
            val itemModel = MyListFreeTextItemModel(
                OpeningHoursUtils.getCurrentIsoTimestamp(),
                freeText,
                freeTextList.size,
                false,
                "",
                true,
                false,
                false,
                false,
            )
            val updatedFreeTextList = freeTextList.toMutableList()
            updatedFreeTextList.add(itemModel)
            // the sorted copy is not used; the list keeps its order
            updatedFreeTextList.sortedByDescending { it.position }

            repository.updateWishlistInfo(
                FreeTextOfflineModel(freeTextOfflineModel.listId,
                    freeTextOfflineModel.listName, freeTextOfflineModel.listType, updatedFreeTextList)
            )
        } else {
            // Over the limit, nothing is added.
            Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * Re-adding a product already in the list resets its flags; otherwise a new entry is appended
     * if the limit allows.
     */
    private fun buildProductAddCompletable(
        request: MyListItemRequest,
        wishlistResult: MyListResult,
        productList: List<MyListProductItemModel>,
        withinLimit: Boolean,
        itemId: String,
    ): Completable {
        val hasItem = productList.any { it.product?.code.equals(itemId, true) }
        val hasModifiedItem = productList.filter { it.product?.code.equals(itemId, true) }
            .any { it.isModified }
        return when {
            // A present, modified product has isNew and isModified cleared, without consulting the
            // limit.
            hasModifiedItem -> {
                productList.filter { it.product?.code == itemId }.forEach {
                    it.isNew = false
                    it.isModified = false
                }
                repository.updateWishlist(MyListResult(
                    wishlistResult.listId, wishlistResult.listName, wishlistResult.listType, productList))
            }
            // Any other present product has isModified, isNew and isAdded cleared, also without
            // consulting the limit.
            hasItem -> {
                productList.filter { it.product?.code == itemId }.forEach {
                    it.isModified = false
                    it.isNew = false
                    it.isAdded = false
                }
                repository.updateWishlist(MyListResult(
                    wishlistResult.listId, wishlistResult.listName, wishlistResult.listType, productList))
            }
            // A new entry is created only when the code is absent and the limit allows it.
            withinLimit -> {
                // A request without a product ends in a plain Throwable error rather than the code
                // 77 ApiException.
                val itemModel = request.product ?: let {
                    return Completable.error { Throwable() }
                }
                // Its position is productList.size, continuing after the existing entries.
                val productItem = MyListProductItemModel(
                    productList.size,
                    false,
                    itemModel,
                    "",
                    OpeningHoursUtils.getCurrentIsoTimestamp(),
                    true,
                    false,
                    false,
                )
                val updatedProductList = productList.toMutableList()
                updatedProductList.add(productItem)
                // the sorted copy is not used; the list keeps its order
                updatedProductList.sortedByDescending { it.position }

                // Writes the copy containing the new entry.
                repository.updateWishlist(
                    MyListResult(
                        listId = wishlistResult.listId,
                        listName = wishlistResult.listName,
                        listType = wishlistResult.listType,
                        productItems = updatedProductList,
                    ),
                )
            }
            else -> Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * Same precedence as the free-text update: an empty new entry, then a modified entry, then the
     * limit.
     */
    private fun buildProductUpdateCompletable(
        request: MyListItemRequest,
        wishlistResult: MyListResult,
        productList: List<MyListProductItemModel>,
        withinLimit: Boolean,
        itemId: String,
        hasNewItem: Boolean,
    ): Completable {
        val hasModifiedItem = productList.filter { it.product?.code.equals(itemId, true) }
            .any { it.isModified }
        return when {
            hasNewItem -> {
                productList.filter { it.product?.code == itemId }.forEach {
                    it.isNew = request.isNewItem
                    it.isSynced = true
                    // Every matching branch copies isSaved from request.product, so
                    // request.product must be non-null whenever a product matches.
                    it.product?.isSaved = request.product!!.isSaved
                }
                repository.updateWishlist(MyListResult(
                    wishlistResult.listId, wishlistResult.listName, wishlistResult.listType, productList))
            }
            // A modified product has isModified cleared, and its isSaved flag is still taken from
            // the request.
            hasModifiedItem -> {
                productList.filter { it.product?.code == itemId }.forEach {
                    it.isNew = request.isNewItem
                    it.isModified = false
                    it.product?.isSaved = request.product!!.isSaved
                }
                repository.updateWishlist(MyListResult(
                    wishlistResult.listId, wishlistResult.listName, wishlistResult.listType, productList))
            }
            // Only this branch marks a new pending change, so only it is gated by the limit.
            withinLimit -> {
                productList.filter { it.product?.code == itemId }.forEach {
                    it.isNew = request.isNewItem
                    it.isModified = true
                    it.product?.isSaved = request.product!!.isSaved
                }
                repository.updateWishlist(MyListResult(
                    wishlistResult.listId, wishlistResult.listName, wishlistResult.listType, productList))
            }
            else -> Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * An empty new entry is dropped outright; otherwise the entry stays in the list and is
     * flagged.
     */
    private fun buildFreeTextRemoveCompletable(
        request: MyListItemRequest,
        freeTextOfflineModel: FreeTextOfflineModel,
        freeTextList: List<MyListFreeTextItemModel>,
        withinLimit: Boolean,
        hasNewItem: Boolean,
    ): Completable {
        return when {
            // Every entry at the request's position is removed from a copy, and the copy is
            // written.
            hasNewItem -> {
                val updatedFreeTextList = freeTextList.toMutableList()
                updatedFreeTextList.removeAll { it.position == request.position }
                repository.updateWishlistInfo(
                    FreeTextOfflineModel(freeTextOfflineModel.listId,
                        freeTextOfflineModel.listName, freeTextOfflineModel.listType, updatedFreeTextList)
                )
            }
            withinLimit -> {
                // Text is compared exactly here, with case mattering, unlike the update and save
                // paths; an entry with null text never matches.
                freeTextList.filter { it.text != null && it.text == request.originalText }.forEach {
                    it.isTextChanged = false
                    it.isModified = false
                    it.isAdded = true
                    it.updatedAt = OpeningHoursUtils.getCurrentIsoTimestamp()
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(
                    freeTextOfflineModel.listId, freeTextOfflineModel.listName,
                    freeTextOfflineModel.listType, freeTextList))
            }
            else -> Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * A new product is dropped from the list; otherwise the entry is kept, flagged and marked as
     * not saved.
     */
    private fun buildProductRemoveCompletable(
        request: MyListItemRequest,
        wishlistResult: MyListResult,
        productList: List<MyListProductItemModel>,
        withinLimit: Boolean,
        hasNewItem: Boolean,
    ): Completable {
        return when {
            hasNewItem -> {
                val updatedProductList = productList.toMutableList()
                // Removes every entry whose code equals productCode exactly.
                updatedProductList.removeAll { it.product?.code == request.productCode }
                repository.updateWishlist(
                    MyListResult(wishlistResult.listId,
                        wishlistResult.listName, wishlistResult.listType, updatedProductList)
                )
            }
            withinLimit -> {
                // Entries without a product are skipped; a matching entry stays in the list with
                // isSaved set to false.
                productList.filter { it.product != null && it.product?.code == request.productCode }.forEach {
                    it.isModified = false
                    it.isAdded = true
                    it.updatedAt = OpeningHoursUtils.getCurrentIsoTimestamp()
                    it.product?.isSaved = false
                }
                repository.updateWishlist(MyListResult(wishlistResult.listId,
                    wishlistResult.listName, wishlistResult.listType, productList))
            }
            else -> Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }

    /**
     * Writes the new text from request.freeText into the matched free-text entries.
     */
    private fun buildFreeTextSaveCompletable(
        request: MyListItemRequest,
        freeTextOfflineModel: FreeTextOfflineModel,
        freeTextList: List<MyListFreeTextItemModel>,
        withinLimit: Boolean,
        freeText: String,
        hasNewItem: Boolean,
    ): Completable {
        // Unlike the update path, an entry that is only synced also counts as modified here.
        val hasModifiedItem = freeTextList.filter { it.text.equals(request.originalText, true) }
            .any { it.isModified || it.isSynced }
        return when {
            hasNewItem -> {
                // An empty new entry at the request's position receives the text and is marked
                // synced.
                freeTextList.filter { it.position == request.position }.forEach {
                    it.text = freeText
                    it.isSynced = true
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(
                    freeTextOfflineModel.listId, freeTextOfflineModel.listName,
                    freeTextOfflineModel.listType, freeTextList))
            }
            // For existing entries, text matched by originalText is replaced and isTextChanged is
            // set, without consulting the limit.
            hasModifiedItem -> {
                freeTextList.filter { it.text.equals(request.originalText, true) }.forEach {
                    it.text = freeText
                    it.isTextChanged = true
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(
                    freeTextOfflineModel.listId, freeTextOfflineModel.listName,
                    freeTextOfflineModel.listType, freeTextList))
            }
            // Reached only when no entry is an empty new one, modified or synced; the change is
            // then written only if it fits under the limit.
            withinLimit -> {
                freeTextList.filter { it.text.equals(request.originalText, true) }.forEach {
                    it.text = freeText
                    it.isTextChanged = true
                }
                repository.updateWishlistInfo(FreeTextOfflineModel(
                    freeTextOfflineModel.listId, freeTextOfflineModel.listName,
                    freeTextOfflineModel.listType, freeTextList))
            }
            else -> Completable.error(ApiException(77, listOf(emptyModel)))
        }
    }
}
