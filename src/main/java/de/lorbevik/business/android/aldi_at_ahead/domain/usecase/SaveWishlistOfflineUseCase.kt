package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager as WishlistOfflineModel
import repository.WishlistRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * This use case is responsible for adding an item to the Offline wishlist.
 * @property favouriteRepository [WishlistRepository]
 */
class SaveWishlistOfflineUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository
) : CompletableWithParamUseCase<WishlistOfflineModel> {

    /**
     * Adds the [wishlistOfflineModel] to the Offline wishlist.
     * @return [Completable]
     */
    override fun executeWith(wishlistOfflineModel: WishlistOfflineModel): Completable {
        // The repository's Completable is returned with no extra retry or error handling, so a
        // failure to store the item reaches the caller directly.
        return favouriteRepository.addItem(wishlistOfflineModel)
    }
}
