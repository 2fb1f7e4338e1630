package home

import app.tiles.TileViewModel

/**
 * A request to fill the tiles of a tile screen (home, shop, recipes) with the user's saved
 * products and basket quantities. guestUser is true for a user without an online account state
 * (a guest, or offline), whose saved products are read from the device.
 */
class HomeTilesRequest(
    private val guestUser: Boolean,
    private val tiles: List<TileViewModel>
) {
    fun isGuestUser(): Boolean = guestUser

    fun getTiles(): List<TileViewModel> = tiles
}
