/*
 * Wraps a TileLink as a cart product and exposes its label as a string.
 */
package app.model

import content.TileLink
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils

data class MBoxTileModel(
    val landingItemEntity: TileLink
) : CartProduct() {

    fun getLabel(): String = CommonUtils.coalesce<String>(landingItemEntity.label, "")

}
