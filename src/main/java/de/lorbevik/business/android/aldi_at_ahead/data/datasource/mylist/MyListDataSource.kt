package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import mylist.FreeTextEntryContainer
import storage.UserWishlistEntity

/**
 * Local store of the saved list: the free-text entries and the user's wishlist entity.
 */
interface MyListDataSource {
    /** Replaces the stored free-text entries with an empty list. */
    fun clearList()

    fun getList(): Single<FreeTextEntryContainer>

    fun setEntity(entity: UserWishlistEntity): Completable

    fun getEntity(): Maybe<UserWishlistEntity>
}
