/*
 * A ListAdapter, so each submitted list is compared with the shown one using DIFF and only the
 * changed rows are updated. Each row shows the suggestion's name, and its click listener holds the
 * bound item.
 */
package suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewRecentSearchItemBinding
import de.lorbevik.business.android.aldi_hu.R
import searchmodel.SearchSuggestion

/**
 * The suggestions shown while typing in a search tab: one text row per suggestion (the same row
 * as a recent search); a tap hands the suggestion to the [Listener].
 */
class SuggestionsAdapter(private val listener: Listener) :
    ListAdapter<SearchSuggestion, SuggestionsAdapter.ViewHolder>(DIFF) {

    interface Listener {
        fun onSuggestionSelected(suggestion: SearchSuggestion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewRecentSearchItemBinding>(
            LayoutInflater.from(parent.context), R.layout.view_recent_search_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Only the name is shown; the id travels with the item to the listener.
        holder.binding.setText(item.name)
        holder.binding.executePendingBindings()
        // The item is captured at bind time; a row whose contents change is rebound, which renews
        // the captured item.
        holder.itemView.setOnClickListener { listener.onSuggestionSelected(item) }
    }

    class ViewHolder(val binding: ViewRecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SearchSuggestion>() {
            // Both id and name must match. For example, "a"/"Berlin" and "a"/"Bern" count as
            // different rows, removed and inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion) =
                oldItem.id == newItem.id && oldItem.name == newItem.name

            // Data-class equality compares the same two fields, so this holds whenever
            // areItemsTheSame does.
            override fun areContentsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion) =
                oldItem == newItem
        }
    }
}
