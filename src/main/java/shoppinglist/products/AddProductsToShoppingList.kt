/*
 * Use case that adds shopping-list products by handing the list straight to the repository's
 * addProducts and returning its Completable unchanged.
 */
package shoppinglist.products

import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl
import shoppinglist.ShoppingListProduct
import io.reactivex.Completable
import javax.inject.Inject

 class AddProductsToShoppingList @Inject constructor(private val myShoppingListRepository: ShoppingListRepositoryImpl):
    CompletableWithParamUseCase<List<ShoppingListProduct>> {

    override fun executeWith(productList: List<ShoppingListProduct>): Completable {
        return myShoppingListRepository.addProducts(productList)
    }
}
