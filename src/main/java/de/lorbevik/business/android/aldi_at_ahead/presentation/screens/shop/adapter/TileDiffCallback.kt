/*
 * Supplies the DiffUtil item callback that ListAdapter uses to match old and new tile lists.
 * areItemsTheSame delegates to compareItems, which decides whether two models are the same row
 * using a per-type key such as an id, a link or a header. areContentsTheSame delegates to
 * compareContents, which decides whether a matched row needs rebinding by comparing its displayed
 * fields. Both return false when the two models fall into different branches or into no branch, so
 * such rows are treated as replaced. DiffUtil calls compareContents only for pairs that
 * compareItems matched.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter

import androidx.recyclerview.widget.DiffUtil
import app.carouselmodel.CarouselViewModel
import app.tiles.CategoryTileViewModel
import app.tiles.ClickableTile
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.GreetingTileViewModel
import app.tiles.HomeHighlightedTile
import app.tiles.TileViewModel

object TileDiffCallback {

    val itemCallback: DiffUtil.ItemCallback<TileViewModel> =
            object : DiffUtil.ItemCallback<TileViewModel>() {
                override fun areItemsTheSame(oldItem: TileViewModel, newItem: TileViewModel): Boolean {
                    return compareItems(oldItem, newItem)
                }

                override fun areContentsTheSame(oldItem: TileViewModel, newItem: TileViewModel): Boolean {
                    return compareContents(oldItem, newItem)
                }
            }

    /**
     * The first branch whose two type checks pass returns. ClickableTile is tested after
     * GreetingTileViewModel here but before it in compareItems, so a model of both types is keyed
     * as a ClickableTile but compared as a greeting.
     */
    private fun compareContents(oldItem: TileViewModel, newItem: TileViewModel): Boolean {
        when {
            oldItem is CategoryTileViewModel && newItem is CategoryTileViewModel -> {
                return oldItem.title == newItem.title && oldItem.image == newItem.image
            }
            oldItem is FeatureTileViewModel && newItem is FeatureTileViewModel -> {
                return oldItem.image == newItem.image
            }
            oldItem is GreetingTileViewModel && newItem is GreetingTileViewModel -> {
                return oldItem.greeting == newItem.greeting
            }
            oldItem is ClickableTile && newItem is ClickableTile -> return areFeatureTilesSame(oldItem, newItem)
            oldItem is HomeHighlightedTile && newItem is HomeHighlightedTile -> return areHomeHighlightsSame(oldItem, newItem)
            oldItem is GenericMobileTileViewModel && newItem is GenericMobileTileViewModel -> {
                return oldItem.descriptionCopy == newItem.descriptionCopy
            }
            oldItem is ContentTileViewModel && newItem is ContentTileViewModel -> return areContentTilesSame(oldItem, newItem)

            // Carousels count as unchanged only when the two hashCode values are equal; a carousel
            // whose header still matches but whose hash differs is rebound.
            oldItem is CarouselViewModel && newItem is CarouselViewModel -> {
                val carouselA = oldItem as CarouselViewModel?
                val carouselB = newItem as CarouselViewModel?
                return carouselB.hashCode() == carouselA.hashCode()
            }
        }
        // Reached by any pair matching no branch above, so their contents always count as changed.
        return false
    }

    /**
     * A pair where only one side has a given type, or that matches no branch, is never the same
     * item, so DiffUtil removes the old row and inserts the new one.
     */
    private fun compareItems(oldItem: TileViewModel, newItem: TileViewModel): Boolean {
        return when {
            oldItem is CategoryTileViewModel && newItem is CategoryTileViewModel -> oldItem.categoryId == newItem.categoryId
            oldItem is FeatureTileViewModel && newItem is FeatureTileViewModel -> oldItem.productCategoryId == newItem.productCategoryId
            oldItem is ClickableTile && newItem is ClickableTile -> areFeatureTileItemsSame(oldItem, newItem)
            oldItem is GreetingTileViewModel && newItem is GreetingTileViewModel -> oldItem.greeting == newItem.greeting
            // Only an old tile with a non-null tileId is matched here. With a null tileId, the
            // pair falls through to the later branches and ends as false unless one of them
            // matches.
            oldItem is HomeHighlightedTile && newItem is HomeHighlightedTile && oldItem.tileId != null -> oldItem.tileId == newItem.tileId
            oldItem is GenericMobileTileViewModel && newItem is GenericMobileTileViewModel -> areCategoryTilesSame(oldItem, newItem)
            oldItem is ContentTileViewModel && newItem is ContentTileViewModel -> areContentTileItemsSame(oldItem, newItem)

            // Carousels are identified by header alone; the non-null assertions cannot fail
            // because both is checks have already passed.
            oldItem is CarouselViewModel && newItem is CarouselViewModel -> {
                val carouselA = oldItem as CarouselViewModel?
                val carouselB = newItem as CarouselViewModel?
                return carouselA!!.header == carouselB!!.header
            }
            else -> false
        }
    }

    /**
     * Two tiles are the same item when both the link destination and hybrisIdValue match, or when
     * both tiles have isMyRecipes set, whatever their links. For example, equal links with ids 1
     * and 2 give false unless isMyRecipes is true on both.
     */
    private fun areCategoryTilesSame(d1: GenericMobileTileViewModel, d2: GenericMobileTileViewModel): Boolean {
        return ((d1.linkDestination == d2.linkDestination && d1.hybrisIdValue == d2.hybrisIdValue)
                || (d1.isMyRecipes && d2.isMyRecipes))
    }

    private fun areFeatureTileItemsSame(h1: ClickableTile, h2: ClickableTile): Boolean {
        return h1.hybrisId == h2.hybrisId && h1.linkToScreen == h2.linkToScreen
    }

    /**
     * type is compared by reference (===), so two distinct but equal type objects count as
     * different items.
     */
    private fun areContentTileItemsSame(b1: ContentTileViewModel, b2: ContentTileViewModel): Boolean {
        return b1.type === b2.type && b1.linkToScreen == b2.linkToScreen && b1.hybrisId == b2.hybrisId
    }

    /**
     * Only title, text and buttonText decide whether a matched content tile is rebound.
     */
    private fun areContentTilesSame(b1: ContentTileViewModel, b2: ContentTileViewModel): Boolean {
        return b1.title == b2.title && b1.text == b2.text && b1.buttonText == b2.buttonText
    }

    /**
     * Used for ClickableTile contents; all six displayed fields must match.
     */
    private fun areFeatureTilesSame(h1: ClickableTile, h2: ClickableTile): Boolean {
        return h1.headline == h2.headline
                && h1.subHeadline == h2.subHeadline
                && h1.imageUrl == h2.imageUrl
                && h1.buttonText == h2.buttonText
                && h1.textColor == h2.textColor
                && h1.backgroundColor == h2.backgroundColor
    }

    /**
     * Null image URLs or an empty image list on either side always mean changed content. The size
     * check runs first, so get(i) stays in range. The lambda is true at each index where the old
     * badge (day of month) differs from the new one at the same index; none may differ.
     */
    private fun areHomeHighlightsSame(oldTile: HomeHighlightedTile, newTile: HomeHighlightedTile): Boolean {
        // For example, old and new image lists of size 3 whose days match at indices 0 and 1 but
        // not at 2 give false, and so do lists of sizes 3 and 2.
        return (oldTile.title == newTile.title
                && oldTile.imageUrl != null
                && newTile.imageUrl != null
                && oldTile.imageUrl == newTile.imageUrl
                && oldTile.subTitle == newTile.subTitle
                && oldTile.buttonText == newTile.buttonText
                && !newTile.imageList.isEmpty()
                && !oldTile.imageList.isEmpty()
                && oldTile.imageList.size == newTile.imageList.size
                && oldTile.imageList.indices.none { i -> oldTile.imageList[i].getDay() != newTile.imageList[i].getDay() })
    }
}
