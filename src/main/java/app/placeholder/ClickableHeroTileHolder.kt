/*
 * Binds a clickable hero tile model to a list row, forwarding taps through the tile's listener to
 * ClickListener with the adapter position current at the moment of the tap.
 */
package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeroTileBinding
import app.tiles.ClickableTile

class ClickableHeroTileHolder(private val binding: HeroTileBinding, listener: ClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.heroTile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bindModel(heroTileModel: ClickableTile) {
        binding.heroTile.setModel(heroTileModel)
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }
}
