/*
 * Lists sort options as rows and reports a tapped option to the outer listener. The adapter passes
 * itself to each view holder as the click listener. The holder reports the row's adapter position,
 * and onItemClick turns that position back into the ProductTag from the current list.
 * setSortOptions replaces the list and rebinds all rows.
 */
package sorting.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductInfoBinding2
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_hu.R

class SortingOptionAdapter(private val listener: SortingOptionListener) :
    RecyclerView.Adapter<SortingOptionViewHolder>(), SortingOptionViewHolder.OnItemClickListener {

    private var sortOptions: List<ProductTag> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingOptionViewHolder {
        // AppTheme is layered over the parent's context so the row layout resolves that theme's
        // attributes.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        val binding = DataBindingUtil.inflate<ProductInfoBinding2>(
            layoutInflater,
            R.layout.view_sorting_product_option_item,
            parent,
            false
        )
        return SortingOptionViewHolder(binding, this)
    }

    override fun getItemCount() = sortOptions.size

    override fun onBindViewHolder(holder: SortingOptionViewHolder, position: Int) {
        holder.bind(sortOptions[position], position)
    }

    override fun onItemClick(position: Int) {
        // The holder checks the position against NO_POSITION before calling, so it indexes the
        // list as currently bound.
        listener.onSortOptionSelected(sortOptions[position])
    }

    fun setSortOptions(sortOptionModels: List<ProductTag>) {
        sortOptions = sortOptionModels
        notifyDataSetChanged()
    }

    interface SortingOptionListener {
        fun onSortOptionSelected(sortOption: ProductTag)
    }
}
