/*
 * Rebuilds the stored wishlist by loading the existing items into a WishListEntryManager,
 * appending cached free-text entries and pending sync items, and writing the manager back. Every
 * repository call is blocked on inside execute, so the work is done when execute is called and the
 * returned Completable is already complete. The free-text cache and sync list are read before
 * sync() and reset() run, so the appended entries reflect the state before those calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import io.reactivex.Completable
import javax.inject.Inject
import model.WishListEntryOfflineModel
import repository.WishlistRepository
import app.usecase3.CompletableUseCase

class SaveMyListUseCase @Inject constructor(private val repository: WishlistRepository) : CompletableUseCase {

    override fun execute(): Completable {

        val freeTextCache = repository.getWishlistSummary().blockingGet().freeTextEntryModelList

        val list = repository.getItemsForSync().blockingGet()

        val existedEntries = repository.getItems().blockingGet()
        val manager = WishListEntryManager()
        manager.setItems(existedEntries)
        if (freeTextCache.isNotEmpty()) {
            // Each cached free-text entry is destructured into id, text and checked, stored with
            // quantity 0 and type FREETEXT; sync() runs only when this cache was non-empty.
            freeTextCache.forEach { (id, text, _, checked) ->
                val model = WishListEntryOfflineModel(text, 0, null, checked, id, "FREETEXT")
                manager.append(model)
            }
            repository.sync().blockingAwait()
        }
        if (list.isNotEmpty()) {
            list.forEach {
                // A missing product gives an empty code; reset() runs only when there were items
                // to sync.
                val model = WishListEntryOfflineModel(it.product?.code
                        ?: "", 0, it.product,
                        it.selected,
                        it.date, "PRODUCT")
                manager.append(model)
            }
            repository.reset()
        }
        // Runs even when both lists were empty, writing back just the existing entries.
        repository.addItem(manager).blockingAwait()
        return Completable.complete()
    }
}
