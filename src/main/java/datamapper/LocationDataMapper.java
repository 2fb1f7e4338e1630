package datamapper;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

import searchmodel.LocationModel;

/**
 * A place fetched by id to its LocationModel: the place id, its display name ("" when the place has
 * none) and its position (0, 0 when the place came without one).
 */
public class LocationDataMapper extends Mapper<Place, LocationModel> {

    @Inject
    public LocationDataMapper() {
    }

    @NonNull
    @Override
    public LocationModel map(@NonNull Place data) {
        LatLng location = data.getLocation();
        return new LocationModel(
                data.getId() != null ? data.getId() : "",
                data.getDisplayName() != null ? data.getDisplayName() : "",
                location != null ? location.latitude : 0.0,
                location != null ? location.longitude : 0.0);
    }
}
