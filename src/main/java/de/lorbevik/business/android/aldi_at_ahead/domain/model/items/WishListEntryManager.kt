/*
 * Keeps an in-memory wish list of offline entries in which each entry's position also serves as
 * its id for removal and updates. Most removals end by renumbering positions 0 to n-1 in the
 * list's current order, so ids stay dense after deletions. getSortedItems sorts the backing list
 * in place and returns it. Because append, addItems and addProductIfAbsent call it to get the
 * size, adding an entry also reorders the stored entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import java.util.Comparator
import mylist.ItemModel
import model.WishListEntryOfflineModel

class WishListEntryManager {
    private val items: MutableList<WishListEntryOfflineModel> = mutableListOf()

    /** The entries as held, in their stored order (unlike getSortedItems, nothing is sorted). */
    val wishListEntries: List<WishListEntryOfflineModel>
        get() = items

    // Drops every entry sharing a position with a free-text entry, then renumbers the rest.
    fun reorderAndReindex(){
        // Only the first FREETEXT entry after a descending position sort is taken, which is the
        // highest-positioned one. Every entry with that position is then removed. For example,
        // positions 0 product, 1 free text and 2 free text lose position 2 and end as 0 and 1.
        Stream.of(items)
                .sorted(Comparator.comparing<WishListEntryOfflineModel, Int> { o1: WishListEntryOfflineModel -> o1.position }.reversed())
                .filter { i: WishListEntryOfflineModel ->
                    i.type.equals("FREETEXT", ignoreCase = true)
                }.findFirst().stream()
                .forEach { itemToDelete: WishListEntryOfflineModel ->
                    items.removeIf { i: WishListEntryOfflineModel -> i.position.compareTo(itemToDelete.position) == 0 }
                }
        // Sorting by position first means the renumbering below keeps the entries' previous
        // relative order.
        items.sortWith { o1: WishListEntryOfflineModel, o2: WishListEntryOfflineModel -> o1.position.compareTo(o2.position) }
        // The stream element is ignored, and the value is written through items by index.
        Stream.of(items).forEachIndexed { index: Int, _: WishListEntryOfflineModel ->
            items[index].position = index
        }
    }

    /**
     * ItemModel ids are matched against positions before any renumbering, so every id refers to
     * the old numbering.
     */
    fun removeListModels(listEntries: List<ItemModel>) {
        Stream.of(listEntries).forEach { entry: ItemModel ->
            items.removeIf { model: WishListEntryOfflineModel -> model.position.compareTo(entry.id) == 0 }
        }
        // No sort happens before this renumbering, so the new positions follow the current stored
        // order, which may be the type grouping left by getSortedItems.
        Stream.of(items).forEachIndexed { index: Int, _: WishListEntryOfflineModel ->
            items[index].position = index
        }
    }

    fun removeItemById(positionToRemove: Int) {
        // Sorting before removing keeps the position order when the entries are renumbered.
        items.sortWith { o1: WishListEntryOfflineModel, o2: WishListEntryOfflineModel -> o1.position.compareTo(o2.position) }
        items.removeIf { i: WishListEntryOfflineModel -> i.position.compareTo(positionToRemove) == 0 }
        Stream.of(items).forEachIndexed { index: Int, _: WishListEntryOfflineModel ->
            items[index].position = index
        }
    }

    fun removeProductByCode(productCode: String) {
        items.sortWith { o1: WishListEntryOfflineModel, o2: WishListEntryOfflineModel -> o1.position.compareTo(o2.position) }
        // Entries without a product never match, because a null code is not equal to a non-null
        // productCode.
        items.removeIf { i: WishListEntryOfflineModel -> "PRODUCT" == i.type && i.product?.code.equals(productCode) }
        Stream.of(items).forEachIndexed { index: Int, _: WishListEntryOfflineModel ->
            items[index].position = index
        }
    }

    // Sorted by type; within a type, by descending position.
    fun getSortedItems(): List<WishListEntryOfflineModel> {
        // These are two stable sorts: descending position, then type. The result groups entries by
        // type, with descending positions inside each group.
        items.sortWith(Comparator.comparing<WishListEntryOfflineModel, Int> { arg0: WishListEntryOfflineModel -> arg0.position }.reversed())
        items.sortWith(Comparator.comparing<WishListEntryOfflineModel, String> { arg0: WishListEntryOfflineModel -> arg0.type })
        return items
    }

    fun addProductIfAbsent(initialItem: ProductCellViewModel) {
        // filter and map are lazy. anyMatch stops at its first hit, so only the first matching
        // entry is deselected and re-dated.
        val productStream = Stream.of(items)
                .filter { i: WishListEntryOfflineModel ->
                    "PRODUCT" == i.type && i.product != null && i.product?.code == initialItem.code
                }.map { offlineModel: WishListEntryOfflineModel ->
                    offlineModel.selected = false
                    offlineModel.date = OpeningHoursUtils.getCurrentIsoTimestamp()
                    offlineModel
                }
        if (!productStream.anyMatch { p: WishListEntryOfflineModel -> p.product?.code == initialItem.code }) {
            // The new entry's position equals the current entry count. For example, three entries
            // give position 3.
            items.add(WishListEntryOfflineModel(getSortedItems().size, false, initialItem, OpeningHoursUtils.getCurrentIsoTimestamp()))
        }
    }

    fun append(item: WishListEntryOfflineModel) {
        // This assigns the next free position, the same count-based rule as addProductIfAbsent.
        item.position = getSortedItems().size
        items.add(item)
    }

    fun setItems(itemsToAdd: List<WishListEntryOfflineModel>?) {
        items.clear()
        // A null argument leaves the list empty, and supplied positions are kept without
        // renumbering.
        if (itemsToAdd != null){
            items.addAll(itemsToAdd)
        }
    }

    fun updateFreeTextItemById(model: ItemModel) {
        Stream.of(items).filter { m: WishListEntryOfflineModel -> m.position.compareTo(model.id) == 0 }.forEach { m: WishListEntryOfflineModel ->
            m.freeText = model.freeTextValue ?: ""
            m.date = OpeningHoursUtils.getCurrentIsoTimestamp()
        }
    }

    fun updateSelectedById(positionToUpdate: Int, selected: Boolean) {
        // The update applies to every entry at that position.
        Stream.of(items).filter { m: WishListEntryOfflineModel -> m.position.compareTo(positionToUpdate) == 0 }.forEach { m: WishListEntryOfflineModel ->
            m.selected = selected
            m.date = OpeningHoursUtils.getCurrentIsoTimestamp()
        }
    }

    fun addItems(texts: List<String>) {
        // Each text becomes a FREETEXT entry. Its position is the count at that moment, so
        // positions rise by one per text.
        Stream.of(texts).forEach { data: String ->
            append(
                WishListEntryOfflineModel(data, getSortedItems().size, null, false, OpeningHoursUtils.getCurrentIsoTimestamp(), "FREETEXT")
            )
        }
    }
}
