/*
 * Feeds a list of entries for the more screen into a RecyclerView through ListAdapter, inflating
 * one themed row per entry. Each row binds its model to the layout and picks an icon through
 * NavigationScreen, keyed by the entry key for some entries and by the icon value for the rest. A
 * row click reports the row's adapter position, not the item, to the listener passed in, which
 * must resolve it against the submitted list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_hu.R
import app.databinding.MoreItemBinding
import navigation.MoreItem

class MoreAdapter(private val onMoreItemListener: OnMoreItemListener) :
    ListAdapter<MoreItem, MoreAdapter.MoreItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: MoreAdapter.MoreItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemViewHolder {
        val appTheme = ContextThemeWrapper(parent.context, R.style.AppTheme)
        return MoreItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(appTheme),
                R.layout.view_more_item,
                parent,
                false
            ),
            onMoreItemListener
        )
    }

    interface OnMoreItemListener {
        fun onMoreItemClicked(position: Int)
    }

    /**
     * ListAdapter diffs the new list against the current one with DIFF_CALLBACK before the rows
     * change.
     */
    fun submitModels(models: List<MoreItem>) {
        submitList(models)
    }

    inner class MoreItemViewHolder(
        private val binding: MoreItemBinding,
        private val listener: OnMoreItemListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handler is set once per holder and reads bindingAdapterPosition at click time,
         * so a recycled holder reports whichever row it is bound to then.
         */
        init {
            binding.itemRoot.setOnClickAction {
                listener.onMoreItemClicked(bindingAdapterPosition)
            }
        }

        fun bind(model: MoreItem) {
            binding.model = model
            // These entries look up their drawable by key, all others by their icon
            when (model.key) {
                "my_orders" -> binding.itemIcon.setImageResource(NavigationScreen.getMoreDrawable(model.key, binding.itemIcon.context))
                "mobile_wallet" -> binding.itemIcon.setImageResource(NavigationScreen.getMoreDrawable(model.key, binding.itemIcon.context))
                "my_account" -> binding.itemIcon.setImageResource(NavigationScreen.getMoreDrawable(model.key, binding.itemIcon.context))
                else -> binding.itemIcon.setImageResource(NavigationScreen.getMoreDrawable(model.icon, binding.itemIcon.context))
            }
        }
    }

    companion object {
        // Items are never treated as the same, so every submitted list rebinds all rows
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreItem>() {

            override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean {
                return false
            }

            // DiffUtil only asks this for pairs that areItemsTheSame accepted, so with that
            // returning false this result is never consulted.
            override fun areContentsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean {
                return false
            }
        }
    }
}
