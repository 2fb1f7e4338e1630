/*
 * Builds its list entirely in code: onCreateView returns a plain RecyclerView with a vertical
 * layout manager, and a private adapter shows each category name in the platform's one-line list
 * item. The adapter exists from construction, so updateCategories can fill it before the view is
 * created, and the rows appear once the view attaches the adapter. Taps travel from the row to the
 * adapter's callback and on to the listener found in onAttach, which onDetach clears again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

/**
 * The categories tab of the special-buys screen: one row per special-buy category. A tap on a row
 * is reported to the parent fragment, which must implement [CategoriesListener], with the row's
 * position.
 */
class ZenneTixCategoriesFragment : Fragment() {

    /**
     * The lambda reads listener at tap time, so a tap after onDetach, when listener is null, is
     * dropped.
     */
    private val adapter = CategoriesAdapter { position -> listener?.onItemSelected(position) }
    private var listener: CategoriesListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-listener parent fails fast; without a parent fragment taps are ignored.
        val parent = parentFragment
        if (parent is CategoriesListener) {
            listener = parent
        } else if (parent != null) {
            throw IllegalStateException(parent.javaClass.simpleName + " must implement CategoriesListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)
            // Qualified with the fragment's name because, inside apply, adapter alone would refer
            // to the RecyclerView's own property.
            adapter = this@ZenneTixCategoriesFragment.adapter
        }
    }

    /** Shows [categories] in their order; may run before the view exists. */
    fun updateCategories(categories: List<SubcategoryViewModel>) {
        adapter.setCategories(categories)
    }

    interface CategoriesListener {
        fun onItemSelected(selectedCategory: Int)
    }

    private class CategoriesAdapter(
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<CategoriesAdapter.CategoryHolder>() {

        /**
         * Owned copy: setCategories replaces its contents, so later changes to the caller's list
         * do not reach the rows.
         */
        private val categories = ArrayList<SubcategoryViewModel>()

        fun setCategories(newCategories: List<SubcategoryViewModel>) {
            categories.clear()
            categories.addAll(newCategories)
            // Rebinds every row; no diff is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            return CategoryHolder(view)
        }

        override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
            // A null name shows as an empty row.
            holder.title.text = categories[position].name.orEmpty()
            holder.title.setOnClickListener {
                // The position is read when the row is tapped rather than captured at bind time,
                // so a row that has moved reports where it is now. NO_POSITION sends nothing.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) onClick(current)
            }
        }

        override fun getItemCount(): Int = categories.size

        class CategoryHolder(val title: TextView) : RecyclerView.ViewHolder(title)
    }

    companion object {
        fun create(): ZenneTixCategoriesFragment = ZenneTixCategoriesFragment()
    }
}
