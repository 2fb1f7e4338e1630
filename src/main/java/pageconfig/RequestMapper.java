/*
 * Wraps one data-source call as a use case: executeWith asks the page service for the page at the
 * given path and passes its answer through the platform description mapper.
 */
package pageconfig;

import androidx.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;

import app.usecase3.SingleWithParamUseCase;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.PlatformDescriptionMapper;
import io.reactivex.Single;

/**
 * Loads a content page by its path and emits the page's texts for this platform as a key/value
 * map.
 */
public class RequestMapper implements SingleWithParamUseCase<String, Map<String, String>> {

    @NonNull
    private final PageServiceDataSource dataSource;
    @NonNull
    private final PlatformDescriptionMapper mapper;

    @Inject
    public RequestMapper(@NonNull PageServiceDataSource dataSource,
                         @NonNull PlatformDescriptionMapper mapper) {
        this.dataSource = dataSource;
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public Single<Map<String, String>> executeWith(@NonNull String page) {
        // The mapper runs only on a successful answer; a data-source error reaches the subscriber
        // unchanged.
        return dataSource.retrievePreiskickPageService(page).map(mapper::map);
    }
}
