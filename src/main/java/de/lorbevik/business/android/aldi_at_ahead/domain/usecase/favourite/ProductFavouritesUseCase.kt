/*
 * Builds the list of product wishlist entries, optionally refreshing the locally stored PRODUCT
 * entries against the order repository before returning them. executeWith reads a sort code and
 * the stored entries synchronously. When merging, it turns those entries into product cells,
 * fetches fresh products for their codes, re-attaches the matches and writes them back together
 * with the FREETEXT entries. The result is finally passed to ConfigEnricher along with the
 * preference history and the current cart items.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite

import basket.BasketItemUpdate
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import enricher.ConfigEnricher
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.listing.ListingItemMapper
import app.repository.OrderRepository
import repository.WishlistRepository
import settings.repository.PreferenceStore
import app.usecase3.SingleWithParamUseCase
import model.WishListEntryOfflineModel

class ProductFavouritesUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val appConfigurationRepository: PreferenceStore,
    private val wishListNameUpdateRepository: OrderRepository,
    private val productListItemViewMapper: ListingItemMapper,
    private val retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
) : SingleWithParamUseCase<Boolean, @JvmSuppressWildcards List<WishListEntryOfflineModel>> {

    /**
     * Several steps call blockingGet, so the calling thread waits on them before the returned
     * Single is even built.
     */
    override fun executeWith(mergeGuest: Boolean): Single<List<WishListEntryOfflineModel>> {
        // Takes the value of the first configured item as the sort code; no items or a null value
        // yield an empty string, which is still passed on to getOrders.
        val sortCode = Stream.of(retrieveProductSortOptionAppConfig.execute()
            .blockingGet().items)
            .map { it.value }
            .findFirst()
            .orElse("") ?: ""
        // A failed read counts as no stored entries instead of failing the whole call.
        val guestFavList = repository.getItemsByStore("PRODUCT")
            .onErrorReturnItem(emptyList()).blockingGet()
        // With mergeGuest false the stored entries are returned unchanged and nothing is fetched
        // or written.
        val result = if (mergeGuest) loadWishListProducts(Single.just(guestFavList), sortCode).flatMap { productListItemViewModels ->
            mergeGuestFavourites(productListItemViewModels, guestFavList)
        } else Single.just(guestFavList)
        val appConfig = appConfigurationRepository.history
        // The same history Single feeds loadTransactionalEntries, so the cart entries depend on
        // that configuration.
        return ConfigEnricher.enrichFavourites(appConfig, loadTransactionalEntries(appConfig), result)
    }

    // Keeps only guest entries that match a loaded product and stores them together with the free-text entries.
    private fun mergeGuestFavourites(productListItemViewModels: List<ProductCellViewModel>, guestFavList: List<WishListEntryOfflineModel>): Single<List<WishListEntryOfflineModel>> =
        Stream.of(guestFavList).map { guest ->
            guest.product = Stream.of(productListItemViewModels).filter { item -> item?.code == guest.product?.code }.findFirst().orElse(null)
            guest
        }.filter { it.product != null }.toList().also {
            WishListEntryManager().apply {
                // FREETEXT entries are read blocking here and placed ahead of the matched entries;
                // addItem persists that combined list.
                val items = repository.getItemsByStore("FREETEXT").blockingGet().toMutableList()
                items.addAll(it)
                setItems(items)
                repository.addItem(this)
            }
        }.let { Single.just(it) }

    private fun loadWishListProducts(
        source: Single<List<WishListEntryOfflineModel>>,
        sortCode: String
    ): Single<List<ProductCellViewModel>> {
        // With no stored entries the order repository is never queried.
        if (CollectionUtils.isNullOrEmpty(source.blockingGet())) {
            return FilterUtils.toProductCells(source)
        }
        val items = FilterUtils.toProductCells(source).blockingGet()
        // Builds one query string with code:<code>: per cell, so codes A1 and B2 give
        // code:A1:code:B2:.
        val codes = Stream.of(items)
            .map { item -> item?.let { String.format("%s:%s:", "code", it.code) } }
            .collect(Collectors.joining())
        // Every fetched product is marked isSaved; if the fetch or the mapping fails, the cells
        // built from the stored entries are returned instead.
        return wishListNameUpdateRepository.getOrders(codes, sortCode)
            .map { catalogProductModel -> productListItemViewMapper.mapList(catalogProductModel.products) }
            .flatMapObservable { listItemViewModels -> Observable.fromIterable(listItemViewModels) }
            .flatMap { productListItem ->
                productListItem.isSaved = true
                Single.just(productListItem).toObservable()
            }
            .toList()
            .onErrorReturn { items }
    }

    /**
     * Emits the cart items only when the shop is live and the configuration reports basket items;
     * otherwise it emits an empty list.
     */
    private fun loadTransactionalEntries(source: Single<ConfigurationModel>): Single<List<BasketItemUpdate>> =
        source.map { configModel ->
            configModel.isShopLive && InputUtils.hasBasketItems(configModel)
        }.flatMap { isAppTransactional ->
            val entries = if (true == isAppTransactional) CartManager.getInstance().cartItems else emptyList()
            Single.just(entries)
        }

    companion object
}
