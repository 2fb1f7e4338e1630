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

    private fun resolveProductListItem(myListSuggestionViewModel: MyListSuggestionViewModel): Single<ProductCellViewModel> {
        // Blocks on the app config and uses the first item's code, or "" when there are no items.
        val countryCodeFromConfig = Stream.of(retrieveProductSortOptionAppConfig.execute().blockingGet().items)
            .map { it.code }.findFirst().orElse("")

        // Builds a search query such as "code:123:" for code "123".
        val encodedSearchTerm = String.format("%s:%s:", "code", myListSuggestionViewModel.code)
        // Offline, no lookup is made: the item is built from the suggestion and marked as saved
        // for offline.
        return if (connectionChecker.isConnected()) {
            wishListNameUpdateRepository
                .findProducts(encodedSearchTerm, countryCodeFromConfig)
                .map { productListItemViewMapper.mapProducts(it.products) }
                .onErrorResumeNext { Single.just(emptyList()) }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMap { p: ProductCellViewModel ->
                    p.setSaved(true)
                    Single.just(p).toObservable()
                }
                .firstOrError()
        } else {
            // Offline: build the item from the suggestion alone
            Single.just(
                ProductCellViewModel(
                    isAdded = false,
                    sku = myListSuggestionViewModel.code,
                    type = myListSuggestionViewModel.type,
                    title = myListSuggestionViewModel.name,
                    baseUnitPrice = myListSuggestionViewModel.baseUnitPrice,
                    null,
                    0,
                    savedForOffline = true,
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
            )
        }
    }

    override fun executeWith(viewModel: MyListSuggestionViewModel): Completable {
        val myListType: String? = viewModel.type
        val entryManager = WishListEntryManager()
        // Blocks to load the stored list, so every branch writes back the whole current list, not
        // just the changed entry.
        entryManager.replaceItems(favouriteRepository.getWishlistItems().blockingGet())

        // The match ignores case, and a null type falls through to the non-product branch.
        return if ("PRODUCT".equals(myListType, ignoreCase = true)) {
            val itemCode = viewModel.code
            if (viewModel.isSelected) {
                resolveProductListItem(viewModel)
                    .flatMap { item: ProductCellViewModel ->
                        entryManager.addProductIfAbsent(item)
                        Single.just(item)
                    }
                    .flatMapCompletable { updateGuestMyListUseCase.executeWith(entryManager) }
            } else {
                entryManager.removeProductByCode(itemCode)
                updateGuestMyListUseCase.executeWith(entryManager)
            }
        } else {
            if (viewModel.isSelected) {
                // Non-product entries carry no product ids, icon 0 and the current time.
                entryManager.appendItem(
                    WishListEntryOfflineModel(
                        listTypeCode = viewModel.name,
                        iconNumber = 0,
                        productIds = null,
                        isFastLaneEnabled = false,
                        lastUpdatedAt = OpeningHoursUtils.getCurrentIsoTimestamp(),
                        type = viewModel.type,
                    )
                )
            } else {
                entryManager.reorderAndReindex()
            }
            updateGuestMyListUseCase.executeWith(entryManager)
        }
    }
}
