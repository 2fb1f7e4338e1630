package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import entity.WishlistEntity
import io.reactivex.Completable
import io.reactivex.Single
import model.FreeTextOfflineModel
import model.MyListResult
import storage.UserWishlistEntity

/**
 * The wishlists kept on the device: the user's product and recipe lists and the user's lists by
 * user id (in memory), the guest list (wishlistConfig.json), and the offline product and
 * free-text lists (encrypted files); plus whether the offline list is enabled.
 */
interface WishlistLocalStore {

    /** Keeps the list of the type ("PRODUCT" or "RECIPE"); other types are ignored. */
    fun setEntity(type: String, entity: WishlistEntity): Completable

    /** The list kept for the type ("PRODUCT" or "RECIPE"), null if none; other types throw. */
    fun getEntity(type: String): WishlistEntity?

    fun clearEntities(): Completable

    fun setUserWishlist(userWishlistEntities: List<UserWishlistEntity>, userId: String)

    /** The lists kept for the user, or null when nothing was kept for this user. */
    fun getUserWishlist(userId: String): Single<List<UserWishlistEntity>>?

    fun getWishlistConfig(): Single<WishListEntryManager>

    fun clearWishlistConfig(): Completable

    fun getProductConfig(): Single<MyListResult>

    fun getFreeTextConfig(): Single<FreeTextOfflineModel>

    fun saveProductConfig(myListProductOfflineModel: MyListResult): Completable

    fun saveFreeTextConfig(myListFreeTextOfflineModel: FreeTextOfflineModel): Completable

    fun resetProductConfig()

    fun resetFreeTextConfig()

    fun getEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
