/*
 * Binds a generic mobile tile to a list row and forwards taps to a ClickListener as the row's
 * adapter position.
 */
package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericMobileTileBinding
import app.tiles.GenericMobileTileViewModel

class ClickableBannerHolder(private val binding: GenericMobileTileBinding, listener: ClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tile.setOnClickListener {
            // The position is read at tap time, so it follows row moves; it is NO_POSITION (-1)
            // once the row is unbound.
            listener.onItemClick(bindingAdapterPosition)
        }
    }

    fun bindModel(model: GenericMobileTileViewModel) {
        binding.tile.setModel(model)
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }
}
