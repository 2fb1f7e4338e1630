package home

import app.tiles.TileViewModel

/**
 * The tiles of a tile screen after their saved state and basket quantities were filled in.
 */
data class HomeViewModel(
    val tileViewModels: List<TileViewModel?>
)
