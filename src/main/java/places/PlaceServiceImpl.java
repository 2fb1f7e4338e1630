package places;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.places.PlaceService;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

/**
 * PlaceService over the Google Places client: address predictions for the store search and the
 * details (id, name, address, position) of a chosen prediction. Predictions and the place fetch
 * that follows them share one autocomplete session; the fetch ends it.
 */
public class PlaceServiceImpl implements PlaceService {

    private static final List<Place.Field> PLACE_FIELDS = Arrays.asList(
            Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION);

    @NonNull
    private final PlacesClient placesClient;
    @NonNull
    private AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();

    public PlaceServiceImpl(@NonNull PlacesClient placesClient) {
        this.placesClient = placesClient;
    }

    @Override
    public Single<Place> fetchPlace(String placeId) {
        return Single.defer(() -> {
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, PLACE_FIELDS)
                    .setSessionToken(endSession())
                    .build();
            return toSingle(placesClient.fetchPlace(request)).map(response -> response.getPlace());
        });
    }

    /**
     * The second argument is what the callers pass there: the country code the predictions are
     * limited to (for example "hu"). The session token itself is kept by this class.
     */
    @Override
    public Single<List<AutocompletePrediction>> fetchPredictions(String address, String sessionToken) {
        return Single.defer(() -> {
            FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                    .setQuery(address)
                    .setSessionToken(currentSession());
            if (sessionToken != null && !sessionToken.isEmpty()) {
                builder.setCountries(sessionToken);
            }
            return toSingle(placesClient.findAutocompletePredictions(builder.build()))
                    .map(response -> response.getAutocompletePredictions());
        });
    }

    @NonNull
    private synchronized AutocompleteSessionToken currentSession() {
        return sessionToken;
    }

    /** Returns the running session's token and starts a new session for the next search. */
    @NonNull
    private synchronized AutocompleteSessionToken endSession() {
        AutocompleteSessionToken ended = sessionToken;
        sessionToken = AutocompleteSessionToken.newInstance();
        return ended;
    }

    @NonNull
    private static <T> Single<T> toSingle(@NonNull Task<T> task) {
        return Single.create(emitter -> task
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::tryOnError));
    }
}
