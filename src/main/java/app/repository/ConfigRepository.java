package app.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse;
import io.reactivex.Single;

/**
 * Reads API health info, plus a Boolean telling whether the API is enabled.
 */
public interface ConfigRepository {

    Single<HealthResponse> getApiInfo();

    Single<Boolean> isApiEnabled();
}
