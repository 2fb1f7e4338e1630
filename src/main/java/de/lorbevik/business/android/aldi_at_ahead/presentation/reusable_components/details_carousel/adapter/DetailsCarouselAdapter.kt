/*
 * Feeds a RecyclerView with carousel items of two kinds, products and recipes, each drawn by its
 * own view holder. ListAdapter diffs each submitted list with DIFF_CALLBACK, which matches entries
 * by code and rebinds a cell only when its saved state, or a product's quantity, has changed.
 * getItemViewType maps an item's class to a type number. onCreateViewHolder inflates the themed
 * layout for that number, and onBindViewHolder casts the holder and item back by the same number,
 * so the three methods must stay in step.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.productlisting.ProductViewHolder
import carousel.CarouselViewHolder

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem as RecipeListItemViewModel
import de.lorbevik.business.android.aldi_hu.R

/**
 * The listener is passed unchanged into each view holder created here, so clicks in any cell go to
 * the one carousel owner.
 */
class DetailsCarouselAdapter constructor(
    private val listener: DetailsCarousel.CarouselListener,
) : ListAdapter<ProductItemViewModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProductItemViewModel> =
            object : DiffUtil.ItemCallback<ProductItemViewModel>() {
                override fun areItemsTheSame(
                    oldItem: ProductItemViewModel,
                    newItem: ProductItemViewModel,
                ): Boolean {
                    // Identity is the item code alone, so an item that keeps its code is treated
                    // as moved or changed rather than removed and re-added.
                    return oldItem.code == newItem.code
                }

                override fun areContentsTheSame(
                    oldItem: ProductItemViewModel,
                    newItem: ProductItemViewModel,
                ): Boolean {
                    // Contents match only if saved state agrees and either both items are recipes
                    // or both are products with equal quantity. For example, two products with the
                    // same code and saved state but quantity 2 then 3 give false, so that cell is
                    // rebound. Two recipes with equal saved state always count as unchanged,
                    // whatever else differs.
                    return oldItem.isSaved == newItem.isSaved && (isSameRecipe(oldItem,
                        newItem) || isSameProductQuantity(oldItem, newItem))
                }

                private fun isSameRecipe(
                    oldItem: ProductItemViewModel,
                    newItem: ProductItemViewModel,
                ): Boolean {
                    return oldItem is RecipeListItemViewModel && newItem is RecipeListItemViewModel
                }


                private fun isSameProductQuantity(
                    oldItem: ProductItemViewModel,
                    newItem: ProductItemViewModel,

                    ): Boolean {
                    return oldItem is ProductListItemViewModel && newItem is ProductListItemViewModel && oldItem.quantity == newItem.quantity

                }
            }
    }

    // view types: 1 = product, 2 = recipe
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any item that is neither class gets -1, which onCreateViewHolder rejects with an
        // exception.
        return when {
            item is ProductListItemViewModel -> 1

            item is RecipeListItemViewModel -> 2

            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same numbers as getItemViewType; the casts hold because
        // onCreateViewHolder built the holder class that matches that number.
        when (getItemViewType(position)) {
            1 -> (holder as ProductViewHolder).bind(getItem(
                position) as ProductListItemViewModel)

            2 -> (holder as CarouselViewHolder).bind(getItem(
                position) as RecipeListItemViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {


            2 -> {

                // Wrapping the parent context in AppTheme and cloning the inflater with it makes
                // the cell inflate with that theme, whatever theme the RecyclerView's own context
                // carries.
                val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)

                val themedInflater = LayoutInflater.from(parent.context)
                    .cloneInContext(themedContext)

                // attachToRoot is false because RecyclerView attaches the holder's view itself.
                CarouselViewHolder(DataBindingUtil.inflate(
                    themedInflater,
                    R.layout.view_detail_carousel_recipe,
                    parent, false), listener)
            }

            1 -> {
                val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val themedInflater = LayoutInflater.from(parent.context)
                    .cloneInContext(themedContext)
                ProductViewHolder(DataBindingUtil.inflate(
                    themedInflater,
                    R.layout.view_detail_carousel_product,
                    parent,
                    false), listener)
            }

            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }

        }
    }
}
