package app.places;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import io.reactivex.t_2;

import java.util.List;

public interface PlaceService {
  t_2<Place> fetchPlace(String placeId);

  /**
   * Fetches predictions for the typed address within the given session token.
   */
  t_2<List<AutocompletePrediction>> fetchPredictions(String address, String sessionToken);
}
