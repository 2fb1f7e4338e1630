package app.ui.home

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import homemodel.HomeViewModel
import javax.inject.Inject
import tiles.TileViewModel

class HomeTilesMapper @Inject constructor() : Mapper<HomeViewModel, List<TileViewModel?>>() {
    /**
     * Returns the model's own tile list as it is; entries may be null.
     */
    override fun map(homeViewModel: HomeViewModel): List<TileViewModel?> {
        return homeViewModel.tileViewModels
    }
}
