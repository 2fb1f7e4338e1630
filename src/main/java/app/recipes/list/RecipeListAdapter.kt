/*
 * Shows a recipe list in a RecyclerView: a facet header row, one row per recipe, and at the end a
 * footer that is either a loading shimmer or an offline-error row with retry. Callers push state
 * through setRecipeItems, setFacetItems, setResultCountText, setLoadingMore and setOfflineError.
 * The adapter keeps that state in fields, and getItemViewType and getItemCount derive the rows
 * from it. Binding the last recipe row calls onReachedEnd, so the notify calls are picked to avoid
 * rebinding rows already on screen. The recipe that was just added is tracked in one position
 * shared through the companion object.
 */
package app.recipes.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.placeholder.OfflineErrorViewHolder
import app.placeholder.ShimmerViewHolder
import app.databinding.ListHeaderBinding
import app.databinding.OfflineErrorSkeletonBinding
import app.databinding.RecipeListItemBinding
import app.databinding.ShimmerLoadingBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.showErrorBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem
import de.lorbevik.business.android.aldi_hu.R
import io.reactivex.functions.Action
import listeners.FacetListener
import listeners.OfflineRetryListener

/**
 * Adapter for the recipes list
 */
class RecipeListAdapter(
    private val listener: RecipeListListener,
    private val removeFilterSelectionListener: FacetListener,
    private val showHeader: Boolean,
    private val showAddButton: Boolean,
    private val reloadListener: OfflineRetryListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When both flags are set, the footer shows the shimmer, because getItemViewType tests
     * isLoadingMore before hasOfflineError.
     */
    private var isLoadingMore = false
    private var hasOfflineError = false
    /**
     * Text shown in the header; setResultCountText keeps it empty while there are no recipes.
     */
    private var resultCountText: String = ""

    private val recipeItems = mutableListOf<PlaceholderListingItem>()
    /**
     * setFacetItems replaces this reference rather than copying into it, so the adapter then holds
     * the caller's list itself.
     */
    private var facetItems = mutableListOf<FacetItem>()

    fun setFacetItems(facetViewModels: List<FacetItem>) {
        // At runtime the cast only checks for a java.util.List, so it succeeds for any List passed
        // in.
        facetItems = facetViewModels as MutableList<FacetItem>
        notifyDataSetChanged()
    }

    fun setRecipeItems(recipeListItemViewModels: List<PlaceholderListingItem>) {
        // A snapshot is taken first because recipeItems is cleared and refilled in place, and the
        // comparison below needs the old contents.
        val previousItems = recipeItems.toList()
        recipeItems.clear()
        recipeItems.addAll(recipeListItemViewModels)
        // A page appended to the shown recipes is reported as inserted, so the shown rows are not
        // bound again (binding the last one asks for the next page); any other change redraws all.
        if (previousItems.isNotEmpty() && recipeItems.size > previousItems.size &&
            recipeItems.subList(0, previousItems.size) == previousItems
        ) {
            // For example, with 20 rows shown and 40 given whose first 20 match, rows 20 to 39 are
            // reported as inserted.
            notifyItemRangeInserted(previousItems.size, recipeItems.size - previousItems.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int =
        when {
            // Position 0 becomes the header row when showHeader is false; otherwise position 0
            // falls through to the checks below.
            position == 0 && !showHeader -> TYPE_HEADER
            // The row just after the last recipe is the footer; the shimmer check comes first, so
            // it wins over the offline row.
            position == recipeItems.size && isLoadingMore -> TYPE_SHIMMER
            position == recipeItems.size && hasOfflineError -> TYPE_OFFLINE
            else -> TYPE_ITEM
        }

    override fun getItemCount(): Int {
        // With no recipes the count is the number of facet items and no footer is added, so 3
        // facets and 0 recipes give 3 rows.
        if (recipeItems.isEmpty()) {
            return facetItems.size
        }
        // For example, 20 recipes give 20 rows, or 21 while loading more or offline.
        return if (!isLoadingMore && !hasOfflineError) {
            recipeItems.size
        } else {
            recipeItems.size + 1
        }
    }

    fun setLoadingMore(loadingMore: Boolean) {
        // The footer state is read before the flag changes, so notifyFooterChanged can tell an
        // insert from a removal or an update.
        val hadFooter = hasFooter()
        this.isLoadingMore = loadingMore
        notifyFooterChanged(hadFooter)
    }

    /**
     * Matches getItemCount: there is no footer row while the recipe list is empty, whatever the
     * flags say.
     */
    private fun hasFooter() = recipeItems.isNotEmpty() && (isLoadingMore || hasOfflineError)

    // Only the footer row is reported, so the recipe rows are not bound again (binding the last one
    // asks for the next page).
    private fun notifyFooterChanged(hadFooter: Boolean) {
        // The footer sits at index recipeItems.size, for example 20 with 20 recipes. A footer that
        // stays but switches between shimmer and offline is reported as changed.
        when {
            hadFooter && !hasFooter() -> notifyItemRemoved(recipeItems.size)
            !hadFooter && hasFooter() -> notifyItemInserted(recipeItems.size)
            hasFooter() -> notifyItemChanged(recipeItems.size)
        }
    }

    fun setResultCountText(count: String) {
        // The check uses the recipes held at call time, so this needs setRecipeItems first.
        // Nothing is notified here; the text appears when the header is next bound.
        if (recipeItems.isEmpty()) {
            this.resultCountText = ""
        } else {
            this.resultCountText = count
        }
    }

    fun setOfflineError(hasOfflineError: Boolean) {
        // Same before/after footer check as setLoadingMore.
        val hadFooter = hasFooter()
        this.hasOfflineError = hasOfflineError
        notifyFooterChanged(hadFooter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The header is rebound with the current facets and also reads resultCountText from
            // the adapter.
            TYPE_HEADER -> (holder as FacetHeaderViewHolder).bindFacets(facetItems)

            TYPE_ITEM -> {
                // Binding the last recipe row, for example position 19 of 20, calls onReachedEnd
                // before the row itself is bound.
                if (position == recipeItems.size - 1) {
                    listener.onReachedEnd()
                }
                // Guards the list access; a position at or past recipeItems.size binds nothing.
                if (recipeItems.size > position) {
                    (holder as RecipeViewHolder).bind(recipeItems[position], position)
                }
            }
            TYPE_SHIMMER -> {
                (holder as ShimmerViewHolder).bind(isLoadingMore)
            }
            TYPE_OFFLINE -> (holder as OfflineErrorViewHolder).bind(hasOfflineError)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // Each view type inflates with an inflater cloned onto R.style.AppTheme, so rows
                // take that theme whatever theme the parent's context has.
                val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val layoutInflater =
                    LayoutInflater.from(parent.context).cloneInContext(themedContext)

                val binding = DataBindingUtil.inflate<ListHeaderBinding>(
                    layoutInflater, R.layout.view_list_header, parent, false
                )
                FacetHeaderViewHolder(binding, removeFilterSelectionListener)
            }

            TYPE_ITEM -> {
                val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val layoutInflater =
                    LayoutInflater.from(parent.context).cloneInContext(themedContext)

                // The !! throws a NullPointerException if inflate returns null, rather than
                // building a holder on a null binding.
                val binding = DataBindingUtil.inflate<RecipeListItemBinding>(
                    layoutInflater, R.layout.view_recipe_list_item, parent, false
                )!!

                RecipeViewHolder(binding, listener, showAddButton)
            }

            TYPE_SHIMMER -> {
                val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val layoutInflater =
                    LayoutInflater.from(parent.context).cloneInContext(themedContext)

                val binding = DataBindingUtil.inflate<ShimmerLoadingBinding>(
                    layoutInflater, R.layout.view_shimmer_layout_plp, parent, false
                )

                ShimmerViewHolder(binding)
            }

            TYPE_OFFLINE -> {
                val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val layoutInflater =
                    LayoutInflater.from(parent.context).cloneInContext(themedContext)

                val binding = DataBindingUtil.inflate<OfflineErrorSkeletonBinding>(
                    layoutInflater, R.layout.view_offline_error_skeleton, parent, false
                )

                OfflineErrorViewHolder(binding, reloadListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Only notifies RecyclerView of positions 0 to recipeItems.size - 1; recipeItems itself is not
     * changed here.
     */
    fun notifyAllItemsRemoved() {
        notifyItemRangeRemoved(0, recipeItems.size)
    }

    /**
     * Rebinds every recipe row, which includes the last one and so calls onReachedEnd again.
     */
    fun notifyAllItemsChanged() {
        notifyItemRangeChanged(0, recipeItems.size)
    }

    /**
     * An inner class, so bindFacets can read the adapter's resultCountText.
     */
    inner class FacetHeaderViewHolder(
        private var binding: ListHeaderBinding,
        private var listener: FacetListener
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        private var facetList: MutableList<FacetItem> =
            mutableListOf()

        fun bindFacets(facetValueViewModelList: List<FacetItem>) {
            // Keeps its own copy of the last facets bound, separate from the adapter's facetItems.
            facetList.clear()
            facetList.addAll(facetValueViewModelList)
            // An empty count text hides the label instead of showing an empty one.
            if (resultCountText.isNotEmpty()) {
                binding.listCount.text = resultCountText
                binding.listCount.show()
            } else {
                binding.listCount.hide()
            }
            binding.facetsView.setFacets(facetValueViewModelList, listener)
        }
    }

    /**
     * A nested class, not inner; it reaches recentlyAddedPosition through the companion object.
     */
    class RecipeViewHolder(
        private val binding: RecipeListItemBinding, listener: RecipeListListener, showAddButton: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.setShowAddButton(showAddButton)

            // bindingAdapterPosition is read at click time, so the listener gets the row's current
            // index even after rows move. It is RecyclerView.NO_POSITION (-1) when the holder is
            // not bound.
            binding.root.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
            // The add button and the add icon both report onButtonClick for the same row.
            binding.addButton.setOnClickListener { listener.onButtonClick(bindingAdapterPosition) }
            binding.addIcon.setOnClickListener { listener.onButtonClick(bindingAdapterPosition) }
        }

        fun bind(listItemViewModel: PlaceholderListingItem, position: Int) {
            binding.setViewModel(listItemViewModel)

            // Holders are reused, so the label is hidden first. Only the row at
            // recentlyAddedPosition shows it, for example row 5 after showUndoSnackbar(5, …),
            // until the bar ends.
            binding.errorText.hide()
            if (recentlyAddedPosition == position) {
                binding.errorText.show()
                binding.errorText.setTextColor(
                    getColor(binding.root.context, R.color.darkGrey)
                )
                binding.errorText.setBackgroundColor(
                    getColor(binding.root.context, R.color.lightBlue40)
                )
                binding.errorText.text =
                    binding.root.context.resources.getString(R.string.snackbar_addedmyrecipes_label)
            }
        }

        fun showUndoSnackbar(position: Int, undoAction: Action) {
            // A bind of this row while the bar is shown shows the label again; the position is
            // reset to -1 once the bar is done, so later binds hide it.
            recentlyAddedPosition = position
            binding.errorText.setTextColor(
                getColor(binding.root.context, R.color.darkGrey)
            )
            binding.errorText.setBackgroundColor(
                getColor(binding.root.context, R.color.lightBlue40)
            )
            binding.errorText.text =
                binding.root.context.resources.getString(R.string.snackbar_addedmyrecipes_label)

            // The position is reset before undoAction.run(), so a rebind caused by the undo
            // already hides the label.
            binding.errorText.showErrorBar {
                recentlyAddedPosition = -1
                undoAction.run()
            }
        }

        fun hideError() {
            binding.errorText.hide()
        }
    }

    /**
     * Supplies empty onReachedEnd and onButtonClick, so a subclass only has to implement
     * onItemClick.
     */
    abstract class ListenerAdapter : RecipeListListener {
        override fun onReachedEnd() {
            //implement if you need
        }

        override fun onButtonClick(itemPosition: Int) {
            //intentionally left blank
        }
    }

    /**
     * Item positions passed to these methods come from bindingAdapterPosition in RecipeViewHolder.
     */
    interface RecipeListListener {
        fun onReachedEnd()

        fun onItemClick(itemPosition: Int)

        fun onButtonClick(itemPosition: Int)
    }

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every adapter and holder; -1
         * means no row shows the added label.
         */
        private var recentlyAddedPosition = -1
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_ITEM = 2
        private const val TYPE_HEADER = 1
        private const val TYPE_SHIMMER = 3
        private const val TYPE_OFFLINE = 4
    }
}
