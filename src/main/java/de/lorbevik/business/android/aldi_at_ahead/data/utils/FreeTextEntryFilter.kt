/*
 * Routes each wishlist entity by type: FREETEXT ones go through the repository's
 * saveFreeTextWishlist and whatever that emits is passed on, while other types pass through
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import storage.UserWishlistEntity

internal class FreeTextEntryFilter(private val repository: MyListRepositoryImpl) : (UserWishlistEntity) -> ObservableSource<UserWishlistEntity> {
    override fun invoke(userWishlistEntity: UserWishlistEntity): ObservableSource<UserWishlistEntity> {
        // The match ignores case, so "freetext" also counts; if type is null the match fails and
        // the entity passes through.
        return if ("FREETEXT".equals(userWishlistEntity.type, ignoreCase = true)) {
            repository.saveFreeTextWishlist(userWishlistEntity).toObservable()
        } else Observable.just(userWishlistEntity)
    }
}
