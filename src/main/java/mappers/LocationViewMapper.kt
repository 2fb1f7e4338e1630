package mappers

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import searchmodel.LocationModel
import searchmodel.SearchLocation
import javax.inject.Inject

/**
 * A looked-up place as the search screens open it: its coordinates and its name as the title.
 */
class LocationViewMapper @Inject constructor() : Mapper<LocationModel, SearchLocation>() {

    override fun map(data: LocationModel): SearchLocation =
        SearchLocation(longitude = data.longitude, latitude = data.latitude, name = data.name)
}
