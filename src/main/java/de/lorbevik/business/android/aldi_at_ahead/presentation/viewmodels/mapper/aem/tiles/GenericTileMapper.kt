/*
 * Copies a generic mobile tile model into its view model and derives one flag from the link
 * target.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import javax.inject.Inject
import app.model.GenericMobileTileModel
import app.tiles.GenericMobileTileViewModel

class GenericTileMapper @Inject constructor() : Mapper<GenericMobileTileModel, GenericMobileTileViewModel>() {

    override fun map(genericMobileTileModel: GenericMobileTileModel): GenericMobileTileViewModel {
        // Arguments are positional; the fourth is true when linkToScreen equals "my_recipes"
        // ignoring case, so "My_Recipes" also yields true.
        return GenericMobileTileViewModel(
            genericMobileTileModel.description,
            genericMobileTileModel.linkToScreen,
            genericMobileTileModel.hybrisId,
            genericMobileTileModel.linkToScreen.equals("my_recipes", true),
            genericMobileTileModel.title,
            genericMobileTileModel.trackingID
        )
    }

    companion object
}
