/*
 * Shows one sort option row. The click listener and accessibility action are wired once when the
 * holder is created, and bind restyles the row for each option. A click is passed on as the
 * current adapter position. bind shows a check icon and the selected text style for a selected
 * option and hides them otherwise, then sets the row's spoken description to match.
 */
package sorting.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductInfoBinding2
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.applyTextAppearance
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_hu.R

class SortingOptionViewHolder(
    private val binding: ProductInfoBinding2,
    private val listener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These run once per holder, not per bind, so the listener and action stay in place when the
     * holder is recycled.
     */
    init {
        setupClickListener()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        // Screen readers announce the click as the sort action.
        ViewCompat.replaceAccessibilityAction(
            binding.sortingItemRoot,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            itemView.context.getString(R.string.sortingview_accessibilityactionsort_label),
            null
        )
    }

    private fun setupClickListener() {
        binding.sortingItemRoot.setOnClickListener { onRootClick(it) }
    }

    private fun onRootClick(view: View) {
        // The position is read at click time because the row may have moved since it was bound;
        // NO_POSITION has no entry in the adapter's list, so that click is dropped.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) listener.onItemClick(position)
    }

    fun bind(viewModel: ProductTag, position: Int) {
        binding.viewModel = viewModel
        if (viewModel.isSelected) {
            showSelected()
            appendSelectedDescription(viewModel.name)
        } else {
            showUnselected()
            binding.sortingItemRoot.contentDescription = viewModel.name
        }
    }

    private fun appendSelectedDescription(name: String) {
        // The selected label is joined straight after the name with nothing between them, so any
        // spacing must come from the string resource.
        binding.sortingItemRoot.contentDescription = name +
                itemView.resources.getString(R.string.accessibility_selected_label)
    }

    private fun showSelected() {
        // The icon pops in on every bind of a selected row, including rebinds after
        // setSortOptions.
        ViewAnimations.popIn(binding.sortingItemSelectedIcon)
        binding.sortingItemSelectedIcon.show()
        binding.sortingItemName.applyTextAppearance(R.style.StandardSubfilterViewHolder_OptionName_Selected)
    }

    private fun showUnselected() {
        binding.sortingItemSelectedIcon.hide()
        binding.sortingItemName.applyTextAppearance(R.style.StandardSubfilterViewHolder_OptionName_UnSelected)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
