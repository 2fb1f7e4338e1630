package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntry
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import repository.WishlistRepository
import storage.UserWishlistEntity
import javax.inject.Inject

/**
 * The user's wishlists on the backend, as the my-list functions of this package use them.
 * Changes go to the backend through [wishlistDataSource]; afterwards the changed list is read back
 * and its entries replace those of the list of the same type in the wishlist cache
 * ([refreshManager]), which is told to re-read (refresh) or drop (clear) what it holds.
 */
class MyListRepositoryImpl @Inject constructor(
    val wishlistDataSource: WishlistDataSource,
    val refreshManager: WishlistRepository
) {

    /** The ids of the user's wishlists of the type (matched ignoring case), one by one. */
    fun getEntriesOfType(userId: String, type: String): Observable<String> =
        wishlistDataSource.getWishlists(userId)
            .flattenAsObservable { wishlists -> wishlists }
            .filter { wishlist -> type.equals(wishlist.type, ignoreCase = true) }
            .map { wishlist -> wishlist.id.orEmpty() }

    /** Reads the free-text wishlist with its entries from the backend. */
    fun fetchWishlistEntities(wishlistId: String, userId: UserIdRequest): Single<UserWishlistEntity> =
        wishlistDataSource.getWishlist(wishlistId, userId.userId)

    /** Reads the free-text wishlist back from the backend and puts it into the cache. */
    fun syncWishlist(wishlistId: String, userId: UserIdRequest): Completable =
        fetchWishlistEntities(wishlistId, userId)
            .flatMap { wishlist -> saveFreeTextWishlist(wishlist) }
            .ignoreElement()

    /** Like syncWishlist: after an entry of the free-text list changed. */
    fun updateWishlistEntry(wishlistId: String, userId: UserIdRequest): Completable =
        syncWishlist(wishlistId, userId)

    /** The free-text list's entries (by text) become the cached free-text list; emits the list. */
    fun saveFreeTextWishlist(wishlist: UserWishlistEntity): Single<UserWishlistEntity> =
        putIntoCache("FREETEXT", wishlist.name, wishlist.entries.map { entry -> WishlistEntry(entry.text) })
            .toSingleDefault(wishlist)

    /** Reads the list of the type back from the backend; its entries become the cached list. */
    fun updateWishlistCache(type: String, wishlistId: String?, userId: UserIdRequest): Completable =
        wishlistDataSource.getWishlistEntries(wishlistId.orEmpty(), userId.userId)
            .flatMapCompletable { wishlist -> putIntoCache(type, wishlist.name, wishlist.entries) }

    /** Like updateWishlistCache: the list of the type with the given id joins the cache. */
    fun addWishlistEntryOfType(type: String, wishlistId: String, userId: UserIdRequest): Completable =
        updateWishlistCache(type, wishlistId, userId)

    /** The entries replace those of the cached list of the type (the group names its id). */
    private fun putIntoCache(type: String, name: String?, entries: List<Any>): Completable =
        refreshManager.getWishlistByStore(type)
            .flatMapCompletable { cached ->
                refreshManager.updateItems(listOf(WishListGroup(cached.id, name, entries)), null, type)
            }
}
