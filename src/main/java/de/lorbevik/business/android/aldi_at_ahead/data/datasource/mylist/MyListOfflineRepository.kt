package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import io.reactivex.Single

/**
 * Device-local copy of the shopping list kept for guests (offline entries with positions).
 */
interface MyListOfflineRepository {
    /** Emits the stored entries; a missing or empty store gives an empty manager. */
    fun load(): Single<WishListEntryManager>

    /** Empties the stored list. */
    fun clear()

    /** Replaces the stored list with the manager's entries. */
    fun save(myListOffLineModel: WishListEntryManager)
}
