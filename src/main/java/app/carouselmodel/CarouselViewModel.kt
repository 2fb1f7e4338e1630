/*
 * Equality and hashing both use the header and the item list, so two tiles with the same header
 * and element-wise equal lists compare equal and hash alike. getHeaderText and itemList are plain
 * accessors over those same two properties.
 */
package app.carouselmodel

import app.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import java.util.Objects

/* Carousel tile: a header and the product items shown under it */
class CarouselViewModel(
    header: String,
    items: MutableList<ProductItemViewModel?>
) : TileViewModel() {
    var header: String
    var items: MutableList<ProductItemViewModel?>

    init {
        this.header = header
        this.items = items
    }

    fun getHeaderText(): String {
        return header
    }

    val itemList: MutableList<ProductItemViewModel?>
        get() = items

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        // Exact class match, so an instance of a subclass never equals a CarouselViewModel.
        if (`object` == null || javaClass != `object`.javaClass) return false
        val that = `object` as CarouselViewModel
        return header == that.getHeaderText() && items == that.itemList
    }

    override fun hashCode(): Int {
        return Objects.hash(header, items)
    }

    override fun toString(): String {
        return "CarouselViewModel(header=$header, items=$items)"
    }
}
