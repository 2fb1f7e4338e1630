/*
 * Shows filter facets as data-bound rows in a RecyclerView and reports row taps as positions
 * through CategoryClickListener. Lists submitted to the ListAdapter are diffed with DIFF_CALLBACK:
 * items match by title and code, and contents are compared per facet type. Each view holder sets
 * its click handler once, when it is created, so a click reports the position at the moment of the
 * tap rather than the one at bind time.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterCategoryRowBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel
import de.lorbevik.business.android.aldi_hu.R

class FilterCategoryAdapter(private val listener: CategoryClickListener) :
    ListAdapter<Facet, FilterCategoryAdapter.CategoryViewHolder>(DIFF_CALLBACK) {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Rows are inflated with R.style.AppTheme applied over the parent's theme; attachToParent
        // is false because RecyclerView adds the row itself.
        val contextWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<FilterCategoryRowBinding>(
            LayoutInflater.from(parent.context).cloneInContext(contextWrapper),
            R.layout.view_filter_category_row,
            parent,
            false
        )
        return CategoryViewHolder(binding, listener)
    }

    public override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class CategoryViewHolder constructor(
        private val binding: FilterCategoryRowBinding,
        listener: CategoryClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // bindingAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
            // when the holder is no longer bound; that value is passed on unchanged.
            binding.root.setOnClickAction { listener.onClick(bindingAdapterPosition) }
        }

        fun bind(model: Facet) {
            binding.setModel(model)
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Facet> =
            object : DiffUtil.ItemCallback<Facet>() {
                override fun areContentsTheSame(
                    oldFacet: Facet,
                    newFacet: Facet
                ): Boolean {
                    // Each branch needs both facets to be of the same type; a type change, or any
                    // other Facet subtype, returns false and the row is rebound.
                    return if (oldFacet is RangeFacetViewModel && newFacet is RangeFacetViewModel) {
                        oldFacet.min == newFacet.min &&
                                oldFacet.max == newFacet.max &&
                                oldFacet.selectedMin == newFacet.selectedMin &&
                                oldFacet.selectedMax == newFacet.selectedMax
                    } else if (oldFacet is CheckboxFacet && newFacet is CheckboxFacet) {
                        // The check runs both ways. Old [a, b] and new [a] count as changed.
                        oldFacet.values.containsAll(newFacet.values) && newFacet.values.containsAll(oldFacet.values)
                    } else if (oldFacet is FacetGroupViewModel && newFacet is FacetGroupViewModel) {
                        // Two-way containment ignores order and duplicates, so [a, a, b] and [a,
                        // b, b] count as the same contents.
                        oldFacet.values.containsAll(newFacet.values) && newFacet.values.containsAll(oldFacet.values)
                    } else if (oldFacet is RatingFacetViewModel && newFacet is RatingFacetViewModel) {
                        oldFacet.values.containsAll(newFacet.values) && newFacet.values.containsAll(oldFacet.values)
                    } else {
                        return false
                    }
                }

                override fun areItemsTheSame(
                    oldFacet: Facet,
                    newFacet: Facet
                ): Boolean {
                    // Both title and code must match. A match with different contents counts as a
                    // changed row, and a mismatch counts as a removal plus an insertion.
                    return oldFacet.title == newFacet.title && oldFacet.code == newFacet.code
                }
            }
    }

    /**
     * Being a fun interface, it can be passed as a lambda to the adapter.
     */
    fun interface CategoryClickListener {
        fun onClick(position: Int)
    }
}
