/*
 * Binds a card-style content tile to a list row; taps go to ClickListener with the adapter
 * position read when the tap happens, not when the row was bound.
 */
package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardContentTileBinding
import app.tiles.ContentTileViewModel

class ClickableTileHolder(private val binding: CardContentTileBinding, listener: ClickListener)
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
