/*
 * Shows recent search entries as a list of text rows and hands the tapped entry to the listener.
 * The ListAdapter diffs each submitted list with DIFF, so only changed rows are rebound.
 */
package recentsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewRecentSearchItemBinding
import de.lorbevik.business.android.aldi_hu.R
import searchmodel.RecentSearch

/**
 * The recent searches of a search tab: one text row per entry; a tap hands the entry to the
 * [Listener].
 */
class RecentSearchAdapter(private val listener: Listener) :
    ListAdapter<RecentSearch, RecentSearchAdapter.ViewHolder>(DIFF) {

    interface Listener {
        fun onRecentSearchSelected(recentSearchViewModel: RecentSearch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ViewRecentSearchItemBinding>(
            LayoutInflater.from(parent.context), R.layout.view_recent_search_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setText(item.text)
        // Applies the new text right away instead of on the next frame, so a recycled row never
        // shows the previous entry's text.
        holder.binding.executePendingBindings()
        // The lambda captures the entry bound at this point; rebinding replaces the listener.
        holder.itemView.setOnClickListener { listener.onRecentSearchSelected(item) }
    }

    class ViewHolder(val binding: ViewRecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<RecentSearch>() {
            // Same id with edited text counts as a different entry, so the list animates a removal
            // and an insertion instead of a change.
            override fun areItemsTheSame(oldItem: RecentSearch, newItem: RecentSearch) =
                oldItem.id == newItem.id && oldItem.text == newItem.text

            override fun areContentsTheSame(oldItem: RecentSearch, newItem: RecentSearch) =
                oldItem == newItem
        }
    }
}
