/*
 * Adds or removes one list suggestion in the locally stored wish list, then saves the whole list
 * through SaveWishlistOfflineUseCase. executeWith first loads the current items into a
 * WishListEntryManager, branches on whether the suggestion is a product, and changes the manager.
 * Selected products are first turned into a ProductCellViewModel by resolveProductListItem, either
 * from an order search when connected or from the suggestion's own fields. Several calls use
 * blockingGet, so building the Completable blocks the calling thread.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.listing.ListingItemMapper
import model.WishListEntryOfflineModel
import app.repository.OrderRepository
import repository.WishlistRepository
import suggestions.MyListSuggestionViewModel
import app.usecase3.CompletableWithParamUseCase
import javax.inject.Inject

class SaveProductToMyListUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
    private val wishListNameUpdateRepository: OrderRepository,
    private val productListItemViewMapper: ListingItemMapper,
    private val updateGuestMyListUseCase: SaveWishlistOfflineUseCase,
    private val connectionChecker: ConnectionChecker
) : CompletableWithParamUseCase<MyListSuggestionViewModel> {

    /**
     * Emits one product cell marked as saved, or fails if the online search finds none.
     */
    private fun resolveProductListItem(myListSuggestionViewModel: MyListSuggestionViewModel): Single<ProductCellViewModel> {
        // Blocks on the app config and uses the first sort option's key, or "" when there is none.
        val countryCodeFromConfig = Stream.of(retrieveProductSortOptionAppConfig.execute().blockingGet().items)
            .map { it.key }.findFirst().orElse("")

        // For code "123" the search term is "code:123:".
        val encodedSearchTerm = String.format("%s:%s:", "code", myListSuggestionViewModel.code)
        return if (connectionChecker.isConnected()) {
            // Search errors become an empty list, and firstOrError on no products fails with
            // NoSuchElementException, so nothing is saved in that case.
            wishListNameUpdateRepository
                .getOrders(encodedSearchTerm, countryCodeFromConfig)
                .map { productListItemViewMapper.mapList(it.products) }
                .onErrorResumeNext { _: Throwable -> Single.just(emptyList<ProductCellViewModel>()) }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMap { p: ProductCellViewModel ->
                    p.setSaved(true)
                    // Only the first emitted product is used, after it has been flagged as saved.
                    Single.just(p).toObservable()
                }
                .firstOrError()
        } else {
            // Offline: build the item from the suggestion alone
            // The header-shaped constructor takes code, content type and name; the item is a plain
            // row (not a header), visible, with the suggestion's image and no rating or labels.
            val item = ProductCellViewModel(
                true,
                myListSuggestionViewModel.code,
                myListSuggestionViewModel.type,
                myListSuggestionViewModel.name ?: "",
                myListSuggestionViewModel.imageUrl,
                null,
                0,
                false,
                "",
                "",
                "",
                false,
                false,
                null,
                false,
                "",
                "",
                false,
                false,
                false,
            )
            // Flagged like the online result so both paths return a saved item.
            item.setSaved(true)
            Single.just(item)
        }
    }

    /**
     * Selection state drives the action: isSelected adds the entry, otherwise the product is
     * removed or the list reindexed.
     */
    override fun executeWith(viewModel: MyListSuggestionViewModel): Completable {
        val myListType: String? = viewModel.type
        val entryManager = WishListEntryManager()
        // The snapshot is read eagerly when executeWith is called, not when the returned
        // Completable is subscribed.
        entryManager.setItems(favouriteRepository.getWishlistItems().blockingGet())

        // Case-insensitive, so "product" matches too; a null type takes the non-product branch.
        return if ("PRODUCT".equals(myListType, ignoreCase = true)) {
            val itemCode = viewModel.code
            if (viewModel.isSelected) {
                // The save runs only after the item resolves, so a failed resolution leaves the
                // stored list untouched.
                resolveProductListItem(viewModel)
                    .flatMap { item: ProductCellViewModel ->
                        entryManager.addProductIfAbsent(item)
                        Single.just(item)
                    }
                    .flatMapCompletable { updateGuestMyListUseCase.executeWith(entryManager) }
            } else {
                // Removal happens immediately here, before the returned Completable is subscribed.
                entryManager.removeProductByCode(itemCode)
                updateGuestMyListUseCase.executeWith(entryManager)
            }
        } else {
            if (viewModel.isSelected) {
                // Non-product entries carry the name as text, no product, unticked, and the current time.
                // append() sets the position to the end of the list.
                entryManager.append(
                    WishListEntryOfflineModel(
                        freeText = viewModel.name ?: "",
                        position = 0,
                        product = null,
                        selected = false,
                        date = OpeningHoursUtils.getCurrentIsoTimestamp(),
                        type = viewModel.type,
                    )
                )
            } else {
                // Deselecting a non-product entry removes nothing in this branch; the existing
                // items are only reordered and reindexed.
                entryManager.reorderAndReindex()
            }
            // Both non-product cases save the full managed list, not just the changed entry.
            updateGuestMyListUseCase.executeWith(entryManager)
        }
    }
}
