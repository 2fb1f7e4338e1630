/*
 * Binds a content tile to a list row; the click handler, set once in init, reports the row's
 * current adapter position to the ClickListener.
 */
package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractHomeContentTileBinding
import app.tiles.ContentTileViewModel

class ClickableBrochureHolder(private val binding: AbstractHomeContentTileBinding, listener: ClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tile.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bindModel(model: ContentTileViewModel) {
        binding.tile.setModel(model)
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }
}
