/*
 * Combines the wishlist entries stored under "FREETEXT" with the entries returned by
 * ProductFavouritesUseCase into one list. The Boolean parameter is passed on to the product use
 * case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase
import io.reactivex.Single
import model.WishListEntryOfflineModel
import repository.WishlistRepository
import app.usecase3.SingleWithParamUseCase
import java.util.stream.Collectors
import java.util.stream.Stream
import javax.inject.Inject

class MyListFreeTextUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val fetchMyListProductsUseCase: ProductFavouritesUseCase
) : SingleWithParamUseCase<Boolean, List<WishListEntryOfflineModel>> {
    /**
     * The product use case is called only after the free-text lookup emits. A failure in either
     * source is replaced by an empty list, so neither call makes the result fail. Free-text
     * entries come first: two free-text and three product entries give five elements, with the
     * free-text ones at indexes 0 and 1.
     */
    override fun executeWith(config: Boolean): Single<List<WishListEntryOfflineModel>> = repository.getItemsByStore("FREETEXT")
        .onErrorReturnItem(emptyList())
        .flatMap { wishListEntryOffLineModels: List<WishListEntryOfflineModel> ->
            fetchMyListProductsUseCase.executeWith(config)
                .onErrorReturnItem(emptyList())
                .flatMap { productList: List<WishListEntryOfflineModel> ->
                    Single.just(
                        Stream.concat(
                            wishListEntryOffLineModels.stream(),
                            productList.stream()
                        ).collect(Collectors.toList())
                    )
                }
        }
}
