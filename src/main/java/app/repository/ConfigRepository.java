package app.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse;

/**
 * Reads API health info, plus a Boolean telling whether the API is enabled.
 */
public interface ConfigRepository {

    io.reactivex.t_2<HealthResponse> getApiInfo();

    io.reactivex.t_2<Boolean> isApiEnabled();
}
