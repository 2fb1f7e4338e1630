package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UnsupportedTileBinding

/**
 * Holds a tile of a type this app version cannot show; its layout is an empty placeholder.
 */
class UnsupportedTileViewHolder(binding: UnsupportedTileBinding) : RecyclerView.ViewHolder(binding.root)
