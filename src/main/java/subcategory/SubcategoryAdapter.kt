package subcategory

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel2

/**
 * Lists a category's subcategories by name, one row each; a tap reports the row's position.
 */
class SubcategoryAdapter(
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder>() {

    private val subcategories = ArrayList<CategoryViewModel2>()

    fun setSubcategories(items: List<CategoryViewModel2>) {
        subcategories.clear()
        subcategories.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subcategories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        val density = parent.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            isClickable = true
        }
        return SubcategoryViewHolder(row)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.label.text = subcategories[position].name ?: ""
        holder.label.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onClick(current)
        }
    }

    class SubcategoryViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
