package catalogmodel

import app.model.CartProduct
import content.TileLink

/**
 * A content tile that carries a target (mbox) id, together with the model already mapped for its
 * own type; the mbox tile mapper turns it into an MBoxTileModel.
 */
data class MboxTileDataMapperModel(
    val landingItemEntity: TileLink,
    val item: CartProduct
)
