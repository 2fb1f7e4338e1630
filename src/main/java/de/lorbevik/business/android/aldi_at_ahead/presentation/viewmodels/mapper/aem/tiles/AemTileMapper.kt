package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.model.MBoxTileModel
import app.tiles.MBoxTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import javax.inject.Inject

/**
 * Turns a target (mbox) tile into its view model: labelled with the tile's label, carrying the
 * tile itself as content until the target request replaces it.
 */
class AemTileMapper @Inject constructor() : Mapper<MBoxTileModel, MBoxTileViewModel>() {
    override fun map(data: MBoxTileModel): MBoxTileViewModel {
        return MBoxTileViewModel(data.getLabel(), data.landingItemEntity)
    }
}
