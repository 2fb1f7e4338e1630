package app.model

import app.tile.TileLink
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils

data class MBoxTileModel(
    val landingItemEntity: TileLink
) : RecipeListPageInjector() {

    /**
     * Passes "" as the fallback, so callers get a String rather than null.
     */
    fun getLabel(): String = CommonUtils.coalesce<String>(landingItemEntity.label, "")

}
