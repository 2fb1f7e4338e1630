package app.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse;
import io.reactivex.Single;

/**
 * Reads the backend health info, plus the last health state that was kept.
 */
public interface ConfigRepository {

    Single<HealthResponse> getHybrisHealthy();

    Single<Boolean> isHybrisHealthy();
}
