package payloads

/**
 * A partial update of a content tile, handed to the list adapter so that only the changed part
 * of the tile is rebound: here the tile's favourite state.
 */
data class TilePayload(
    val tileId: String,
    val isFavourite: Boolean
)
