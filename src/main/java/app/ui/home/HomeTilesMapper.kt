/*
 * Returns the HomeViewModel's own tileViewModels as the result; it has no dependencies and does no
 * conversion of its own.
 */
package app.ui.home

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import home.HomeViewModel
import javax.inject.Inject
import app.tiles.TileViewModel

class HomeTilesMapper @Inject constructor() : Mapper<HomeViewModel, List<TileViewModel?>>() {
    override fun map(homeViewModel: HomeViewModel): List<TileViewModel?> {
        return homeViewModel.tileViewModels
    }
}
