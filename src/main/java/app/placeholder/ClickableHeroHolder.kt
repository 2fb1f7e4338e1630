/*
 * Binds a category tile to a list row; the tile's own listener, set once at construction, reports
 * the row's adapter position as read at tap time.
 */
package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryTileBinding
import app.tiles.CategoryTileViewModel

class ClickableHeroHolder(private val binding: CategoryTileBinding, listener: ClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bindModel(model: CategoryTileViewModel) {
        binding.tile.setModel(model)
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }
}
