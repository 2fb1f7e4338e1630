/*
 * Passes shopping list products to a ListingCallback through deferred Completables. Adding maps
 * the products and reports them as loaded, and syncing asks the callback to refresh. Neither
 * callback call runs until the returned Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.contract.ListingCallback
import io.reactivex.Completable
import javax.inject.Inject
import app.mapper3.ProductEntityMapper
import app.mapper3.ProductModelMapper
import app.repository.SyncRepository
import shoppinglist.ShoppingListProduct

/**
 * A [SyncRepository] implementation for the shopping list.
 * Uses [ListingCallback] to store shopping list products.
 */
class ShoppingListRepositoryImpl @Inject constructor(
    private val myShoppingListDataSource: ListingCallback,
    private val shoppingListItemDataMapper: ProductEntityMapper,
    private val itemRequestMapper: ProductModelMapper
) : SyncRepository {
    fun addProducts(products: List<ShoppingListProduct>): Completable = Completable.fromAction {
        // The whole list is mapped in one call and handed over together with the flag false.
        myShoppingListDataSource.onItemsLoaded(itemRequestMapper.mapList(products), false)
    }

    override fun syncCart(): Completable {
        return Completable.fromAction {
            myShoppingListDataSource.onRefresh()
        }
    }
}
