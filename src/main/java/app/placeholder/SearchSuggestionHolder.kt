package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeatureTileBinding
import app.tiles.FeatureTileViewModel

class SearchSuggestionHolder(private val binding: FeatureTileBinding, listener: ClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is looked up at tap time, so it stays correct after the adapter moves
        // items.
        binding.tile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bindModel(model: FeatureTileViewModel) {
        binding.tile.setModel(model)
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }
}
