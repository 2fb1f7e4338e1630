/*
 * Holds its own list, which setSubcategories replaces in full, and binds each item to a
 * row_subcategory binding. Taps are reported through onClick as the row's current adapter
 * position, not as the item.
 */
package subcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.RowSubcategoryBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_hu.R

/**
 * Lists a category's subcategories by name, one row (row_subcategory) each; a tap reports the
 * row's position.
 */
class SubcategoryAdapter(
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder>() {

    /**
     * Only this copy is shown, so changes to the caller's list take effect only after
     * setSubcategories runs again.
     */
    private val subcategories = ArrayList<SubcategoryViewModel>()

    fun setSubcategories(items: List<SubcategoryViewModel>) {
        subcategories.clear()
        subcategories.addAll(items)
        // The old and new lists are not compared, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subcategories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        val binding = DataBindingUtil.inflate<RowSubcategoryBinding>(
            LayoutInflater.from(parent.context), R.layout.row_subcategory, parent, false
        )
        return SubcategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.binding.setSubcategory(subcategories[position])
        // Applies the new item at once, so a recycled row does not briefly show its previous
        // subcategory.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The position is read when the row is tapped, not when it is bound, so a moved row
            // reports where it is now. NO_POSITION, such as while the row is being removed, drops
            // the tap.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onClick(current)
        }
    }

    class SubcategoryViewHolder(val binding: RowSubcategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
