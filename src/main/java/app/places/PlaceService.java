/*
 * Declares an RxJava lookup of one Place by id and of autocomplete predictions for an address
 * within a session token.
 */
package app.places;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import io.reactivex.Single;

import java.util.List;

public interface PlaceService {
  Single<Place> fetchPlace(String placeId);

  Single<List<AutocompletePrediction>> fetchPredictions(String address, String sessionToken);
}
